/*
 * Binds feedback_activity: a LinearLayout root with a FrameLayout, two EditTexts, a TextView and
 * an included toolbar. inflate hands the new tree to bind. bind looks up the five children by ID
 * in a fixed order, builds a nested ToolbarIncludeBinding from the toolbar's view, and constructs
 * the instance only after all lookups succeed.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class FeedbackActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final EditText etTel;

    /**
     * A binding object for the toolbar, not a View. ToolbarIncludeBinding.bind built it from the
     * view found under include_toolbar.
     */
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;

    @NonNull
    public final TextView tvFeedback;

    /**
     * etMsg and etTel are both EditText, so bind must pass them in this order. A swap would
     * compile and exchange the message and phone fields.
     */
    private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
                                    @NonNull EditText etMsg, @NonNull EditText etTel,
                                    @NonNull ToolbarIncludeBinding includeToolbar,
                                    @NonNull TextView tvFeedback) {
        this.rootView = rootView;
        this.container = container;
        this.etMsg = etMsg;
        this.etTel = etTel;
        this.includeToolbar = includeToolbar;
        this.tvFeedback = tvFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent to supply LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back for bind. Attaching happens
        // only through the addView below.
        View root = inflater.inflate(R.layout.feedback_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its ID is reported below.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.et_msg;
            EditText etMsg = rootView.findViewById(id);
            if (etMsg == null) {
                break missingId;
            }

            id = R.id.et_tel;
            EditText etTel = rootView.findViewById(id);
            if (etTel == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Checked for null before the nested bind, so a missing include is reported by its own
            // ID instead of a null being handed to ToolbarIncludeBinding.bind.
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }

            return new FeedbackActivityBinding((LinearLayout) rootView, container, etMsg, etTel, binding_includeToolbar,
                    tvFeedback);
        }
        // Example: include_toolbar is the fourth lookup, after container, et_msg and et_tel. If
        // both et_tel and include_toolbar are missing, id holds R.id.et_tel at the break, and only
        // et_tel is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

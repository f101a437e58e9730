/*
 * Binds compress_pop, a LinearLayout root with a CheckBox, two EditTexts, two ImageViews and two
 * TextViews, to final fields. inflate builds the tree without attaching it, adds it to the parent
 * only on request, and calls bind. bind finds all seven children in a fixed order and either
 * constructs the instance or throws, naming the first absent ID, so a returned binding has no null
 * field.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class CompressPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSize;

    @NonNull
    public final EditText etHeight;

    @NonNull
    public final EditText etWidth;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgLock;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSure;

    /**
     * etHeight and etWidth are both EditText, and imgClose and imgLock are both ImageView. The
     * argument order in bind's return statement must therefore match this signature, because a
     * swap would compile and silently exchange the views.
     */
    private CompressPopBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSize,
                               @NonNull EditText etHeight, @NonNull EditText etWidth,
                               @NonNull ImageView imgClose, @NonNull ImageView imgLock,
                               @NonNull TextView tvSize, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.cbSize = cbSize;
        this.etHeight = etHeight;
        this.etWidth = etWidth;
        this.imgClose = imgClose;
        this.imgLock = imgLock;
        this.tvSize = tvSize;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompressPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no parent LayoutParams and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompressPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's root rather than the parent. The
        // parent, when given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.compress_pop, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompressPopBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its ID is reported below.
        int id;
        missingId: {
            id = R.id.cb_size;
            CheckBox cbSize = rootView.findViewById(id);
            if (cbSize == null) {
                break missingId;
            }

            id = R.id.et_height;
            EditText etHeight = rootView.findViewById(id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.et_width;
            EditText etWidth = rootView.findViewById(id);
            if (etWidth == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_lock;
            ImageView imgLock = rootView.findViewById(id);
            if (imgLock == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = rootView.findViewById(id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // Example: a tree whose root is a FrameLayout but which contains all seven IDs passes
            // every lookup and then fails here with ClassCastException, not with the missing-view
            // message.
            return new CompressPopBinding((LinearLayout) rootView, cbSize, etHeight, etWidth, imgClose, imgLock,
                    tvSize, tvSure);
        }
        // This local variable shares the block label's name. Java keeps labels and variables in
        // separate namespaces, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

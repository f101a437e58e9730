/*
 * Binds compress_activity, a LinearLayout root holding a CheckBox, a FrameLayout, a RecyclerView,
 * ten TextViews and an included toolbar. The layout is either inflated here and passed to bind, or
 * an existing tree is given to bind directly. bind resolves all fourteen children in one fixed
 * order, wraps the toolbar in a nested ToolbarIncludeBinding and only then constructs the
 * instance. There are no static fields, so each call yields a new binding tied only to the tree it
 * was given.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class CompressActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSize;

    @NonNull
    public final FrameLayout container;

    /**
     * The toolbar's own views live on this nested binding, not directly on this class.
     */
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tv100;

    @NonNull
    public final TextView tv50;

    @NonNull
    public final TextView tv80;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvMiddle;

    @NonNull
    public final TextView tvSizeNew;

    @NonNull
    public final TextView tvSizeOld;

    @NonNull
    public final TextView tvSure;

    /**
     * Private, so instances come only from bind, after every argument was found in the same tree.
     * Ten arguments share the TextView type, so the argument order in bind's return statement must
     * match this signature. A swap would still compile and would silently exchange views.
     */
    private CompressActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSize,
                                    @NonNull FrameLayout container, @NonNull ToolbarIncludeBinding includeToolbar,
                                    @NonNull RecyclerView recyclerView, @NonNull TextView tv100,
                                    @NonNull TextView tv50, @NonNull TextView tv80, @NonNull TextView tvEdit,
                                    @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvMiddle,
                                    @NonNull TextView tvSizeNew, @NonNull TextView tvSizeOld,
                                    @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.cbSize = cbSize;
        this.container = container;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tv100 = tv100;
        this.tv50 = tv50;
        this.tv80 = tv80;
        this.tvEdit = tvEdit;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvMiddle = tvMiddle;
        this.tvSizeNew = tvSizeNew;
        this.tvSizeOld = tvSizeOld;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompressActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is left detached and gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompressActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is the layout's own root, which
        // bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.compress_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompressActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its ID is reported below.
        int id;
        // Example: with both tv_80 and tv_sure removed from the layout, the scan stops at tv_80,
        // the seventh lookup, and reports it. tv_sure is never checked, so fixing one missing ID
        // can reveal the next.
        missingId: {
            id = R.id.cb_size;
            CheckBox cbSize = rootView.findViewById(id);
            if (cbSize == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Checked for null here, so a missing include is reported by its own ID instead of a
            // null being passed to ToolbarIncludeBinding.bind.
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_100;
            TextView tv100 = rootView.findViewById(id);
            if (tv100 == null) {
                break missingId;
            }

            id = R.id.tv_50;
            TextView tv50 = rootView.findViewById(id);
            if (tv50 == null) {
                break missingId;
            }

            id = R.id.tv_80;
            TextView tv80 = rootView.findViewById(id);
            if (tv80 == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_high;
            TextView tvHigh = rootView.findViewById(id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tv_low;
            TextView tvLow = rootView.findViewById(id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tv_middle;
            TextView tvMiddle = rootView.findViewById(id);
            if (tvMiddle == null) {
                break missingId;
            }

            id = R.id.tv_size_new;
            TextView tvSizeNew = rootView.findViewById(id);
            if (tvSizeNew == null) {
                break missingId;
            }

            id = R.id.tv_size_old;
            TextView tvSizeOld = rootView.findViewById(id);
            if (tvSizeOld == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // The root cast is deferred until every lookup has passed, so a missing child is
            // reported before a wrong root type can raise ClassCastException.
            return new CompressActivityBinding((LinearLayout) rootView, cbSize, container, binding_includeToolbar,
                    recyclerView, tv100, tv50, tv80, tvEdit, tvHigh, tvLow, tvMiddle, tvSizeNew, tvSizeOld, tvSure);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, for example one
        // ending in id/tv_80, so the message names the view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

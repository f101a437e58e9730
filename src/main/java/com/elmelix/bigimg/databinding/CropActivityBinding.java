/*
 * Binds crop_activity, whose LinearLayout root contains two FrameLayouts, an ImageView, a
 * RecyclerView, a TextView and the app's own ImageViewTouch and CropImageView. inflate produces
 * the tree and forwards it to bind. bind finds each of the seven children by ID in order and
 * constructs an instance only when all of them exist, so the typed fields can be used without null
 * checks. This layout has no nested binding: every field is a direct view lookup.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.crop.weight.CropImageView;
import com.elmelix.bigimg.ui.crop.weight.ImageViewTouch;

public final class CropActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageViewTouch img;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final CropImageView imgCrop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSure;

    /**
     * container and flTitle are both FrameLayout, so bind must pass them in exactly this order.
     * Swapping them would compile and exchange the two views.
     */
    private CropActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
                                @NonNull FrameLayout flTitle, @NonNull ImageViewTouch img,
                                @NonNull ImageView imgBack, @NonNull CropImageView imgCrop,
                                @NonNull RecyclerView recyclerView, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.container = container;
        this.flTitle = flTitle;
        this.img = img;
        this.imgBack = imgBack;
        this.imgCrop = imgCrop;
        this.recyclerView = recyclerView;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes get no LayoutParams until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Never attached during inflation. The manual addView below requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.crop_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its ID is reported below.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = rootView.findViewById(id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.img;
            // The generic findViewById result is cast at this assignment, so a view of another
            // class under R.id.img throws ClassCastException here instead of giving the
            // missing-view message.
            ImageViewTouch img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_crop;
            // Same checked assignment as for img: the view under img_crop must be a CropImageView,
            // or this line throws.
            CropImageView imgCrop = rootView.findViewById(id);
            if (imgCrop == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The LinearLayout cast on the root is
            // the last check that can fail.
            return new CropActivityBinding((LinearLayout) rootView, container, flTitle, img, imgBack, imgCrop,
                    recyclerView, tvSure);
        }
        // Example: if img_back is the only missing ID, the first three lookups succeed and id
        // holds R.id.img_back at the break, so the message names img_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the crop screen: five views, including the touch image view and the crop overlay, go into
 * CropActivity fields, while the back icon and the confirm text only forward clicks to
 * onViewClicked. The constructor does all lookups. unbind nulls the fields, detaches both
 * listeners and may run only once.
 */
package com.elmelix.bigimg.ui.crop;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.crop.weight.CropImageView;
import com.elmelix.bigimg.ui.crop.weight.ImageViewTouch;

public class CropActivity_ViewBinding implements Unbinder {
    private CropActivity target;

    private View imgBackView;
    private View tvSureView;

    public CropActivity_ViewBinding(CropActivity target) {
        // Searches the window's decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public CropActivity_ViewBinding(final CropActivity target, View source) {
        this.target = target;

        // The titleBar field holds the fl_title view typed as a FrameLayout; a view of another
        // class under that id makes the lookup throw.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'titleBar'", FrameLayout.class);
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.img, "field 'mainImage'", ImageViewTouch.class);
        target.imgCrop = Utils.findRequiredViewAsType(source, R.id.img_crop, "field 'imgCrop'", CropImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        View view;
        // The back icon gets only a listener; imgBackView is held so that unbind can remove it.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CropActivity target = this.target;
        // Throws on a second unbind, since the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mainImage = null;
        target.imgCrop = null;
        target.recyclerView = null;
        target.container = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // classes captured.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}

/*
 * Binds the views of a CompressPop: five views go into its fields, and the lock icon, the close
 * icon and the confirm text each send their clicks to its onViewClicked. There is no constructor
 * that takes only the target, so the caller must supply the root view that holds these ids. unbind
 * clears the fields and listeners once, and a second call throws.
 */
package com.elmelix.bigimg.ui.compress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.bigimg.R;

public class CompressPop_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value marks the binding as released.
     */
    private CompressPop target;

    /**
     * imgLockView also backs a field, while imgCloseView and tvSureView exist here only so unbind
     * can detach their listeners.
     */
    private View imgLockView;
    private View imgCloseView;
    private View tvSureView;

    public CompressPop_ViewBinding(final CompressPop target, View source) {
        this.target = target;

        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.cbSize = Utils.findRequiredViewAsType(source, R.id.cb_size, "field 'cbSize'", CheckBox.class);
        target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
        View view;
        // The cast is separate from the lookup because the same view is stored as imgLock and also
        // gets a click listener.
        view = Utils.findRequiredView(source, R.id.img_lock, "field 'imgLock' and method 'onViewClicked'");
        target.imgLock = Utils.castView(view, R.id.img_lock, "field 'imgLock'", ImageView.class);
        imgLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
        // img_close has no field on the popup; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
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
        CompressPop target = this.target;
        // A second unbind call fails here because the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSize = null;
        target.cbSize = null;
        target.etWidth = null;
        target.imgLock = null;
        target.etHeight = null;

        // Detaching the listeners drops the references from the views to the popup that each
        // anonymous class captured.
        imgLockView.setOnClickListener(null);
        imgLockView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}

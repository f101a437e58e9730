/*
 * Binds the format screen's title bar, list, radio group, container and confirm text into
 * FormatActivity fields, and routes clicks on the confirm text and the back icon to onViewClicked.
 * The confirm text is both a field and a click source, while the back icon is only a click source.
 * unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.elmelix.bigimg.ui.format;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.bigimg.R;

public class FormatActivity_ViewBinding implements Unbinder {
    private FormatActivity target;

    private View tvSureView;
    private View imgBackView;

    public FormatActivity_ViewBinding(FormatActivity target) {
        // Uses the decor view as the search root, which needs the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public FormatActivity_ViewBinding(final FormatActivity target, View source) {
        this.target = target;

        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Looked up as a plain View and then cast for the tvSure field, so one object serves as
        // both field and click target.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // img_back has no field; imgBackView is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FormatActivity target = this.target;
        // A second unbind throws here because the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTitle = null;
        target.recyclerView = null;
        target.tvSure = null;
        target.radioGroup = null;
        target.container = null;

        // Detaching the listeners releases the captured activity reference from each view.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}

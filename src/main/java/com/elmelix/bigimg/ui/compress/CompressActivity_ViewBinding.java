/*
 * Looks up the compress screen's views by resource id, stores them in the CompressActivity fields,
 * and wires eight text views so that each click calls the activity's onViewClicked with the
 * clicked view. The constructor does all lookups and wiring at once. unbind reverses this by
 * nulling every assigned field and detaching each listener. The binding keeps its own references
 * to the clickable views because unbind still needs them after the activity's fields are cleared,
 * and unbind may run only once per binding.
 */
package com.elmelix.bigimg.ui.compress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.widget.TitleBar;

public class CompressActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private CompressActivity target;

    /**
     * Clickable views kept apart from the activity's fields so unbind can remove their listeners;
     * the constructor assigns this one and the other seven once each.
     */
    private View tv100View;
    private View tv80View;
    private View tv50View;
    private View tvEditView;
    private View tvLowView;
    private View tvMiddleView;
    private View tvHighView;
    private View tvSureView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set, or the first required lookup fails.
     */
    public CompressActivity_ViewBinding(CompressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; a view missing from it, or of the wrong class,
     * makes the Utils lookup throw, and fields bound before that point stay assigned.
     */
    public CompressActivity_ViewBinding(final CompressActivity target, View source) {
        this.target = target;

        // The description string only feeds the error message, naming the field when the lookup
        // fails.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvSizeOld = Utils.findRequiredViewAsType(source, R.id.tv_size_old, "field 'tvSizeOld'", TextView.class);
        target.tvSizeNew = Utils.findRequiredViewAsType(source, R.id.tv_size_new, "field 'tvSizeNew'", TextView.class);
        View view;
        // findRequiredView returns a plain View, so the same object can be cast for the tv100
        // field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_100, "field 'tv100' and method 'onViewClicked'");
        target.tv100 = Utils.castView(view, R.id.tv_100, "field 'tv100'", TextView.class);
        tv100View = view;
        // The debouncing listener drops rapid repeated clicks; the anonymous class captures
        // target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All eight listeners call this same method, which has to tell the buttons apart
                // by the clicked view it receives.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_80, "field 'tv80' and method 'onViewClicked'");
        target.tv80 = Utils.castView(view, R.id.tv_80, "field 'tv80'", TextView.class);
        tv80View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_50, "field 'tv50' and method 'onViewClicked'");
        target.tv50 = Utils.castView(view, R.id.tv_50, "field 'tv50'", TextView.class);
        tv50View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_low, "field 'tvLow' and method 'onViewClicked'");
        target.tvLow = Utils.castView(view, R.id.tv_low, "field 'tvLow'", TextView.class);
        tvLowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle' and method 'onViewClicked'");
        target.tvMiddle = Utils.castView(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        tvMiddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_high, "field 'tvHigh' and method 'onViewClicked'");
        target.tvHigh = Utils.castView(view, R.id.tv_high, "field 'tvHigh'", TextView.class);
        tvHighView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // cbSize and container are bound as fields only, with no click handling.
        target.cbSize = Utils.findRequiredViewAsType(source, R.id.cb_size, "field 'cbSize'", CheckBox.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CompressActivity target = this.target;
        // Guards against a double unbind: the first call nulls this.target, so any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to the views, and code that
        // touches the fields afterwards gets null.
        target.titleBar = null;
        target.recyclerView = null;
        target.tvSizeOld = null;
        target.tvSizeNew = null;
        target.tv100 = null;
        target.tv80 = null;
        target.tv50 = null;
        target.tvEdit = null;
        target.tvLow = null;
        target.tvMiddle = null;
        target.tvHigh = null;
        target.tvSure = null;
        target.cbSize = null;
        target.container = null;

        // Removing each listener breaks the reference from the view to the activity held through
        // the captured target; the binding's own copy is then nulled as well.
        tv100View.setOnClickListener(null);
        tv100View = null;
        tv80View.setOnClickListener(null);
        tv80View = null;
        tv50View.setOnClickListener(null);
        tv50View = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvLowView.setOnClickListener(null);
        tvLowView = null;
        tvMiddleView.setOnClickListener(null);
        tvMiddleView = null;
        tvHighView.setOnClickListener(null);
        tvHighView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}

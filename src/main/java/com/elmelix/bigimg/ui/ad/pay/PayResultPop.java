/*
 * Centered popup shown by PayActivity when the user returns to it, with two answers about the
 * payment. The finished button closes both PayActivity and PayModeActivity through
 * MyApp.finishActivity; the unfinished button closes only PayActivity, leaving PayModeActivity
 * open.
 */
package com.elmelix.bigimg.ui.ad.pay;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.databinding.PayResultPopBinding;
import com.elmelix.bigimg.util.ScreenUtil;

public class PayResultPop extends BasePop {
    PayResultPopBinding binding;

    public PayResultPop(Activity context) {
        // Built on the application context, not on the activity passed in.
        super(context.getApplicationContext());
    }

    @Override
    public void onViewCreated(View contentView) {
        // binding stays null until this runs, and the click listeners set in initView read it.
        binding = PayResultPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.pay_result_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height wraps the content but is capped at 90% of the screen height, and width is fixed
        // at 80% of the screen width: on a 1080 by 2400 screen the cap is 2160 and the width 864.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.9));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.8));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        //下面是业务代码
        binding.tvFinish.setOnClickListener(v -> {
            MyApp.finishActivity(PayActivity.class);
            MyApp.finishActivity(PayModeActivity.class);
        });
        binding.tvUnfinish.setOnClickListener(v -> {
            MyApp.finishActivity(PayActivity.class);
        });
    }

    /**
     * Returns false for every back press, as onOutSideTouch does for every outside touch.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchFlag, boolean touchOutsideFlag) {
        return false;
    }

}

/*
 * Centered popup offering three choices: the app-store button opens CommentUploadActivity and then
 * the store, the feedback button opens FeedbackActivity, and cancel shows an interstitial ad and
 * stores today's date under "last_show_ad_time". The base class gets the application context, so
 * both activity launches need FLAG_ACTIVITY_NEW_TASK, while the Activity itself is kept for the
 * interstitial ad.
 */
package com.elmelix.bigimg.ui.ad.no_ad;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.AppStorePopBinding;
import com.elmelix.bigimg.ui.ad.ad.InsertAD2;
import com.elmelix.bigimg.ui.setting.FeedbackActivity;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;

/**
 * 去应用商店，反馈
 */
public class AppStorePop extends BasePop {
    private Activity activity;
    AppStorePopBinding binding;

    public AppStorePop(Activity activity) {
        // Because context is the application context, starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK, which both click handlers set.
        super(activity.getApplicationContext());
        this.activity = activity;
    }

    @Override
    public void onViewCreated(View contentView) {
        // initView reads every button through this binding.
        binding = AppStorePopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.app_store_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizing is relative to the screen, e.g. on 1080x2340 the width is 864 and the height is
        // capped at 2106.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.9));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.8));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvToAppStore.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommentUploadActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CommentUploadActivity is started first and the store is opened right after it, then
            // the popup closes.
            context.startActivity(intent);
            PackageUtil.goAppShop(context);
            dismiss();
        });
        binding.tvFeedback.setOnClickListener(v -> {
            Intent intent = new Intent(context, FeedbackActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismiss();
        });
        // 取消时弹插屏
        binding.tvCancel.setOnClickListener(v -> {
            // The interstitial receives the Activity rather than the application context.
            new InsertAD2(activity, "20379");
            // Stores the current date in year-month-day form when the cancel path shows the
            // interstitial.
            MainUtil.getInstance().putString("last_show_ad_time", DateTimeUtil.getCurrentTime_ymd());
            dismiss();
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean homeKey, boolean isTouchMove) {
        return false;
    }


}

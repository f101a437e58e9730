/*
 * Shows a centered info popup that can be closed only through its confirm button, because it
 * declines outside touches and the back key. Each time it closes, it stores the current time under
 * "last_info_time", which records when the popup was last dismissed.
 */
package com.elmelix.bigimg.ui.zoomin;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.ZoomInInfoPopBinding;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.ScreenUtil;

public class ZoomInInfoPop extends BasePop {

    ZoomInInfoPopBinding binding;

    public ZoomInInfoPop(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        // binding stays null until this runs, and initView dereferences it when wiring the confirm
        // button.
        binding = ZoomInInfoPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.zoom_in_info_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 90% of the screen width, so a 1080-pixel-wide screen gives 972.
        int width = (int) (9.0/10.0*ScreenUtil.getScreenWidth(context));
        setWidth(width);
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvSure.setOnClickListener(view -> dismiss());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs on every dismissal, including the one from the confirm button, and stores the
        // time as yyyy-MM-dd HH:mm:ss text.
        MainUtil.getInstance().putString("last_info_time", DateTimeUtil.getCurrentTime());
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchOutside, boolean outside) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

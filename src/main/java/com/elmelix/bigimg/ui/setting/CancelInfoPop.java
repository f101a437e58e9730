/*
 * Shows a centered notice whose text is read from the cancel_info.txt asset; agreeing fires the
 * OnClose callback and closes it, disagreeing just closes it.
 */
package com.elmelix.bigimg.ui.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.CancelInfoPopBinding;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.StringUtil;

public class CancelInfoPop extends BasePop {
    CancelInfoPopBinding binding;
    public interface OnClose {
        void cancel();
    }

    public OnClose onClose;
    public CancelInfoPop(Context context) {
        super(context);
        // Relies on onViewCreated having assigned binding during super(context); without that this
        // line would throw.
        binding.tvContent.setText(StringUtil.initAssets(context,"cancel_info.txt"));
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding =CancelInfoPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.cancel_info_pop));
        setPopupGravity(Gravity.CENTER);
        // Height is capped at 80% of the screen and width fixed at 90%, e.g. a 2000 by 1000 px
        // screen gives at most 1600 high and 900 wide.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context)*.8));
        setWidth((int) (ScreenUtil.getScreenWidth(context)*.9));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvDisagree.setOnClickListener(v -> {
            dismiss();
        });

        binding.llAgree.setOnClickListener(v -> {
            // Marks the choice, then notifies the listener before dismissing; with no listener set
            // it just closes the popup.
            binding.imgChose.setImageResource(R.mipmap.circle_white_s);
            if (onClose != null) {
                onClose.cancel();
            }
            dismiss();
        });
    }
    public void setOnClose(OnClose callback) {
        onClose = callback;
    }


    @Override
    public boolean onBackPressed() {
        // Returning false here and for outside touches keeps the popup open until one of its
        // buttons is pressed.
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchInside, boolean touchOutside) {
        return false;
    }
}

/*
 * Bottom sheet that asks the user to accept the membership terms. Agreeing runs the registered
 * callback and then closes the sheet, cancelling only closes it, and the terms link opens the
 * terms screen.
 */
package com.elmelix.bigimg.ui.ad.vip;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.VipContextPopBinding;
import com.elmelix.bigimg.ui.setting.VipContextActivity;

public class VipContextPop extends BasePop {
    VipContextPopBinding binding;
    public VipContextPop(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        // initView reads binding, so it must be assigned before the click listeners are attached.
        binding = VipContextPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.vip_context_pop));
        setPopupGravity(Gravity.BOTTOM);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackground(R.color.black_t50);
    }
    @Override
    protected void initView() {

        binding.tvAgree.setOnClickListener(v -> {
            // With no listener set, agreeing only dismisses the sheet.
            if (onAgree != null){
                onAgree.agree();
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvVipContext.setOnClickListener(v -> {
            Intent intent = new Intent(context, VipContextActivity.class);
            // The constructor accepts any Context, and starting an activity from a context that is
            // not an Activity needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    private OnAgree onAgree;

    public void setOnAgreeListener(OnAgree onAgree) {
        this.onAgree = onAgree;
    }

    public interface OnAgree{
        void agree();
    }
}

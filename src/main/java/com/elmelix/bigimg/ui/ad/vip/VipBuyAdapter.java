/*
 * Binds one membership plan into a cell of a horizontal list. Each cell is sized to a third of the
 * usable screen width, and optional texts are hidden when empty. An original price is derived from
 * a discount field, and the selected plan gets its own background. The host screen sets the chose
 * flags and refreshes the adapter.
 */
package com.elmelix.bigimg.ui.ad.vip;

import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.ad.entity.VipGroupEntity;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class VipBuyAdapter extends BaseQuickAdapter<VipGroupEntity.VipBean, BaseViewHolder> {
    public VipBuyAdapter(int layoutResId, List<VipGroupEntity.VipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGroupEntity.VipBean item) {
        FrameLayout frameLayout = helper.getView(R.id.fl_item);
        int width = ScreenUtil.getScreenWidth(getContext());
        // Three cells share the width left after 42 dp of margins. On a 1080 px screen where 42 dp
        // comes to 126 px, each cell is 318 px wide.
        int rowWidth = width - ScreenUtil.dp2px(getContext(), 42);
        frameLayout.getLayoutParams().width = rowWidth / 3;
        helper.setText(R.id.tv_name, item.getName());
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        helper.setText(R.id.tv_price, decimalFormat.format(item.getJiage()));
        if (StringUtil.isEmpty(item.getZi1())) {
            helper.setGone(R.id.tv_info, true);
        } else {
            helper.setGone(R.id.tv_info, false);
            helper.setText(R.id.tv_info, item.getZi1());
        }
        if (StringUtil.isEmpty(item.getZi2())) {
            helper.setGone(R.id.tv_time, true);
        } else {
            helper.setGone(R.id.tv_time, false);
            helper.setText(R.id.tv_time, "/" + item.getZi2());
        }
        if (StringUtil.isEmpty(item.getZi3())) {
            helper.setGone(R.id.tv_original_price, true);
        } else {
            try {
                helper.setGone(R.id.tv_original_price, false);
                double price = Double.parseDouble(item.getZi3());
                // zi3 is read as a discount in tenths, and the original price is the current price
                // divided by it. For example, jiage 30 with zi3 "6" gives 30 / 0.6 = 50, shown as
                // ¥50.
                helper.setText(R.id.tv_original_price, "原价：¥" + decimalFormat.format(item.getJiage() * 1.0 / (price * 1.0 / 10.0)));
                TextView textView = helper.getView(R.id.tv_original_price);
                // setFlags replaces the whole flag set with the strike-through flag alone, rather
                // than adding it to the existing flags.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            } catch (NumberFormatException ignored) {
            }
        }

        // The background reflects the chose flag that the host screen sets on exactly one plan
        // before refreshing.
        if (item.isChose()) {
            helper.setImageResource(R.id.img_bg, R.mipmap.vip_buy_s);
        } else {
            helper.setImageResource(R.id.img_bg, R.mipmap.vip_buy);
        }
    }
}

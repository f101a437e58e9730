/*
 * Fills grid cells with OfflineBean items: each card is made square at one third of the screen
 * width minus 50dp, the input picture is loaded with Glide, and a state label is shown.
 */
package com.elmelix.bigimg.ui.offline;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.util.ScreenUtil;

import java.util.List;

public class OfflineOutAdapter extends BaseQuickAdapter<OfflineBean, BaseViewHolder> {

    public OfflineOutAdapter(int layoutResId, List<OfflineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineBean item) {
        CardView layout = helper.getView(R.id.item);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Example: on a 1080px-wide screen at density 3, 50dp is 150px, so each side is (1080 −
        // 150) / 3 = 310px.
        int width = (screenWidth - ScreenUtil.dp2px(getContext(), 50.0F)) / 3;
        params.width = width;
        params.height = width;
        ImageView img = helper.getView(R.id.img);
        Glide.with(MyApp.getContext())
                .load(item.getPicIn())
                .into(img);
        // "0" shows the pending label, and any other value shows the processed label.
        helper.setText(R.id.tv_state, item.getChecked().equals("0") ? "待处理" : "已处理");
    }
}

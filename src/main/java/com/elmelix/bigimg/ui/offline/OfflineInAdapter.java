/*
 * Fills the four-column grid inside each offline row: every cell is a square card sized from the
 * screen width, shows the image at pic through Glide, and carries a state label. The label comes
 * from the single state string given at construction, so every cell of one row shows the same
 * text.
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

public class OfflineInAdapter extends BaseQuickAdapter<OfflineEntity.ContextBean, BaseViewHolder> {

    /**
     * The parent row's checked value; it must be non-null because convert calls equals on it.
     */
    private String state;
    public OfflineInAdapter(int layoutResId, List<OfflineEntity.ContextBean> data, String state) {
        super(layoutResId, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OfflineEntity.ContextBean item) {
        CardView cardView = baseViewHolder.getView(R.id.item);

        // Example: on a 1080 px screen where dp2px returns 174 for 58, width is 906 and each side
        // becomes 906 / 4 = 226 after integer division.
        int width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 58);
        ViewGroup.LayoutParams param = cardView.getLayoutParams();
        param.width = width / 4;
        param.height = width / 4;

        ImageView imageView = baseViewHolder.getView(R.id.img);
        // Loads with the application context from MyApp rather than the holder's context.
        Glide.with(MyApp.getContext()).load(item.getPic()).into(imageView);

        baseViewHolder.setText(R.id.tv_state,state.equals("0") ? "待处理" : "已处理");
    }
}

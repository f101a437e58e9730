/*
 * Binds each ZoomInEntity to a square thumbnail cell and loads its image from the entity's path
 * with Glide.
 */
package com.elmelix.bigimg.ui.zoomin;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.util.ScreenUtil;

import java.util.List;

public class ZoomInAdapter extends BaseQuickAdapter<ZoomInEntity, BaseViewHolder> {

    public ZoomInAdapter(int layoutResId, @NonNull List<ZoomInEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoomInEntity entity) {
        ImageView img = helper.getView(R.id.img);
        int width = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // Cells are square and a third of the screen wide, and a chosen entity grows by 10dp. On a
        // 1080 px screen at density 3 a cell is 360 px, or 390 px when chosen.
        if (entity.isChose()) {
            params.width = width / 3 + ScreenUtil.dp2px(getContext(), 10);
        } else {
            params.width = width / 3;
        }
        params.height = params.width;
        Glide.with(MyApp.getContext()).load(entity.getPath()).into(img);
    }

}

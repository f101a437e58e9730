/*
 * Binds each CompressEntity to a square thumbnail a third of the screen wide, 10 dp wider when
 * selected, and loads the image from its path with Glide. A selection change only shows after the
 * activity calls notifyDataSetChanged.
 */
package com.elmelix.bigimg.ui.compress;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.util.ScreenUtil;

import java.util.List;

public class CompressImageAdapter extends BaseQuickAdapter<CompressEntity, BaseViewHolder> {

    public CompressImageAdapter(int layoutResId, List<CompressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompressEntity entity) {
        ImageView img = helper.getView(R.id.img);

        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        if (entity.isChose()) {
            layoutParams.width = screenWidth / 3 + ScreenUtil.dp2px(getContext(), 10);
        } else {
            layoutParams.width = screenWidth / 3;
        }
        // Height follows width so the cell stays square.
        layoutParams.height = layoutParams.width;

        Glide.with(MyApp.getContext()).load(entity.getPath()).into(img);

    }
}

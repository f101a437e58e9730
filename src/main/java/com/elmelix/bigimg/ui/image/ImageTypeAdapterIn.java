/*
 * Binds each thumbnail in a category strip: Glide loads the image's path into the image view.
 */
package com.elmelix.bigimg.ui.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;

import java.util.List;

public class ImageTypeAdapterIn extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {
    public ImageTypeAdapterIn(int layoutResId, List<ImageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        ImageView imageView = helper.getView(R.id.img);
        Glide.with(MyApp.getContext()).load(item.getPath()).into(imageView);
        // The shared corner item layout contains the selection mark used by the date grid. This
        // list has no edit mode, so the mark is always hidden.
        helper.setGone(R.id.img_chose, true);
    }
}

/*
 * Binds each image entry to a list row. The thumbnail is loaded with Glide, a label shows
 * width*height and the formatted file size, and the name is the last path segment.
 */
package com.elmelix.bigimg.ui.share;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.util.FileSizeUtil;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareEntity, BaseViewHolder> {
    public ShareAdapter(int layoutResId, List<ShareEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareEntity item) {
        ImageView imageView = helper.getView(R.id.img);
        Glide.with(MyApp.getContext())
                .load(item.getPath())
                .into(imageView);
        helper.setText(R.id.tv_size,"尺寸:"+item.getWidth()+"*"+item.getHeight()+" 大小:"+ FileSizeUtil.FormatFileSize(item.getSize()));
        // For "/a/b/c.jpg" the last piece is "c.jpg". A path made only of slashes splits into zero
        // pieces, which the length check skips.
        String[] temp=item.getPath().split("/");
        if(temp.length>0) {
            helper.setText(R.id.tv_name, temp[temp.length - 1]);
        }
    }
}

/*
 * Binds each SizeEntity to a square grid cell showing its image, loaded by Glide from the file
 * path, with a check mark shown only for the selected entry.
 */
package com.elmelix.bigimg.ui.size;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.util.ScreenUtil;

import java.util.List;

public class SizeImageAdapter extends BaseQuickAdapter<SizeEntity, BaseViewHolder> {
    public SizeImageAdapter(int layoutResId, List<SizeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeEntity item) {
        FrameLayout frameLayout = helper.getView(R.id.item);
        int w = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        // Each cell is a square half of the screen width after 10dp is taken off: on a 1080px
        // screen at density 3, 10dp is 30px and each side is (1080-30)/2 = 525px.
        params.width =(w -  ScreenUtil.dp2px(getContext(), 10))/2;
        params.height = params.width;
        ImageView imageView=  helper.getView(R.id.img);
        Glide.with(MyApp.getContext()).load(item.getPath()).into(imageView);
        // setGone with false shows the mark; every bind sets it one way or the other, since
        // recycled views keep their last state.
        if (item.isChose()) {
            helper.setGone(R.id.img_chose,false);
        }else {
            helper.setGone(R.id.img_chose,true);

        }
    }

}

/*
 * Binds each FormatEntity to a square grid cell. The cell is sized from the screen width, the
 * image is loaded from the entity's path with Glide, and a check-mark view is shown or hidden from
 * the entity's chose flag.
 */
package com.elmelix.bigimg.ui.format;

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

public class FormatImageAdapter extends BaseQuickAdapter<FormatEntity, BaseViewHolder> {

    public FormatImageAdapter(int layoutResId, List<FormatEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormatEntity item) {
        FrameLayout item_default = helper.getView(R.id.item);
        //设置item图片大小
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = item_default.getLayoutParams();
        // Two columns share the screen width minus 10dp. At a density where 10dp is 30px, a 1080px
        // screen gives (1080−30)/2 = 525px. The height copies the width to make the cell square,
        // and the params object is changed in place.
        params.width = (screenWidth - ScreenUtil.dp2px(getContext(), 10)) / 2;
        params.height = params.width;
        ImageView img = helper.getView(R.id.img);
        // Loading through the application context ties the request to the app's lifecycle instead
        // of this screen's.
        Glide.with(MyApp.getContext())
                .load(item.getPath())
                .into(img);
        //是否选中
        if (item.isChose()) {
            //展示
            helper.setGone(R.id.img_chose,false);
        } else {
            //隐藏
            helper.setGone(R.id.img_chose,true);
        }
    }
}

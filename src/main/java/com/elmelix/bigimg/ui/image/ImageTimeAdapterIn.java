package com.elmelix.bigimg.ui.image;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.util.ScreenUtil;

/**
 * Item provider for the view-type-0 image cells in the nested date grids. It sizes each card as a
 * square, loads the image with Glide, and shows a chosen or unchosen mark only when edit is on.
 * edit is fixed at construction, so changing mode requires a new provider, which ImageTimeAdapter
 * makes on each bind. Tapping a cell opens ImagePagerActivity with that image and its position.
 */
public class ImageTimeAdapterIn extends BaseItemProvider<Object> {
    private boolean edit;
    public ImageTimeAdapterIn(boolean edit) {
        this.edit = edit;
    }

    @Override
    public int getItemViewType() {
        // Type 0 is the type that ImageTimeAdapter's span lookup gives a single column.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.img_item_corner;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        ImageEntity data = (ImageEntity) o;
        CardView item = helper.getView(R.id.item);
        int width = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        // The side is a quarter of the screen width after subtracting 58dp. For example, on a
        // 1080px screen at density 3, (1080 − 174) / 4 = 226px, since integer division drops the
        // half pixel.
        layoutParams.width = (width - ScreenUtil.dp2px(getContext(), 58)) / 4;
        layoutParams.height = layoutParams.width;
        ImageView imageView = helper.getView(R.id.img);
        Glide.with(MyApp.getContext()).load(data.getPath()).into(imageView);
        if (edit) {
            helper.setGone(R.id.img_chose, false);
            if (data.isChose()) {
                helper.setImageResource(R.id.img_chose, R.mipmap.circle_right_yellow);
            } else {
                helper.setImageResource(R.id.img_chose, R.mipmap.circle_yellow);
            }
        } else {
            helper.setGone(R.id.img_chose, true);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        super.onClick(helper, view, data, position);
        ImageEntity image = (ImageEntity) data;
        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
        // Starting an activity from a context that may not be an Activity requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", image);
        // The position is the index within the section's grid list, which can also hold non-image
        // items.
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }
}

/*
 * Binds each CropEntity to a picker row, showing its selected icon on the crop_bg background when
 * selected and its plain icon otherwise.
 */
package com.elmelix.bigimg.ui.crop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;

import java.util.List;

public class CropAdapter extends BaseQuickAdapter<CropEntity, BaseViewHolder> {
    public CropAdapter(int layoutResId, List<CropEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CropEntity item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.img, item.getImgSelect())
                    .setBackgroundResource(R.id.img, R.mipmap.crop_bg);
        } else {
            // The transparent background is set explicitly because rows are reused and would
            // otherwise keep an earlier selected background.
            helper.setImageResource(R.id.img, item.getImg())
                    .setBackgroundResource(R.id.img, R.color.transparent);
        }
    }
}

/*
 * Binds each PrivateEntity's name and content to tv_name and tv_content, so the layout passed to
 * the constructor must contain both ids.
 */
package com.elmelix.bigimg.ui.setting;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;

import java.util.List;

public class PrivateAdapter extends BaseQuickAdapter<PrivateEntity, BaseViewHolder> {

    public PrivateAdapter(int layoutResId, List<PrivateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrivateEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
    }
}

/*
 * Binds PermissionEntity items into rows: name goes to tv_name and info to tv_info in the layout
 * given by the caller, so that layout must contain both ids.
 */
package com.elmelix.bigimg.ui.setting;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionEntity, BaseViewHolder> {


    public PermissionAdapter(int layoutResId, List<PermissionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PermissionEntity item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_info, item.getInfo());
    }
}

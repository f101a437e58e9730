/*
 * Binds each OfflineEntity row of the offline list: its time, an optional message from huifu, a
 * save control shown only when checked is "1", and a nested four-column grid of its images through
 * OfflineInAdapter. Tapping a grid cell turns that image and its parent row into an OfflineBean
 * and opens ImgDownloadActivity with it.
 */
package com.elmelix.bigimg.ui.offline;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.StringUtil;

import java.util.List;

public class OfflineAdapter extends BaseQuickAdapter<OfflineEntity, BaseViewHolder> {

    public OfflineAdapter(int layoutResId, List<OfflineEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OfflineEntity item) {
        baseViewHolder.setText(R.id.tv_time,item.getTime());
        baseViewHolder.setText(R.id.tv_msg,item.getHuifu());
        // The message block is hidden whenever huifu is empty, so such rows show only the grid.
        if(StringUtil.isEmpty(item.getHuifu())) {
            baseViewHolder.setGone(R.id.ll_msg,true);
        }else {
            baseViewHolder.setGone(R.id.ll_msg,false);
        }
        if(item.getChecked().equals("1")) {
            baseViewHolder.setGone(R.id.tv_save,false);
        }else {
            baseViewHolder.setGone(R.id.tv_save,true);
        }

        RecyclerView recyclerView =  baseViewHolder.getView(R.id.recycler_view);
        // A fresh layout manager and inner adapter are set on every bind, because a recycled
        // holder may now show a different row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));

        OfflineInAdapter qianYuanInfoAdapter = new OfflineInAdapter(R.layout.offline_img_item,item.getContext(),item.getChecked());
        recyclerView.setAdapter(qianYuanInfoAdapter);

        qianYuanInfoAdapter.setOnItemClickListener((adapter, view, i) -> {

            OfflineEntity.ContextBean oldOne = item.getContext().get(i);
            // jiaji is not passed and stays null; pic becomes picIn, which the pager shows, and tu
            // becomes picOut, which is downloaded.
            OfflineBean newOne = new OfflineBean(item.getTime(),item.getChecked(),item.getChuli(),oldOne.getPic(),oldOne.getTu());
            Intent intent = new Intent(getContext(), ImgDownloadActivity.class);
            // NEW_TASK lets startActivity work even when getContext() is not an Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data",newOne);
            // The index of the tapped cell within this row, while the bean carries only that one
            // image.
            intent.putExtra("position",i);
            getContext().startActivity(intent);
        });



    }


}

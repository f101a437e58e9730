package com.elmelix.bigimg.ui.image;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;

import java.io.Serializable;
import java.util.List;

/**
 * Renders each category as a name above a horizontal strip of its images through
 * ImageTypeAdapterIn. Tapping a thumbnail opens ImagePagerActivity with that single image and its
 * index in the strip.
 */
public class ImageTypeAdapter extends BaseQuickAdapter<ImageTypeEntity, BaseViewHolder> {
    public ImageTypeAdapter(int layoutResId, List<ImageTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageTypeEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ImageTypeAdapterIn adapterIn = new ImageTypeAdapterIn(R.layout.img_item_corner, item.getData());
        recyclerView.setAdapter(adapterIn);
        adapterIn.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(getContext(), ImagePagerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The cast selects the Serializable overload of putExtra, which matches
            // ImagePagerActivity reading the entry back with getSerializableExtra.
            intent.putExtra("data", (Serializable) item.getData().get(i));
            intent.putExtra("position", i);
            getContext().startActivity(intent);
        });
    }
}

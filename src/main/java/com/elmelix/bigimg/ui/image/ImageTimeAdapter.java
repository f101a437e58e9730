package com.elmelix.bigimg.ui.image;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.ad.ad.InfoListAD;
import com.elmelix.bigimg.ui.ad.ad.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders each date section as a title above a nested four-column grid. convert builds a fresh
 * ListAdapter over a copy of the section's images, using ImageTimeAdapterIn with the current edit
 * flag for image cells, and creates an InfoListAD over the same copy. setEdit redraws every row so
 * each nested adapter is rebuilt with the new flag.
 */
public class ImageTimeAdapter extends BaseQuickAdapter<ImageTimeEntity, BaseViewHolder> {
    private boolean edit = false;
    private InfoListAD infoListAD;
    private Activity activity;
    public ImageTimeAdapter(Activity activity, int layoutResId, List<ImageTimeEntity> data) {
        super(layoutResId, data);
        this.activity = activity;
    }
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageTimeEntity item) {
        holder.setText(R.id.tv_time, item.getTime());
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The copy is typed as Object so other kinds of items can sit in the grid without touching
        // the section's own list. The ImageEntity objects themselves are shared with it.
        List<Object> data = new ArrayList<>(item.getData());
        ListAdapter adapter = new ListAdapter(data, new ImageTimeAdapterIn(edit));
        recyclerView.setAdapter(adapter);
        // Images take one column, other item types span the full row
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> {
            if (viewType == 0) {
                return 1;
            }
            return 4;
        });
        infoListAD = new InfoListAD(activity, "20368", data.size(), data, recyclerView, 8);
        adapter.addChildClickViewIds(R.id.img_chose);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The position indexes the copy. Because the entity is shared with the section, the
            // flipped flag is what select-all, share and delete in the activity read.
            ImageEntity imageEntity = (ImageEntity) data.get(position);
            imageEntity.setChose(!imageEntity.isChose());
            adapter1.notifyDataSetChanged();
        });
    }

    public void destroy() {
        if (infoListAD != null) {
            infoListAD.destroy();
        }
    }
}

/*
 * Lists one group's images in date sections and adds a management mode for selecting, sharing and
 * deleting them. loadData reads the "key" title and the "id" extra, then queries the image records
 * for that id. It folds those records into ImageTimeEntity sections by formatted date and hands
 * mData to ImageTimeAdapter. The select-all, edit, share and delete handlers all walk the same
 * nested mData lists, reading or flipping each ImageEntity's chosen flag, and then ask the adapter
 * to redraw. Back finishes the activity and posts a BackEvent on the default EventBus.
 */
package com.elmelix.bigimg.ui.image;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.ImageActivityBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.ui.ad.ad.InsertAD2;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.ShareUtil;
import com.elmelix.bigimg.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageTimeActivity extends BaseActivity {
    private boolean choseAll = false;
    private List<ImageTimeEntity> mData;
    private ImageTimeAdapter adapter;

    ImageActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = ImageActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.flTitle, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        new InsertAD2(this, "20376");
        String key = getIntent().getStringExtra("key");
        binding.tvTitle.setText(key);
        int id = getIntent().getIntExtra("id", 0);
        List<ImageInfo> infoEntities = ImageUtil.getInstance().queryContacts(id);
        mData = new ArrayList<>();
        List<ImageEntity> data = new ArrayList<>();
        // time starts empty, so the isEmpty check stops the first record from closing a section
        // that does not exist.
        String time = "";
        // Group images by date; a date change closes the previous group
        for (ImageInfo entity : infoEntities) {
            // Dates are only merged when consecutive, so each date forms a single section only if
            // the query returns records in time order. For example, the dates A, A, B, A produce
            // three sections: A (2), B (1), A (1).
            String date = DateTimeUtil.timestamp2Date(entity.getTime() + "");
            if (!date.equals(time) && !isEmpty(time)) {
                mData.add(new ImageTimeEntity(time, id, data));
                data = new ArrayList<>();
            }
            time = date;
            data.add(new ImageEntity(entity.getId(), entity.getTime(), entity.getPath(), entity.getType()));
        }
        // Flushes the last open section. If the query returns no records, mData stays an empty
        // list rather than null.
        if (data.size() > 0) {
            mData.add(new ImageTimeEntity(time, id, data));
        }
        initView();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        setData();
    }

    @Override
    protected void setData() {
        // The adapter gets mData itself, so the in-place edits made by the handlers below show up
        // after notifyDataSetChanged.
        adapter = new ImageTimeAdapter(this, R.layout.image_time_item, mData);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onViewClicked() {
        binding.imgBack.setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new BackEvent());
        });
        // Toggles choseAll and the button background, then sets every image in every section to
        // the new state. Individual selections made before the toggle are overwritten.
        binding.tvAll.setOnClickListener(v -> {
            if (choseAll) {
                choseAll = false;
                binding.tvAll.setBackgroundResource(R.drawable.corner_bar_bg);
                for (ImageTimeEntity entity : mData) {
                    for (ImageEntity entity1 : entity.getData()) {
                        entity1.setChose(false);
                    }
                }
            } else {
                choseAll = true;
                binding.tvAll.setBackgroundResource(R.drawable.corner_bar_bgg);
                for (ImageTimeEntity entity : mData) {
                    for (ImageEntity entity1 : entity.getData()) {
                        entity1.setChose(true);
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
        binding.tvEdit.setOnClickListener(v -> {
            // The button's own label decides the mode. From the first label it resets select-all,
            // clears every selection so none carry into the new session, shows the select-all
            // button and bottom bar, hides back, and switches the label. The other branch restores
            // the normal view.
            if (binding.tvEdit.getText().toString().equals("管理")) {
                choseAll = false;
                binding.tvAll.setBackgroundResource(R.drawable.corner_bar_bg);
                for (ImageTimeEntity entity : mData) {
                    for (ImageEntity entity1 : entity.getData()) {
                        entity1.setChose(false);
                    }
                }
                binding.tvEdit.setText("完成");
                binding.tvAll.setVisibility(View.VISIBLE);
                binding.imgBack.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setEdit(true);
                }
                binding.llBottom.setVisibility(View.VISIBLE);
            } else {
                binding.tvEdit.setText("管理");
                binding.tvAll.setVisibility(View.GONE);
                binding.imgBack.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setEdit(false);
                }
                binding.llBottom.setVisibility(View.GONE);
            }
        });
        binding.imgShare.setOnClickListener(v -> {
            // Collects the chosen paths from all sections in display order. If nothing is chosen,
            // an empty list is passed to ShareUtil.
            List<String> path = new ArrayList<>();
            for (ImageTimeEntity entity : mData) {
                for (ImageEntity entity1 : entity.getData()) {
                    if (entity1.isChose()) {
                        path.add(entity1.getPath());
                    }
                }
            }
            ShareUtil.shareImage(this, path);
        });
        binding.imgDel.setOnClickListener(v -> {
            final AlertDialog dialog = new AlertDialog(this);
            dialog.builder();
            dialog.setTitle("删除");
            dialog.setMsg("确定删除选中作品吗？");
            dialog.setNegativeButton("取消", view -> dialog.dismiss());
            dialog.setPositiveButton("确认", view -> {
                dialog.dismiss();
                del();
            });
            dialog.show();
        });
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's ad before the activity tears down.
        if (adapter != null) {
            adapter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Deletes each chosen image's record by id and removes it from its section. Each loop runs
     * backwards so a removal never shifts an index still to be visited. For example, in a section
     * of 3 with indices 0 and 2 chosen, i=2 is removed, i=1 is kept, i=0 is removed, and one image
     * remains. Sections left empty are then dropped the same way.
     */
    private void del() {
        for (ImageTimeEntity entity : mData) {
            for (int i = entity.getData().size() - 1; i >= 0; i--) {
                ImageEntity image = entity.getData().get(i);
                if (image.isChose()) {
                    ImageUtil.getInstance().deleteContact(image.getId());
                    entity.getData().remove(image);
                }
            }
        }
        for (int i = mData.size() - 1; i >= 0; i--) {
            ImageTimeEntity entity = mData.get(i);
            if (entity.getData().size() == 0) {
                mData.remove(entity);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Lets the user pick new pixel sizes for a batch of images and writes resized copies. loadData
 * reads image paths from the "data" extra, measures each file and builds one SizeEntity per path,
 * then setData shows them in a two-column grid and selects the first. The width and height fields
 * edit the selected entity, optionally keeping its aspect ratio, and the edit-all popup writes one
 * size to every entity. The confirm button resizes every file on a background thread, records and
 * media-scans each output, then opens ShareActivity with the output paths and closes.
 */
package com.elmelix.bigimg.ui.size;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garrador.library.PreventKeyboardBlockUtil;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.SizeActivityBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.compress.ImageCompressUtil;
import com.elmelix.bigimg.ui.share.ShareActivity;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SizeActivity extends BaseActivity {
    /**
     * Assigned in getLayoutRes; every view lookup in this class goes through it.
     */
    SizeActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = SizeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private BannerInfoAD bannerInfoAD;

    /**
     * Releases the banner before the base class tears the activity down; it is null if
     * initHeaderView never ran.
     */
    @Override
    public void onDestroy() {
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Sets the title bar's top margin to the status bar height so the title sits below the
        // status bar.
        ScreenUtil.setMargins(binding.flTitle, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        bannerInfoAD = new BannerInfoAD(this, "20368",binding.container);
        initView();

    }

    /**
     * One entry per image path, in intent order; the grid adapter is built on this same list, so
     * edits to entries show on the next redraw.
     */
    private List<SizeEntity> mData;

    @Override
    protected void loadData() {
        // Expects a serialized list of file paths; without it the method stops before building
        // mData or the grid.
        List<String> data = (ArrayList<String>) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }
        mData = new ArrayList<>();
        for (String path : data) {
            int width, height;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills outWidth and outHeight from the file header without
            // allocating pixels, so large images are measured cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // For other degrees the sides are swapped: a file stored as 4000x3000 with a 90 degree
            // rotation becomes width 3000, height 4000.
            int sys = ImageCompressUtil.getBitmapDegree(path);
            //只有旋转角度为0,180度的才是原始长宽,其余都要交换长宽
            if (sys == 0 || sys == 180) {
                width = options.outWidth;
                height = options.outHeight;
            } else {
                width = options.outHeight;
                height = options.outWidth;
            }
            // Takes the text after the last dot, lowercased, so photo.JPG gives jpg; with no dot
            // lastIndexOf is -1 and the whole path becomes the format.
            String format = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            // The default target is half of each side by integer division: 4000x3000 starts at
            // 2000x1500, and an odd width of 1001 gives 500.
            mData.add(new SizeEntity(path, width, height, width / 2, height / 2, format));
        }
        setData();
    }


    /**
     * True while the matching field has focus; the watchers act only for the focused field, so
     * text set in code into the other field does not feed back.
     */
    boolean widthInput = false;
    boolean heightInput = false;
    /**
     * Mirror of the switch: setSetting checks the switch from the selected entity and the switch
     * listener copies it here, so lock follows the selection.
     */
    private boolean lock = true;
    private boolean all = false;
    /**
     * The entry the two fields show and edit; kept in step with the single entity whose chose flag
     * is true.
     */
    private SizeEntity choseEntity = null;

    @Override
    protected void initView() {

        // Stores the new state both here and on the selected entity, so each image keeps its own
        // lock setting.
        binding.switchViewWH.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lock = isChecked;
            choseEntity.setLock(lock);
        });
        binding.etWidth.setOnFocusChangeListener((view, b) -> {
            widthInput = b;
        });
        binding.etHeight.setOnFocusChangeListener((view, b) -> {
            heightInput = b;
        });
        binding.etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Locked keeps the source ratio: width 1000 on a 4000x3000 image gives
                // 1000*3000/4000 = 750 height, and the division truncates.
                if (lock && widthInput) {
                    try {
                        int outWidth = Integer.parseInt(editable.toString().trim());
                        int outHeight = outWidth * choseEntity.getHeightIn() / choseEntity.getWidthIn();
                        // etHeight is not focused, so its own watcher sees heightInput false and
                        // does not recompute the width.
                        binding.etHeight.setText("" + outHeight);
                        // Writes to the first chosen entry, which is choseEntity while only one
                        // entry carries the flag.
                        for (SizeEntity item : mData) {
                            if (item.isChose()) {
                                item.setWidthOut(outWidth);
                                item.setHeightOut(outHeight);
                                item.setLock(lock);
                                break;
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Empty or non-numeric width clears the height field and leaves the stored
                        // sizes unchanged.
                        binding.etHeight.setText("");
                    }
                } else {
                    // Unlocked: only the width is stored, and unparsable text is ignored so the
                    // entity keeps its last valid width.
                    if (widthInput) {
                        try {
                            int outWidth = Integer.parseInt(editable.toString().trim());
                            for (SizeEntity item : mData) {
                                if (item.isChose()) {
                                    item.setWidthOut(outWidth);
                                    item.setLock(lock);
                                    break;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }

            }
        });
        binding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule with the roles swapped: height 750 on a 4000x3000 image gives
                // 750*4000/3000 = 1000 width.
                if (lock && heightInput) {
                    try {
                        int outHeight = Integer.parseInt(editable.toString().trim());
                        int outWidth = outHeight * choseEntity.getWidthIn() / choseEntity.getHeightIn();
                        binding.etWidth.setText("" + outWidth);
                        for (SizeEntity item : mData) {
                            if (item.isChose()) {
                                item.setWidthOut(outWidth);
                                item.setHeightOut(outHeight);
                                item.setLock(lock);
                                break;
                            }
                        }
                    } catch (NumberFormatException e) {
                        binding.etWidth.setText("");
                    }
                } else {
                    if (heightInput) {
                        try {
                            int outHeight = Integer.parseInt(editable.toString().trim());
                            for (SizeEntity item : mData) {
                                if (item.isChose()) {
                                    item.setHeightOut(outHeight);
                                    item.setLock(lock);
                                    break;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void setData() {
        // The first image starts selected so the fields have values to show.
        if (mData.size() > 0) {
            choseEntity = mData.get(0);
            choseEntity.setChose(true);
        }
        setSetting(choseEntity);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(manager);
        SizeImageAdapter adapter = new SizeImageAdapter(R.layout.size_image_item, mData);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SizeEntity entity = mData.get(position);
            // Tapping the already selected cell does nothing.
            if (entity.isChose()) {
                return;
            }
            choseEntity = entity;
            // Clears every flag before setting the new one so exactly one entry stays chosen;
            // notifyDataSetChanged then redraws all check marks.
            for (SizeEntity e : mData) {
                e.setChose(false);
            }
            entity.setChose(true);
            adapter.notifyDataSetChanged();
            setSetting(choseEntity);
        });
    }

    @Override
    protected void onViewClicked() {
        binding.imgBack.setOnClickListener(view -> finish());
        binding.tvEditAll.setOnClickListener(view -> {
            // The popup takes the selected entry only to read its source ratio.
            SizePop pop = new SizePop(SizeActivity.this, choseEntity);
            // Applies the confirmed size and lock to every entry, regardless of each image's own
            // ratio, then refreshes the fields for the selected entry.
            pop.setOnClose((width, height, lock) -> {
                for (SizeEntity entity : mData) {
                    entity.setWidthOut(width);
                    entity.setHeightOut(height);
                    entity.setLock(lock);
                }
                setSetting(choseEntity);
            });
            pop.showPopupWindow();
        });
        binding.tvSure.setOnClickListener(view -> {
            // Stays disabled until the work ends so a second tap cannot start a second save.
            binding.tvSure.setEnabled(false);
            binding.tvSure.setText("尺寸修改中，请稍后...");
            // Resizing runs off the main thread; view changes wait for runOnUiThread.
            new Thread(() -> {
                List list=new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    SizeEntity entity = mData.get(i);
                    // Each path is passed with its index i; a null result leaves that image out of
                    // the list and the database.
                    String dstPath = ImageCompressUtil.transImage(entity.getPath(),i,entity.getFormat(), entity.getWidthOut(), entity.getHeightOut(), 95);
                    if (dstPath == null) continue;
                    ImageInfo info = new ImageInfo(null, System.currentTimeMillis(), dstPath, 3);
                    ImageUtil.getInstance().addContacts(info);
                    list.add(dstPath);
                    try {
                        // Asks the media scanner to index the new file so gallery apps can see it;
                        // the callback only logs, and any exception here is dropped so the loop
                        // goes on.
                        MediaScannerConnection.scanFile(this, new String[]{dstPath},
                                null, (path, uri) -> {
                                    LogUtil.i("Scanned " + path + ":");
                                    LogUtil.i("-> uri=" + uri);
                                });
                    } catch (Exception e) {
                    }
                }
                // Restores the button, hands the produced paths to ShareActivity under "data", and
                // closes this screen.
                runOnUiThread(()->{
                    binding.tvSure.setEnabled(true);
                    binding.tvSure.setText("确认并保存");
                    Intent intent=new Intent(SizeActivity.this,ShareActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    startActivity(intent);
                    finish();
                });
            }).start();

        });
    }

    /**
     * Setting text fires the watchers, which act only for a focused field; setChecked fires the
     * switch listener when the state changes, copying the entry's lock into lock.
     */
    private void setSetting(SizeEntity entity) {
        binding.switchViewWH.setChecked(entity.isLock());
        binding.etWidth.setText("" + entity.getWidthOut());
        binding.etHeight.setText("" + entity.getHeightOut());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and released on pause, so it is active only while this screen is in
        // front.
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(binding.tvSure)
                .register();
    }
    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }
}

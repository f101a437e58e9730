/*
 * Lets the user choose compression settings for a batch of image paths passed in the intent extra
 * "data", shows an estimated output size, and then writes compressed copies. setData builds one
 * CompressEntity per path and a horizontal thumbnail strip. Tapping a thumbnail makes that entity
 * choseEntity, and setSetting mirrors its settings onto the size and quality buttons. Button
 * clicks go through setImage, which changes the chosen entity, or every entity when cbSize is
 * checked, and re-estimates fileSizeOut with getFileSize. Confirming runs
 * ImageCompressUtil.transImage for each entity on a background thread, records and media-scans
 * each result, then opens ShareActivity with the new paths.
 */
package com.elmelix.bigimg.ui.compress;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.CompressActivityBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.share.ShareActivity;
import com.elmelix.bigimg.util.FileSizeUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompressActivity extends BaseActivity {

    /**
     * Created in getLayoutRes; every other callback reads it, so that method has to run before
     * them.
     */
    CompressActivityBinding binding;
    /**
     * One entry per intent path, in intent order, and the loop index is also passed to transImage
     * when saving. It stays null if the intent carries no list.
     */
    private List<CompressEntity> mData;
    private CompressEntity choseEntity = null;
    private BannerInfoAD bannerInfoAD;

    @Override
    protected View getLayoutRes() {
        binding = CompressActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

        setBackgroundStatusBar();
        // Push the title bar down by the status bar height so it sits below it.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        bannerInfoAD = new BannerInfoAD(this, "20368", binding.container);

        binding.includeToolbar.titleBar.setTitleText("图片压缩");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        // setData runs before the checkbox listener is attached, so choseEntity is already set
        // when the box can first be toggled.
        setData();

        // Checking the box copies the chosen image's scale and quality onto every image, while
        // unchecking leaves each image's current values alone. For a custom size, the chosen
        // image's absolute output pixels are copied, and setImageSize derives each image's ratios
        // from its own input size.
        binding.cbSize.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (choseEntity == null) {
                    return;
                }
                for (CompressEntity entity : mData) {
                    setImageSize(entity, choseEntity.getSize(), choseEntity.getWidthOut(), choseEntity.getHeightOut());
                    setImageQuality(entity, choseEntity.getQuality());
                }
            }
        });

    }

    /**
     * Resets all seven option buttons to the unselected look, then highlights one size button and
     * one quality button. Exact double comparisons hold because sizes and qualities only come from
     * the CompressEntity constants. Any size other than 1, 0.8 or 0.5, which includes SIZE_SET,
     * lights tvEdit, and any quality other than HIGH or MIDDLE lights tvLow.
     */
    private void setSetting(CompressEntity choseEntity) {
        if (choseEntity == null) {
            return;
        }
        binding.tvSizeOld.setText("原图：" + FileSizeUtil.FormatFileSize(choseEntity.getFileSizeIn()));
        binding.tvSizeNew.setText("压缩后（大约）：" + FileSizeUtil.FormatFileSize(choseEntity.getFileSizeOut()));

        binding.tv100.setTextColor(getResources().getColor(R.color.grey6));
        binding.tv80.setTextColor(getResources().getColor(R.color.grey6));
        binding.tv50.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvEdit.setTextColor(getResources().getColor(R.color.grey6));

        binding.tvLow.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvMiddle.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvHigh.setTextColor(getResources().getColor(R.color.grey6));

        binding.tv100.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tv80.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tv50.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvEdit.setBackgroundResource(R.drawable.corner_bar_bgg);

        binding.tvLow.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_bgg);

        if (choseEntity.getSize() == CompressEntity.SIZE_100) {
            binding.tv100.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tv100.setTextColor(getResources().getColor(R.color.grey3));
        } else if (choseEntity.getSize() == CompressEntity.SIZE_80) {
            binding.tv80.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tv80.setTextColor(getResources().getColor(R.color.grey3));

        } else if (choseEntity.getSize() == CompressEntity.SIZE_50) {
            binding.tv50.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tv50.setTextColor(getResources().getColor(R.color.grey3));

        } else {
            binding.tvEdit.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvEdit.setTextColor(getResources().getColor(R.color.grey3));

        }


        if (choseEntity.getQuality() == CompressEntity.HIGH) {
            binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvHigh.setTextColor(getResources().getColor(R.color.grey3));
        } else if (choseEntity.getQuality() == CompressEntity.MIDDLE) {
            binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvMiddle.setTextColor(getResources().getColor(R.color.grey3));
        } else {
            binding.tvLow.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvLow.setTextColor(getResources().getColor(R.color.grey3));
        }
    }

    @Override
    protected void setData() {
        // With no extra, the method returns before any adapter is set, leaving mData null.
        @SuppressWarnings("unchecked")
        List<String> list = (ArrayList<String>) getIntent().getSerializableExtra("data");
        if (list == null) {
            return;
        }
        mData = new ArrayList<CompressEntity>();

        for (String filePath : list) {
            LogUtil.e(filePath);

            long size = FileSizeUtil.getFileOrFilesSize(filePath);
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, option);

            int bitmapDegree = ImageCompressUtil.getBitmapDegree(filePath);

            int width = 0, height = 0;
            // Dimensions are stored as the image is displayed. Angles 0 and 180 keep the decoded
            // bounds and any other angle swaps them, so a 4000×3000 file at 90 degrees becomes
            // 3000×4000.
            if (bitmapDegree == 0 || bitmapDegree == 180) {
                width = option.outWidth;
                height = option.outHeight;
            } else {
                // 当图片有旋转角度时，宽高对调
                width = option.outHeight;
                height = option.outWidth;
            }
            // The format is the lowercased text after the last dot, so "photo.PNG" gives "png",
            // and a path with no dot gives the whole path. getFileSize and transImage both use it.
            String format = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
            // Each image starts at full scale with MIDDLE quality and output pixels equal to
            // input. Its first estimate is 65% of the file size, so 2,000,000 bytes gives
            // 1,300,000, until a setting change recomputes it through getFileSize.
            mData.add(new CompressEntity(filePath, size, (long) (size * 0.65), width, height, width, height, CompressEntity.SIZE_100, CompressEntity.SIZE_100, CompressEntity.SIZE_100, CompressEntity.MIDDLE, format));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        if (mData.size() > 0) {
            choseEntity = mData.get(0);
            choseEntity.setChose(true);
            setSetting(choseEntity);
        }

        CompressImageAdapter compressImageAdapter = new CompressImageAdapter(R.layout.img_item, mData);
        binding.recyclerView.setAdapter(compressImageAdapter);
        // Tapping the selected thumbnail does nothing. Otherwise the selection moves and all chose
        // flags are cleared so only the new one is true. A full rebind then lets the adapter
        // resize both the old and the new selection.
        compressImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            CompressEntity entity = mData.get(position);
            if (entity.isChose()) {
                return;
            }
            choseEntity = entity;
            setSetting(choseEntity);

            for (CompressEntity entity1 : mData) {
                entity1.setChose(false);
            }
            entity.setChose(true);
            compressImageAdapter.notifyDataSetChanged();
        });

    }

    @Override
    protected void onViewClicked() {

        // Size presets pass quality -1, which setImage reads as leaving quality unchanged; the
        // quality buttons pass size -1 the same way.
        binding.tv100.setOnClickListener(v -> {
            setImage(CompressEntity.SIZE_100, -1, 0, 0);
        });

        binding.tv80.setOnClickListener(v -> {
            setImage(CompressEntity.SIZE_80, -1, 0, 0);
        });

        binding.tv50.setOnClickListener(v -> {
            setImage(CompressEntity.SIZE_50, -1, 0, 0);
        });

        binding.tvEdit.setOnClickListener(v -> {

            if (choseEntity == null) {
                return;
            }

            // On confirm, a checked box in the popup also checks cbSize. If cbSize was unchecked,
            // its listener first copies the chosen image's current settings to all images, and
            // setImage then applies the custom width and height to all of them.
            CompressPop compressPop = new CompressPop(CompressActivity.this, choseEntity);
            compressPop.setOnClose((width, height, isChecked) -> {
                if (isChecked) {
                    binding.cbSize.setChecked(true);
                }
                setImage(CompressEntity.SIZE_SET, -1, width, height);
            });

            compressPop.showPopupWindow();
        });

        binding.tvLow.setOnClickListener(v -> {
            setImage(-1, CompressEntity.LOW, 0, 0);
        });

        binding.tvMiddle.setOnClickListener(v -> {
            setImage(-1, CompressEntity.MIDDLE, 0, 0);
        });

        binding.tvHigh.setOnClickListener(v -> {
            setImage(-1, CompressEntity.HIGH, 0, 0);
        });

        binding.tvSure.setOnClickListener(v -> {

            // Disabled so another tap cannot start a second save while the thread runs.
            binding.tvSure.setEnabled(false);
            binding.tvSure.setText("压缩中，请稍后...");

            new Thread(() -> {

                List<String> newImgList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    CompressEntity entity = mData.get(i);
                    // Quality reaches the encoder as a percentage, so MIDDLE 0.65 becomes 65. A
                    // null result skips that image, so newImgList can be shorter than mData.
                    String s = ImageCompressUtil.transImage(entity.getPath(), i, entity.getFormat(), entity.getWidthOut(), entity.getHeightOut(), (int) (entity.getQuality() * 100));
                    if (s == null) continue;


                    ImageInfo info = new ImageInfo(null, System.currentTimeMillis(), s, 0);
                    ImageUtil.getInstance().addContacts(info);

                    newImgList.add(s);
                    // The scan callback only logs, and any exception is swallowed so one failed
                    // scan does not stop the loop.
                    try {
                        MediaScannerConnection.scanFile(this,
                                new String[]{s}, null,
                                (path, uri) -> {
                                    LogUtil.i("Scanned " + path + ":");
                                    LogUtil.i("-> uri=" + uri);
                                });
                    } catch (Exception e) {
                    }
                }

                // View updates and starting the next activity are posted back to the main thread.
                runOnUiThread(() -> {
                    binding.tvSure.setEnabled(true);
                    binding.tvSure.setText("确认并保存");


                    Intent intent = new Intent(this, ShareActivity.class);
                    intent.putExtra("data", (Serializable) newImgList);
                    startActivity(intent);
                    finish();
                });

            }).start();

        });

    }

    /**
     * A size or quality at or below zero means that setting is left unchanged. With cbSize checked
     * the change goes to every image, otherwise only to choseEntity. Width and height are read
     * only when size is SIZE_SET.
     */
    private void setImage(double size, double quality, int width, int height) {
        if (size > 0) {
            if (binding.cbSize.isChecked()) {
                for (CompressEntity entity : mData) {
                    setImageSize(entity, size, width, height);
                }

            } else {
                setImageSize(choseEntity, size, width, height);
            }
        }

        if (quality > 0) {
            if (binding.cbSize.isChecked()) {
                for (CompressEntity entity : mData) {
                    setImageQuality(entity, quality);
                }

            } else {
                setImageQuality(choseEntity, quality);
            }
        }

        setSetting(choseEntity);
    }

    private void setImageQuality(CompressEntity choseEntity, double quality) {
        if (choseEntity == null) {
            return;
        }
        choseEntity.setQuality(quality);
        choseEntity.setFileSizeOut(getFileSize(choseEntity));
    }

    /**
     * For SIZE_SET the given pixels become the output and the ratios are derived, so 1000 wide
     * from 4000 gives sizeWidth 0.25. For a preset, both ratios equal size and the output pixels
     * are truncated products, so 0.8 × 3001 gives 2400. size is stored either way so setSetting
     * can highlight the right button.
     */
    private void setImageSize(CompressEntity choseEntity, double size, int width, int height) {

        if (choseEntity == null) {
            return;
        }

        if (size == CompressEntity.SIZE_SET) {

            choseEntity.setWidthOut(width);
            choseEntity.setHeightOut(height);
            choseEntity.setSizeWidth(width * 1.0 / choseEntity.getWidthIn());
            choseEntity.setSizeHeight(height * 1.0 / choseEntity.getHeightIn());
        } else {
            choseEntity.setSizeWidth(size);
            choseEntity.setSizeHeight(size);
            choseEntity.setWidthOut((int) (choseEntity.getWidthIn() * size));
            choseEntity.setHeightOut((int) (choseEntity.getHeightIn() * size));

        }

        choseEntity.setSize(size);
        choseEntity.setFileSizeOut(getFileSize(choseEntity));

    }

    // Rough estimate of the output file size; quality only counts for non-png formats
    private long getFileSize(CompressEntity entity) {
        // The estimate scales the input size by the area ratio. For example, 1,000,000 bytes at
        // 0.8 × 0.8 gives 640,000 for png, and 640,000 × 0.4225 = 270,400 for jpg at MIDDLE.
        if (entity.getFormat().equals("png")) {
            return (long) (entity.getFileSizeIn() * entity.getSizeWidth() * entity.getSizeHeight());
        } else {
            return (long) (entity.getFileSizeIn() * entity.getSizeWidth() * entity.getSizeHeight() * entity.getQuality() * entity.getQuality());
        }
    }

}

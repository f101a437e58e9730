/*
 * Shows the images passed in the "data" intent extra in a two-column grid and re-encodes all of
 * them to one chosen format on a background thread. loadData builds the FormatEntity list from
 * each file's decoded bounds and extension, with "jpg" as the default output, and setData hands
 * that same list to the adapter. The radio listener and the save thread both work on this list.
 * After saving, each new file is recorded in ImageUtil and passed to the media scanner, and the
 * resulting paths go to ShareActivity before this screen closes.
 */
package com.elmelix.bigimg.ui.format;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.FormatActivityBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.compress.ImageCompressUtil;
import com.elmelix.bigimg.ui.share.ShareActivity;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormatActivity extends BaseActivity {

    FormatActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = FormatActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private List<FormatEntity> mData;
    private BannerInfoAD bannerInfoAD;

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroy() {
        // The banner is created in initHeaderView, and the null check covers a destroy that
        // happens before it exists.
        if (bannerInfoAD != null)
            bannerInfoAD.destroy();
        super.onDestroy();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.flTitle, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        //展示banner广告
        bannerInfoAD = new BannerInfoAD(this, "20368", binding.container);
        // Each radio id maps to the extension string that is later passed to
        // ImageCompressUtil.compressQuality. An unmatched id keeps the current format.
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio_png:
                    setFormat("png");
                    break;
                case R.id.radio_jpeg:
                    setFormat("jpeg");
                    break;
                case R.id.radio_jpg:
                    setFormat("jpg");
                    break;
                case R.id.radio_webp:
                    setFormat("webp");
                    break;
            }
        });
    }

    //todo 只能整组修改
    private void setFormat(String format) {
        // Writes the same output format onto every entry, so images cannot have different formats.
        // It relies on mData having been built by loadData.
        for (FormatEntity formatEntity : mData) {
            formatEntity.setFormatOut(format);
        }
    }

    @Override
    protected void loadData() {
        //得到传递过来的数据
        ArrayList<String> data = (ArrayList<String>) getIntent().getSerializableExtra("data");
        // Without the extra, mData stays null and setData is not reached from here.
        if (data == null) return;
        mData = new ArrayList<>();
        int height, width;
        //0 90 180 270
        int angle;
        for (String s : data) {
            //读取原始宽度和图片高度
            BitmapFactory.Options options = new BitmapFactory.Options();
            //读取原始图片只返回图片大小信息
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, outWidth and outHeight are filled without allocating
            // pixels, so large files are measured cheaply.
            BitmapFactory.decodeFile(s, options);
            //判断旋转角度,非0和180时宽高互换
            angle = ImageCompressUtil.getBitmapDegree(s);
            if (angle != 0 && angle != 180) {
                height = options.outHeight;
                width = options.outWidth;
            } else {
                height = options.outWidth;
                width = options.outHeight;
            }
            //得到图片格式
            String format = s.substring(s.lastIndexOf(".") + 1).toLowerCase();
            // Every entry starts with "jpg" as its output until the user picks a radio button.
            mData.add(new FormatEntity(s, height, width, format, "jpg"));
        }
        setData();
    }

    @Override
    protected void setData() {
        //2列
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(manager);
        //设置适配器
        FormatImageAdapter imageAdapter = new FormatImageAdapter(R.layout.size_image_item, mData);
        binding.recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void onViewClicked() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvSure.setOnClickListener(v -> {
            // Disabling the button before the thread starts keeps a second tap from launching a
            // parallel conversion.
            binding.tvSure.setEnabled(false);
            binding.tvSure.setText("格式转换中，请稍后...");
            //启动线程处理转换数据
            new Thread(() -> {
                List<String> list = new ArrayList<>();
                // Each image is decoded, re-encoded at quality 90 in its formatOut, and recorded
                // in ImageUtil with the current time. Any exception skips that image, so list
                // holds only the files that were written and may be shorter than mData.
                for (FormatEntity entity : mData) {
                    try {
                        Bitmap bitmap = ImageCompressUtil.getBitmap(entity.getPath());
                        // 压缩并保存图片
                        String s = ImageCompressUtil.compressQuality(bitmap, 90, entity.getFormatOut());
                        ImageInfo info = new ImageInfo(null, System.currentTimeMillis(), s, 4);
                        ImageUtil.getInstance().addContacts(info);
                        list.add(s);
                        //相册刷新图片
                        MediaScannerConnection.scanFile(FormatActivity.this, new String[]{s}, null,
                                (path, uri) -> {
                                    LogUtil.i("Scanned " + path + ":");
                                    LogUtil.i("-> uri=" + uri);
                                });
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        //格式转换错误
                    }
                }
                // UI changes and navigation must run on the main thread. ShareActivity receives
                // only the converted paths, which can be an empty list.
                runOnUiThread(() -> {
                    binding.tvSure.setEnabled(true);
                    binding.tvSure.setText("确认并保存");
                    //去分享页面
                    Intent intent = new Intent(this, ShareActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    //跳转分享页面
                    startActivity(intent);
                    //销毁自己
                    finish();
                });
            }).start();
        });
    }
}

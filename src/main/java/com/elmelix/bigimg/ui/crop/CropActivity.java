/*
 * Lets the user crop one image. The first path in the intent's data list is decoded in the
 * background to a size based on half the screen, shown fit to screen, and overlaid with a crop box
 * whose aspect ratio comes from a horizontal picker. On confirm, CropImageTask maps the crop box
 * from view coordinates back to bitmap pixels, cuts that region and saves it in the source file's
 * format. The saved path is then stored through ImageUtil, passed to the media scanner and handed
 * to ShareActivity, and this screen finishes.
 */
package com.elmelix.bigimg.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.CropActivityBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.crop.weight.BitmapUtils;
import com.elmelix.bigimg.ui.crop.weight.ImageViewTouchBase;
import com.elmelix.bigimg.ui.crop.weight.Matrix3;
import com.elmelix.bigimg.ui.share.ShareActivity;
import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.widget.dialog.MyProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CropActivity extends BaseActivity {
    /**
     * Half of the screen's pixel width and height, the target size passed to BitmapUtils when
     * decoding; e.g. a 1080x2340 screen gives 540x1170.
     */
    private int imageWidth;
    private int imageHeight;
    // Aspect ratios (width / height); -1 means free cropping
    private List<CropEntity> mData = new ArrayList<>(Arrays.asList(
            new CropEntity(-1.0F, R.mipmap.crop_0, R.mipmap.crop_0),
            new CropEntity(2.0F, R.mipmap.crop_21, R.mipmap.crop_21),
            new CropEntity(3.0F, R.mipmap.crop_31, R.mipmap.crop_31),
            new CropEntity(1.5F, R.mipmap.crop_32, R.mipmap.crop_32),
            new CropEntity(1.3333334F, R.mipmap.crop_43, R.mipmap.crop_43),
            new CropEntity(1.0F, R.mipmap.crop_11, R.mipmap.crop_11),
            new CropEntity(0.5F, R.mipmap.crop_12, R.mipmap.crop_12),
            new CropEntity(0.33333334F, R.mipmap.crop_13, R.mipmap.crop_13),
            new CropEntity(0.6666667F, R.mipmap.crop_23, R.mipmap.crop_23),
            new CropEntity(0.75F, R.mipmap.crop_34, R.mipmap.crop_34)

    ));
    /**
     * The decoded image shown in binding.img; it is also the source CropImageTask cuts, so the
     * crop works on this bitmap, not on the file.
     */
    private Bitmap mainBitmap;
    /**
     * Kept so a new load can cancel one still running.
     */
    private LoadImageTask mLoadImageTask;
    /**
     * Lowercased extension of the source path; saveBitmap picks the output format from it.
     */
    private String ext = "";

    @Override
    protected View getLayoutRes() {
        binding = CropActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    CropActivityBinding binding;

    @Override
    public void onDestroy() {
        // The banner is created in initHeaderView, so it can still be null here; it is destroyed
        // before super.onDestroy.
        if(bannerInfoAD != null){
            bannerInfoAD.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Pushes the title bar down by the status bar height.
        ScreenUtil.setMargins(binding.flTitle,0, ScreenUtil.getStatusHeight(this),0,0);

        bannerInfoAD = new BannerInfoAD(this, "YOUR_BANNER_AD_ID", binding.container);
    }

    @Override
    protected void loadData() {
        // Setup runs loadData, then initView, then setData, so the layout manager exists before
        // the adapter is attached.
        initView();



    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        setData();

    }

    @Override
    protected void setData() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        imageWidth = metrics.widthPixels / 2;
        imageHeight = metrics.heightPixels / 2;

        // Expects an ArrayList of file paths under data; only the first entry is cropped, and a
        // missing or empty list leaves the screen without an image.
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("data");
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }

        String uri = list.get(0);
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the whole path
        // becomes ext, which saveBitmap treats as JPEG.
        String extension = uri.substring(uri.lastIndexOf(".") + 1);
        ext = extension.toLowerCase();
        loadImage(uri);

        CropAdapter cropAdapter = new CropAdapter(R.layout.crop_item, mData);
        binding.recyclerView.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the current choice does nothing; otherwise exactly one entry is left
            // selected, and the crop box is reset to the new ratio inside the image's on-screen
            // rectangle.
            if (mData.get(position).isSelect()) {
                return;
            }
            for (CropEntity cropEntity : mData) {
                cropEntity.setSelect(false);
            }
            mData.get(position).setSelect(true);
            adapter.notifyDataSetChanged();

            binding.imgCrop.setRatioCropRect(binding.img.getBitmapRect(), mData.get(position).getCrop());
        });

    }

    @Override
    protected void onViewClicked() {
        binding.imgBack.setOnClickListener(view -> finish());
        binding.tvSure.setOnClickListener(view -> applyCropImage());
    }

    public void loadImage(String uri) {
        // cancel(true) keeps the old task's onPostExecute from running, so a slower earlier load
        // cannot replace a newer image.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(uri);
    }

    public void changeMainBitmap(Bitmap newBitmap, boolean isFirstLoad) {
        // A failed decode, or the bitmap already shown, changes nothing.
        if (newBitmap == null) {
            return;
        }
        if (mainBitmap == null || mainBitmap != newBitmap) {
            // 图片数据
            mainBitmap = newBitmap;
            binding.img.setImageBitmap(mainBitmap);
            binding.img.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

            // The crop box is shown and the first ratio applied only 500 ms after the bitmap is
            // set; getBitmapRect is read inside that delayed call.
            new Handler().postDelayed(() -> {
                binding.imgCrop.setVisibility(View.VISIBLE);

                mData.get(0).setSelect(true);
                binding.imgCrop.setRatioCropRect(binding.img.getBitmapRect(), mData.get(0).getCrop());
                if (binding.recyclerView.getAdapter() != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }

            }, 500);
        }
    }

    public void applyCropImage() {
        new CropImageTask().execute(mainBitmap);

    }

    /**
     * Path of the last saved crop; saveBitmap writes it on the background thread, and
     * onPostExecute reads it afterwards.
     */
    String outPath = "";

    private final class CropImageTask extends AsyncTask<Bitmap, Void, Bitmap> {
        MyProgressDialog dialog;

        /**
         * Both cancel callbacks dismiss the dialog opened in onPreExecute, so a cancelled crop
         * does not leave it showing.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new MyProgressDialog(CropActivity.this, "请稍后");
            dialog.show();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            Bitmap resultBit = null;
            try {
                // getImageViewMatrix maps bitmap pixels to view coordinates, so its inverse maps
                // the view-space crop box back into bitmap pixels; e.g. scale 2 with offset (100,
                // 50) turns a box corner at (300, 250) into (100, 100).
                RectF cropRect = binding.imgCrop.getCropRect();
                Matrix m = binding.img.getImageViewMatrix();
                float[] values = new float[9];
                m.getValues(values);
                Matrix3 matrix = new Matrix3(values);
                Matrix3 invMatrix = matrix.inverseMatrix();

                m = new Matrix();
                m.setValues(invMatrix.getValues());
                m.mapRect(cropRect);

                // The float rectangle is truncated to ints; createBitmap throws
                // IllegalArgumentException if the region leaves the bitmap's bounds, which is
                // caught below.
                resultBit = Bitmap.createBitmap(params[0], (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
                saveBitmap(resultBit);
            } catch (IllegalArgumentException e) {
                // The toast is posted to the UI thread and tells the user the crop may not go past
                // the image; returning null skips the steps in onPostExecute.
                runOnUiThread(() -> showShortToast("裁剪范围不可超出图片区域"));
                return null;
            }
            return resultBit;
        }



        @Override
        protected void onPostExecute(Bitmap resultBit) {
            super.onPostExecute(resultBit);
            dialog.dismiss();
            if (resultBit == null) {
                return;
            }


            // Records the saved file together with the current time.
            ImageInfo imageInfo = new ImageInfo(null, System.currentTimeMillis(), outPath, 2);
            ImageUtil.getInstance().addContacts(imageInfo);
            //通知图库更新
            try {
                String[] paths = new String[]{outPath};
                // The media scan makes the new file visible to the gallery; its callback only
                // logs.
                MediaScannerConnection.scanFile(CropActivity.this, paths, null,
                        (path, uri) -> {
                            LogUtil.i("Scanned " + path + ":");
                            LogUtil.i("-> uri=" + uri);
                        });
            } catch (Exception ignored) {

            }
            List<String> data = new ArrayList<>();
            data.add(outPath);
            Intent intent = new Intent(CropActivity.this, ShareActivity.class);
            // The list is an ArrayList, so the cast to Serializable holds; it is sent under the
            // same data key this activity reads its own input from.
            intent.putExtra("data", (Serializable) data);

            startActivity(intent);

            // Finishing removes the crop screen, so going back from ShareActivity does not return
            // to it.
            finish();
        }

    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs off the UI thread; the decoded bitmap is handed to changeMainBitmap back on the
            // UI thread.
            return BitmapUtils
                    .getSampledBitmap(params[0], imageWidth, imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            changeMainBitmap(result, false);
        }
    }

    public void saveBitmap(Bitmap bitmap) {
        // Deletes any file already at the target path before writing; the format follows ext with
        // a fixed quality of 90, and write errors are only printed.
        File file = FileUtil.getImgFile(ext);
        outPath = file.getAbsolutePath();
        if (file.exists()) {
            file.delete();
        }
        try {
            Bitmap.CompressFormat fileExt;
            if (ext.equals("png")) {
                fileExt = Bitmap.CompressFormat.PNG;
            } else if (ext.equals("webp")) {
                fileExt = Bitmap.CompressFormat.WEBP;
            } else {
                fileExt = Bitmap.CompressFormat.JPEG;
            }

            FileOutputStream out = new FileOutputStream(file);

            bitmap.compress(fileExt, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private BannerInfoAD bannerInfoAD;

}

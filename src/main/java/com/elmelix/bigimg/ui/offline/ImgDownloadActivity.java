/*
 * Shows one image record in a pager and lets the user save its output image to device storage. The
 * record arrives as a serialized OfflineBean in the "data" intent extra, with a page index in
 * "position"; initHeaderView reads both. setData builds a pager whose pages show the bean's picIn
 * through ImageDetailFragment. The save button checks the record's checked flag and asks for the
 * manage-storage permission behind an explanation popup. On a full grant it hands the bean to
 * download, which fetches picOut with FileDownloader into a local file while a progress dialog
 * tracks the transfer.
 */
package com.elmelix.bigimg.ui.offline;

import android.Manifest;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.ImgDownloadActivityBinding;
import com.elmelix.bigimg.ui.image.ImageDetailFragment;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;
import com.elmelix.bigimg.widget.dialog.MyProgressDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImgDownloadActivity extends BaseActivity {

    /**
     * Set in getLayoutRes and read by the header, pager and click setup, so it must be inflated
     * before any of them runs.
     */
    ImgDownloadActivityBinding binding;

    /**
     * Holds at most the single bean from the intent; it stays empty when the extra is missing,
     * which leaves the pager with no pages and makes the save click return early.
     */
    private List<OfflineBean> mData = new ArrayList<>();
    /**
     * Page to open first; the page listener overwrites it as the user swipes, so it tracks the
     * visible page.
     */
    private int position;


    @Override
    protected View getLayoutRes() {
        binding = ImgDownloadActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Pushes the title bar down by the status bar height so it sits below the status bar
        // rather than under it.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> {
           finish();
        });

        binding.includeToolbar.titleBar.isShowRightTextView(true);

        OfflineBean offlineBean = (OfflineBean) getIntent().getSerializableExtra("data");
        if(offlineBean != null) {
            mData.add(offlineBean);
            // Picks one label when checked is "0" and the other for any other value, the same rule
            // OfflineInAdapter uses for its cell labels.
            binding.includeToolbar.titleBar.setRightText(offlineBean.getChecked().equals("0")? "待处理" : "已处理");
        }
        // Defaults to 0 when absent; setData later applies it with setCurrentItem.
        position = getIntent().getIntExtra("position",0);
    }

    @Override
    public void loadData() {
        initView();
    }

    @Override
    public void initView() {
        setData();
    }

    @Override
    public void setData() {

        // The adapter keeps a reference to mData rather than a copy.
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mData);
        binding.pager.setAdapter(mAdapter);

        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The field is qualified because the listener parameter shadows it.
                ImgDownloadActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after setAdapter so the pager already has pages to move to.
        binding.pager.setCurrentItem(position);
    }

    @Override
    public void onViewClicked() {
        binding.tvSave.setOnClickListener(v -> {
            if(mData.size() == 0) return;
            // Only the first entry is saved, which is the single bean loaded from the intent.
            OfflineBean item = mData.get(0);

            // A record whose checked is "0" is stopped here with a toast, before any permission
            // prompt or download.
            if(item.getChecked().equals("0")) {
                showShortToast("图片正在处理中，请耐心等待~");
                return;
            }
            // The explanation popup goes up first and stays open while XXPermissions asks; the
            // denial path always dismisses it, the grant path only when all permissions were
            // granted.
            PermissionPop permissionPop = PermissionPopUtil.showPermissionPop(this,new ArrayList<>(Arrays.asList(new PermissionEntity("文件读写","将放大好的图片保存到手机中，需要开启文件读写权限"))),Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            XXPermissions.with(this)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The download starts only when every requested permission was
                            // granted.
                            if (all) {
                               download(item);
                                if(permissionPop != null) {
                                    permissionPop.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // On denial the popup closes and DetailsDialog is shown instead, with
                            // no download.
                            if (permissionPop != null) {
                                permissionPop.dismiss();
                            }
                            DetailsDialog.showDetailsDialog(ImgDownloadActivity.this);
                        }
                    });
        });
    }

    final void download(OfflineBean offlineBean) {

        // The local file name is the last path segment of picOut: for "out/big/a.png" the split
        // gives ["out", "big", "a.png"] and FileUtil.getImgFile receives "a.png".
        String[] split = offlineBean.getPicOut().split("\\/");
        String filePath = FileUtil.getImgFile(split[split.length - 1]).getAbsolutePath();
        LogUtil.e(filePath);
        String url = offlineBean.getPicOut();


        // "0.##" drops trailing zeros and keeps at most two decimals, so 25.0 prints as "25" and
        // 33.333 as "33.33".
        DecimalFormat formate = new DecimalFormat("0.##");

        // relative paths are served from the image host
        if(!url.startsWith("http")) url = "https://app.imagehost.example/" + url;
        // By now url is either an absolute http address or picOut prefixed with the fixed host;
        // the dialog is created here but first shown in connected, so nothing appears while the
        // task is still pending.
        MyProgressDialog myProgressDialog = new MyProgressDialog(ImgDownloadActivity.this, "下载中 " +  0 +  "%");
        FileDownloader.getImpl().create(url).setPath(filePath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                myProgressDialog.show();
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The float cast keeps the fraction: 512 of 2048 bytes gives 512 * 100 / 2048 =
                // 25.0, and 1 of 3 bytes gives 33.33 after formatting.
                float percent = (float) soFarBytes * 100 / totalBytes;

                myProgressDialog.setMessage("下载中 " + formate.format(percent) + "%");
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Completion closes the dialog and confirms with a toast before the file is handed
                // to the media scanner.
                myProgressDialog.dismiss();
                showShortToast("保存成功~");
                try {
                    // Asks the media scanner to index the saved file so other apps can list it;
                    // its callback does nothing and any exception from scanning is swallowed.
                    MediaScannerConnection.scanFile(ImgDownloadActivity.this, new String[]{filePath}, null,
                            (path, uri) -> {

                            });

                }catch (Exception e){

                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Paused and warn end the visible progress by closing the dialog without a
                // message; only error also shows the failure toast.
                myProgressDialog.dismiss();
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                myProgressDialog.dismiss();
                showShortToast(R.string.load_result_fail);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                myProgressDialog.dismiss();
            }
        }).start();



    }

    /**
     * Pager adapter that makes one ImageDetailFragment per bean, showing its picIn while download
     * saves picOut.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<OfflineBean> mData;

        public ImagePagerAdapter(FragmentManager fm, List<OfflineBean> mData) {
            super(fm);
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position here is the pager index passed in, not the activity field.
            String url = mData.get(position).getPicIn();
            return ImageDetailFragment.newInstance(url);
        }
    }
}

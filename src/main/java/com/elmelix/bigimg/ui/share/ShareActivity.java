/*
 * Lists saved images for sharing. loadData turns the path list passed as the "data" extra into
 * entries with file size and display dimensions, then builds the list view through initView and
 * setData. Each row's share button hands that row's path to ShareUtil. Two buttons close the
 * screen, and one of them first posts an ImageEvent on EventBus. The banner ad is held so
 * onDestroy can release it, while the insert ad is created and not kept.
 */
package com.elmelix.bigimg.ui.share;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.ShareActivityBinding;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.ad.ad.InsertAD2;
import com.elmelix.bigimg.ui.compress.ImageCompressUtil;
import com.elmelix.bigimg.util.FileSizeUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends BaseActivity {
    ShareActivityBinding binding;
    private List<ShareEntity> mData;
    private BannerInfoAD bannerInfoAD;

    @Override
    protected View getLayoutRes() {
        binding = ShareActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // bannerInfoAD is assigned only in initHeaderView, so it is null if that never ran; hence
        // the check.
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("保存/分享");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> {
            finish();
        });
        bannerInfoAD = new BannerInfoAD(this, "20366", binding.container);
        new InsertAD2(this, "20372");
    }

    @Override
    protected void loadData() {
        List<String> temp = (ArrayList<String>) getIntent().getSerializableExtra("data");
        // Without the extra nothing is built: mData stays null and the list gets no adapter.
        if (temp == null) {
            return;
        }
        mData = new ArrayList<>();
        for (String path : temp
        ) {
            long size = FileSizeUtil.getFileOrFilesSize(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding with inJustDecodeBounds fills only outWidth and outHeight without loading
            // pixels, so large files are measured cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int orientation = ImageCompressUtil.getBitmapDegree(path);
            int width;
            int height;
            // Swap the dimensions when the image is rotated by 90 or 270 degrees
            if (orientation == 0 || orientation == 180) {
                width = options.outWidth;
                height = options.outHeight;
            } else {
                // For example, a 4000 by 3000 file with degree 90 is listed as 3000 wide and 4000
                // high. Any degree other than 0 or 180 takes this branch.
                width = options.outHeight;
                height = options.outWidth;
            }
            mData.add(new ShareEntity(path, size, width, height));
        }
        // The list is built only after mData is filled, since setData hands mData to the adapter.
        initView();
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ShareActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        setData();
    }

    @Override
    protected void setData() {
        ShareAdapter adapter = new ShareAdapter(R.layout.share_item, mData);
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_share);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // position is used to index mData, the list the adapter was given, to find the tapped
            // row's file.
            ShareUtil.shareImage(this, mData.get(position).getPath());
        });
    }

    @Override
    protected void onViewClicked() {
        binding.imgHome.setOnClickListener(view -> {
            finish();
        });
        binding.imgImage.setOnClickListener(view -> {
            EventBus.getDefault().post(new ImageEvent(true, 250));
            finish();
        });
    }
}

/*
 * Lists the app's privacy permissions under a title bar that finishes on back. Each of the four
 * rows, for phone state, location, camera and external storage, calls the same
 * DetailsDialog.openDetails(this), so the rows differ only in their layout text, not in behavior.
 */
package com.elmelix.bigimg.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.PermissionActivityBinding;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;

public class PermissionActivity extends BaseActivity {

    PermissionActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding=PermissionActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar,0,ScreenUtil.getStatusHeight(this),0,0);
        binding.includeToolbar.titleBar.setTitleText("APP隐私权限");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onViewClicked() {
        // Every row passes only this activity, so openDetails cannot tell which permission was
        // tapped; per-permission behavior would need a different call.
        binding.llReadPhoneState.setOnClickListener(v -> {
            DetailsDialog.openDetails(this);
        });

        binding.llLocation.setOnClickListener(v -> {
            DetailsDialog.openDetails(this);
        });

        binding.llCamera.setOnClickListener(v -> {
            DetailsDialog.openDetails(this);
        });

        binding.llExternalStorage.setOnClickListener(v -> {
            DetailsDialog.openDetails(this);
        });
    }

    @Override
    protected void setData() {

    }
}

/*
 * Shows a static notifications screen: the layout is inflated into the binding and only the header
 * is set up, with the title bar pushed below the status bar and its back button finishing the
 * activity; no data is loaded and no clicks are wired.
 */
package com.elmelix.bigimg.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.MsgAvtivityBinding;
import com.elmelix.bigimg.util.ScreenUtil;

public class MsgActivity extends BaseActivity {

    MsgAvtivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding=MsgAvtivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        ScreenUtil.setMargins(binding.includeToolbar.titleBar,0,ScreenUtil.getStatusHeight(this),0,0);
        binding.includeToolbar.titleBar.setTitleText("通知");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void setData() {

    }
}

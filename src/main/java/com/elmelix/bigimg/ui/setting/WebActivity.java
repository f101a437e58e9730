/*
 * Displays a web page in a screen with a back-button toolbar. The caller passes the address as the
 * "data" intent extra, and the page is loaded during header setup.
 */
package com.elmelix.bigimg.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.WebActivityBinding;
import com.elmelix.bigimg.util.ScreenUtil;

public class WebActivity extends BaseActivity {
    WebActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = WebActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> {
            finish();
        });
        // getStringExtra returns null when the caller omits the extra, and that null is passed
        // straight to loadUrl.
        String url=getIntent().getStringExtra("data");
        binding.webView.loadUrl(url);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void setData() {

    }

}

/*
 * Shows the privacy policy, first from a bundled asset and then from the server's agreement data.
 * If yinsi is "1", the server's HTML text replaces the asset text. Otherwise the web view is made
 * visible and loads yinsilink, with xxxx replaced by the app name after it passes through
 * StringUtil.encode. Request failures show a toast, while null results and parse errors leave the
 * asset text.
 */
package com.elmelix.bigimg.ui.setting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.AgreementActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivateActivity extends BaseActivity {
    AgreementActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("隐私政策");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> {
            finish();
        });
        // The asset text is shown at once, so the page has content even if the server reply never
        // arrives.
        binding.tvContent.setText(Html.fromHtml(StringUtil.initAssets(this, "private_content.txt").replace("xxxx", getResources().getString(R.string.app_name))));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String strResult = response.body().string();
                    LogUtil.e(strResult);
                    ResultEntity resultEntity = parseResult(strResult);
                    if (resultEntity == null) {
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        Type type = new TypeToken<XieyiEntity>() {
                        }.getType();
                        XieyiEntity dataEntity = (XieyiEntity) parseData(strResult, type);
                        if (dataEntity == null) {
                            return;
                        }
                        // Calling equals on getYinsi means a missing yinsi throws
                        // NullPointerException; the catch below handles it and the asset text
                        // remains.
                        if(dataEntity.getYinsi().equals("1")){
                            binding.tvContent.setText(Html.fromHtml(dataEntity.getYinsicontext().replace("xxxx", getResources().getString(R.string.app_name))));
                        }else{
                            binding.webView.setVisibility(View.VISIBLE);
                            // Unlike the HTML branch, the app name goes through StringUtil.encode
                            // before it is put into the link.
                            binding.webView.loadUrl(dataEntity.getYinsilink().replace("xxxx", StringUtil.encode(getResources().getString(R.string.app_name))));
                        }
                    } else {
                        resultEntity.getError();
                    }
                } catch (IOException | NullPointerException |
                        JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows a toast for transport failures only; server-side errors produce none.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void setData() {

    }
}

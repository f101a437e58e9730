/*
 * Shows the minors' personal-information protection rules. initHeaderView first fills tvContent
 * from a bundled HTML asset with "xxxx" replaced by the app name, so text is shown before any
 * reply. loadData then asks the server for the agreement and, depending on its flag, either
 * replaces that text with server HTML or shows the WebView on a server link.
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

public class ChildrenActivity extends BaseActivity {

    AgreementActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding=AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar,0,ScreenUtil.getStatusHeight(this),0,0);
        binding.includeToolbar.titleBar.setTitleText("未成年人个人信息保护规则");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // The asset is treated as HTML, so its markup is rendered rather than shown as raw tags.
        binding.tvContent.setText(Html.fromHtml(StringUtil.initAssets(this,"children_content.txt").replace("xxxx",getResources().getString(R.string.app_name))));
    }

    @Override
    protected void loadData() {
        // Only the package name is sent; the same response carries the agreement data that
        // parseData reads below.
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result=response.body().string();
                            LogUtil.e(result);
                            // The envelope is parsed first for the success flag, then the same
                            // string is parsed again into XieyiEntity.
                            ResultEntity resultEntity=parseResult(result);
                            if (resultEntity==null){
                                return;
                            }
                            if (resultEntity.isSuccess()){
                                Type type=new TypeToken<XieyiEntity>(){}.getType();
                                XieyiEntity xieyiEntity=(XieyiEntity) parseData(result,type);
                                if (xieyiEntity==null){
                                    return;
                                }
                                // Flag "1" means inline text: rencontext replaces the asset text.
                                // Any other value, such as "0", shows the WebView with renlink. A
                                // null flag throws NullPointerException, which the catch swallows,
                                // leaving the asset text.
                                if (xieyiEntity.getRen().equals("1")){
                                    binding.tvContent.setText(Html.fromHtml(xieyiEntity.getRencontext().replace("xxxx",getResources().getString(R.string.app_name))));
                                }else {
                                    binding.webView.setVisibility(View.VISIBLE);
                                    // The app name goes through StringUtil.encode before being put
                                    // into the link, unlike the inline text, since here it lands
                                    // inside a URL.
                                    binding.webView.loadUrl(xieyiEntity.getRenlink().replace("xxxx",StringUtil.encode(getResources().getString(R.string.app_name))));
                                }
                            }else {
                                resultEntity.getError();
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException  e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On failure the bundled asset text remains and a toast is shown.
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

/*
 * Shows the about screen: the app version, a beian number fetched from the server, and rows that
 * open the policy, permission, feedback and report screens. getLayoutRes inflates the binding that
 * every later hook reads, so it must run first. initHeaderView fills the static parts, loadData
 * fills tvNo asynchronously, and onViewClicked wires the row listeners.
 */
package com.elmelix.bigimg.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.AboutActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends BaseActivity {

    /**
     * Set in getLayoutRes and read by every other hook and by the network callback, so it is null
     * until the layout has been inflated.
     */
    AboutActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding=AboutActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Adds the status-bar height as the top margin so the title bar sits below the status bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar,0,ScreenUtil.getStatusHeight(this),0,0);
        binding.includeToolbar.titleBar.setTitleText("关于");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        binding.tvVersion.setText(PackageUtil.getVersionName(this));
    }

    @Override
    protected void loadData() {
        // The request is keyed by package name and channel; its result only ever changes tvNo, so
        // the rest of the screen does not wait on it.
        RetrofitUtil.getUserRequest().getBeian(PackageUtil.getPackageName(this),PackageUtil.getChannel(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, as Retrofit gives for an error status, throws
                            // NullPointerException here, which the catch below swallows, leaving
                            // tvNo as laid out.
                            String result=response.body().string();
                            LogUtil.e(result);
                            BeianEntity beianEntity=GsonUtil.getInstance().fromJson(result, BeianEntity.class);
                            if (beianEntity==null){
                                return;
                            }
                            // Only status 0 shows the number; any other status is ignored
                            // silently.
                            if (beianEntity.getStatus()==0){
                                binding.tvNo.setText(beianEntity.getBeianhao());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException  e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failure only toasts; tvNo keeps its layout text.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    @Override
    protected void onViewClicked() {
        // The rows start their screens without extras; only the report row opens a popup instead,
        // and only the beian row passes a value.
        binding.tvUser.setOnClickListener(v -> {
            startActivity(UserActivity.class);
        });

        binding.tvPrivate.setOnClickListener(v -> {
            startActivity(PrivateActivity.class);
        });

        binding.tvChildren.setOnClickListener(v -> {
            startActivity(ChildrenActivity.class);
        });

        binding.tvThirdInfo.setOnClickListener(v -> {
            startActivity(ThirdInfoActivity.class);
        });

        binding.tvPersonInfo.setOnClickListener(v -> {
            startActivity(PersonInfoActivity.class);
        });

        binding.tvPermissions.setOnClickListener(v -> {
            startActivity(PermissionActivity.class);
        });

        binding.tvFeedback.setOnClickListener(v -> {
            startActivity(FeedbackActivity.class);
        });

        binding.tvReport.setOnClickListener(v -> {
            new ReportPop(this).showPopupWindow();
        });

        binding.llNo.setOnClickListener(v -> {
            // Passes the beian site under the key "data" for WebActivity to load.
            startActivity(WebActivity.class,"data","https://beian.miit.gov.cn");
        });

    }

    @Override
    protected void setData() {

    }
}

/*
 * Opens a payment page for a membership plan in a WebView. A user id is needed: initHeaderView
 * takes it from TokenUtil or, when only a device id exists, fetches it with getUid, and with
 * neither it sends the user to LoginActivity. pay then builds the payment URL from the plan in the
 * "data" extra and the payment type in the "type" extra. Each time the screen resumes after its
 * first resume, PayResultPop asks whether payment finished.
 */
package com.elmelix.bigimg.ui.ad.pay;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.PayActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.VipGroupEntity;
import com.elmelix.bigimg.ui.user.LoginActivity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MobileInfoUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends BaseActivity {
    PayActivityBinding binding;

    /**
     * Lets onResume skip the first resume, which comes right after the screen opens, so the result
     * popup only appears on later resumes, when the user comes back to this screen.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return;
        }
        new PayResultPop(this).showPopupWindow();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected View getLayoutRes() {
        binding = PayActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("支付订单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        // uid and deviceId live in fields because the asynchronous getUid callback fills in uid
        // and pay reads it from there.
        uid = TokenUtil.getUid();
        deviceId = MobileInfoUtil.getDeviceId();
        // With both empty there is nothing to identify the user, so login is required; either one
        // present is enough to go on.
        if (isEmpty(uid) && isEmpty(deviceId)) {
            startActivity(LoginActivity.class);
            finish();
        } else {
            if (isEmpty(uid)) {
                getUid();
            } else {
                pay();
            }
        }
    }

    private String uid;
    private String deviceId;

    private void getUid() {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws NullPointerException and unparsable JSON throws
                    // JsonSyntaxException; both land in the catch, which only prints the stack
                    // trace, so no URL is loaded and no message is shown.
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, type);
                    // Status 0 means success; only then is uid stored and pay started, otherwise
                    // the server's message is shown as a toast.
                    if (entity.getStatus() == 0) {
                        uid = entity.getUid();
                        pay();
                    } else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void pay() {
        // The plan is the one PayModeActivity put in the intent; without it the method returns and
        // the WebView loads nothing.
        VipGroupEntity.VipBean data = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        if (data == null) return;
        // Type 0, which is also the default when the extra is missing, picks the first payment
        // endpoint and any other value picks the second; both URLs carry the plan gid, the uid and
        // the app channel as qudao.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            String gid = data.getGid();
            String url = "https://service.example/api/app/user/group/pay/alipay/wappay/?gid=" + gid + "&uid=" + uid + "&qudao=" + PackageUtil.getChannel(this);
            LogUtil.e(url);
            binding.webView.loadUrl(url);
        } else {
            String gid = data.getGid();
            String url = "https://service.example/api/app/user/group/pay/weixin/pay/?gid=" + gid + "&uid=" + uid + "&qudao=" + PackageUtil.getChannel(this);
            LogUtil.e(url);
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

}

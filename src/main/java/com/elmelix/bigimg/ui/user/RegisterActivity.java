/*
 * Registration screen built like LoginActivity: an account of at least six characters enables the
 * register button, a remote switch allows a blank password, and check() sends either a no-password
 * register-and-login or a normal "regist" request carrying the device id. When the switch is on, a
 * pair of links hides or shows the password field. Every successful reply stores the uid through
 * TokenUtil, sets RESULT_OK and finishes, which LoginActivity reads to close itself; the in-screen
 * login link just finishes without a result.
 */
package com.elmelix.bigimg.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.RegisterActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.setting.PrivateActivity;
import com.elmelix.bigimg.ui.setting.UserActivity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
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

public class RegisterActivity extends BaseActivity {

    /**
     * Created in initHeaderView and released in onDestroy; the null check there covers a destroy
     * before it was created.
     */
    private BannerInfoAD bannerInfoAD;

    RegisterActivityBinding binding;

    /**
     * Set by the remote switch callback; it is false until then, which makes the password
     * mandatory in check().
     */
    private boolean noPwd = false;

    @Override
    protected View getLayoutRes() {
        // Inflated first because every other hook here reads binding.
        binding = RegisterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onDestroy() {
        if (null != bannerInfoAD)
            bannerInfoAD.destroy();
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        bannerInfoAD = new BannerInfoAD(this, "20366", binding.container);
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // Enabled only by the watcher below once the account reaches six characters, e.g. "abcde"
        // keeps it off and "abcdef" turns it on.
        binding.tvRegister.setEnabled(false);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6)
                    binding.tvRegister.setEnabled(true);
                else
                    binding.tvRegister.setEnabled(false);
            }
        });
        //获取免密登录开关
        new AdSwitchUtil(this, "20332", false, (entity, show) -> {
            noPwd = show;
            if (show) {
                binding.etName.setHint("建议使用手机号");
                binding.etPwd.setHint("请输入密码(可不填写)");
                // The hide-password link only appears while the switch allows a blank password;
                // with the switch off it is GONE, so the password field stays in view.
                binding.tvHidePwd.setVisibility(View.VISIBLE);
            } else {
                binding.etName.setHint("请输入账号");
                binding.etPwd.setHint("请输入密码");
                binding.tvHidePwd.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onViewClicked() {
        binding.imgPrivate.setOnClickListener(v -> {
            // Same agreement toggle as LoginActivity; check() refuses to register while it is
            // false.
            isAgree = !isAgree;
            if (isAgree) {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose_s);
            } else {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose);
            }
        });
        binding.tvLogin.setOnClickListener(v -> {
            // Finishing without setResult returns RESULT_CANCELED, so LoginActivity stays open.
            finish();
        });

        binding.tvRegister.setOnClickListener(v -> {
            check();
        });
        binding.tvHidePwd.setOnClickListener(v -> {
            // Hiding only changes visibility: text already typed into etPwd is still read by
            // check() and sent as the password.
            binding.etPwd.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.tvHidePwd.setVisibility(View.GONE);
            binding.tvShowPwd.setVisibility(View.VISIBLE);
        });

        binding.tvShowPwd.setOnClickListener(v -> {
            binding.etPwd.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvHidePwd.setVisibility(View.VISIBLE);
            binding.tvShowPwd.setVisibility(View.GONE);
        });

        binding.tvPrivate.setOnClickListener(v -> {
            startActivity(PrivateActivity.class);
        });

        binding.tvUser.setOnClickListener(v -> {
            startActivity(UserActivity.class);
        });
    }

    private boolean isAgree = false;
    /**
     * Same order of checks as LoginActivity.check: agreement, non-empty account, then a password
     * unless noPwd is set. An empty password goes to loginNoPwd with
     * LoginUtil.noPwdPassword(name), and any other goes to register. Example: noPwd false with an
     * empty password → toast, no request.
     */
    private void check() {
        if (!isAgree) {
            showShortToast("您必须同意隐私政策和用户协议才能登录");
            return;
        }
        String name = binding.etName.getText().toString();
        String pwd = binding.etPwd.getText().toString();
        if (isEmpty(name)) {
            showShortToast("请输入账号");
            return;
        }
        if (!noPwd && isEmpty(pwd)) {
            showShortToast("请输入密码");
            return;
        }
        if (isEmpty(pwd)) {
            loginNoPwd(name, LoginUtil.noPwdPassword(name));
        } else {
            register(name, pwd);
        }
    }

    /**
     * Same request and handling as LoginActivity.loginNoPwd: the "nologin" action with package
     * name, account, derived password and device id.
     */
    private void loginNoPwd(String name, String pwd) {
        String imei = MobileInfoUtil.getDeviceId();
        //请求
        RetrofitUtil.getUserRequest().registerNoPwd("nologin", PackageUtil.getPackageName(this), name, pwd, imei).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, read errors and unparseable JSON all fall into the catch and
                    // show the generic failure toast.
                    String data = response.body().string();
                    LogUtil.e(data);
                    Type type = new TypeToken<LoginEntity>() {
                    }.getType();
                    LoginEntity entity = GsonUtil.getInstance().fromJson(data, type);
                    if (entity.getStatus() == 0) {
                        TokenUtil.setUid(entity.getUid());
                        showShortToast("注册登录成功");
                        Intent intent = new Intent();
                        // RESULT_OK is what LoginActivity.onActivityResult waits for before
                        // closing itself as well.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Normal registration with the typed password; on status 0 the user is signed in at once by
     * storing the returned uid, with no separate login call.
     */
    private void register(String name, String pwd) {
        String imei = MobileInfoUtil.getDeviceId();
        RetrofitUtil.getUserRequest().register("regist", PackageUtil.getPackageName(this), name, pwd, imei).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String data = response.body().string();
                    LogUtil.e(data);
                    Type type = new TypeToken<LoginEntity>() {
                    }.getType();
                    LoginEntity entity = GsonUtil.getInstance().fromJson(data, type);
                    if (entity.getStatus() == 0) {
                        TokenUtil.setUid(entity.getUid());
                        showShortToast("注册登录成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Non-zero status: the server's message is shown and the screen stays open
                        // for correction.
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure: only the generic toast, with no retry.
                showShortToast(R.string.load_result_fail);
            }
        });
    }
}

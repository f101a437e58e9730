/*
 * Password-change screen: three fields, each paired with a checkbox that toggles whether its text
 * is shown, and a confirm button that checks the new password was entered twice identically before
 * sending an "updatepass" request with the new and old passwords. An empty old password is
 * replaced with the derived no-password value for the "data" intent extra, so accounts created
 * without a password can still be changed. The confirm button stays disabled while a request is in
 * flight.
 */
package com.elmelix.bigimg.ui.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.PwdActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PwdActivity extends BaseActivity{

    PwdActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = PwdActivityBinding.inflate(getLayoutInflater());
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
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("修改密码");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        showInput(binding.etOldPwd);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        //设置显示隐藏功能
        setUI(binding.cbOldPwd, binding.etOldPwd);
        setUI(binding.cbPwd, binding.etPwd);
        setUI(binding.cbPwd2, binding.etPwd2);

        // Only the new password and its repeat are validated here; the old password may be empty
        // and is resolved in resetPwd. Example: "abc123" and "abc124" → mismatch toast, no
        // request.
        binding.tvSure.setOnClickListener(v -> {
            String oldPwd = binding.etOldPwd.getText().toString();
            String pwd = binding.etPwd.getText().toString();
            String pwd2 = binding.etPwd2.getText().toString();
            if (isEmpty(pwd)) {
                showShortToast("请填写新密码~");
                return;
            }
            if (isEmpty(pwd2)) {
                showShortToast("请填写新密码~");
                return;
            }
            if (!pwd.equals(pwd2)) {
                showShortToast("密码输入不一致，请重新输入~");
                return;
            }
            resetPwd(oldPwd, pwd);
        });
    }

    /**
     * Binds one checkbox to one field: checked shows the text as a visible password, unchecked
     * masks it again.
     */
    private void setUI(CheckBox cb, EditText et) {
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // current text.
            et.setSelection(et.getText().toString().length());
        });
    }

    private void resetPwd(String oldPwd, String pwd) {
        // Disabled to block repeat taps while the request is pending; both callbacks re-enable it
        // before doing anything else.
        binding.tvSure.setEnabled(false);
        if (isEmpty(oldPwd)) {
            // Derives the old password the same way LoginActivity and RegisterActivity derive it
            // for no-password accounts, from whatever the caller put in the "data" extra.
            oldPwd = LoginUtil.noPwdPassword(getIntent().getStringExtra("data"));
        }
        RetrofitUtil.getUserRequest().resetPwd("updatepass", PackageUtil.getPackageName(this), pwd, oldPwd).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.tvSure.setEnabled(true);
                try {
                    String data = response.body().string();
                    LogUtil.e(data);
                    ResultEntity entity = parseResult(data);
                    // A null from parseResult ends the handler without any toast.
                    if (null == entity) {
                        return;
                    }
                    if (entity.isSuccess()) {
                        showShortToast("修改成功~");
                    } else
                        entity.getError();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.tvSure.setEnabled(true);
                showShortToast(R.string.load_result_fail);
            }
        });
    }
}

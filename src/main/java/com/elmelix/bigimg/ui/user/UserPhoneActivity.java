/*
 * Edits the user's phone number, following the same steps as the nickname screen. The profile
 * arrives in the "data" extra and prefills the field. 完成 checks the number with
 * StringUtil.isPhoneNumberValid, then sends an update that keeps the sex, avatar and name from
 * that profile. Success closes the screen, and any failure shows a toast.
 */
package com.elmelix.bigimg.ui.user;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.UserPhoneActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.StringUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPhoneActivity extends BaseActivity {
    UserPhoneActivityBinding binding;


    /**
     * Profile passed by the launching screen, or null without the extra, in which case 完成 does
     * nothing.
     */
    private UserInfoEntity mData;

    @Override
    protected View getLayoutRes() {
        binding = UserPhoneActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();//设置系统状态栏背景色
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        // Needs UserInfoEntity to be Serializable for the extra to be read back.
        mData = (UserInfoEntity) getIntent().getSerializableExtra("data");
        if (mData != null) {
            binding.etPhone.setText(mData.getTel());
        }
        binding.includeToolbar.titleBar.setTitleText("设置手机号");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        binding.includeToolbar.titleBar.isShowRightTextView(true);
        binding.includeToolbar.titleBar.setRightText("完成");
        binding.includeToolbar.titleBar.setOnRightClickListener(v -> {
            if (mData == null) {
                return;
            }
            String phone = binding.etPhone.getText().toString();
            // Any number the validator rejects, including empty input, stops here with a prompt
            // and no request.
            if (!StringUtil.isPhoneNumberValid(phone)) {
                showShortToast("请输入手机号");
                return;
            }
            // Only the phone changes; the other three fields are resent from mData.
            updateUserInfo(mData.getSex(), mData.getUserpic(), mData.getName(), phone);

        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * 修改用户信息
     */
    private void updateUserInfo(int sex, String userPic, String name, String tel) {
        if (mData == null) {
            return;
        }
        RetrofitUtil.getUserRequest()
                .updateUserInfo("update", PackageUtil.getPackageName(this),
                        sex, userPic, name, tel)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String dataResult = response.body().string();
                            LogUtil.e(dataResult);
                            ResultEntity entity = parseResult(dataResult);
                            // Closing hands the refresh to whichever screen is resumed next.
                            if (entity.isSuccess()) {
                                showShortToast("修改成功");
                                finish();
                            } else {
                                entity.getError();
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Read errors, a null body and malformed JSON all end in the
                            // load-failure toast, and the screen stays open.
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

    @Override
    public void onViewClicked() {
        binding.imgClear.setOnClickListener(v -> {
            // Clears only the field; the stored number changes only through 完成.
            binding.etPhone.setText("");
        });
    }

    @Override
    protected void setData() {
    }
}

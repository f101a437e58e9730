/*
 * Edits the user's nickname. It takes the profile passed in the "data" extra, fills the field with
 * it and raises the keyboard. The 完成 button refuses an empty name and otherwise sends an update
 * that resends the sex, avatar and phone unchanged from that profile. On success the screen
 * closes, and the profile screen, which reloads on resume, shows the new name.
 */
package com.elmelix.bigimg.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.UserNameActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserNameActivity extends BaseActivity {
    UserNameActivityBinding binding;


    /**
     * Profile from the launching intent, or null when none was sent; every action then does
     * nothing.
     */
    private UserInfoEntity mData;

    @Override
    protected View getLayoutRes() {
        binding = UserNameActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();//设置系统状态栏背景色
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        // The extra is read as a Serializable, so UserInfoEntity must implement Serializable for
        // this cast to get a value.
        mData = (UserInfoEntity) getIntent().getSerializableExtra("data");
        if (mData != null) {
            binding.etNickname.setText(mData.getName());
        }
        binding.includeToolbar.titleBar.setTitleText("设置昵称");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        binding.includeToolbar.titleBar.isShowRightTextView(true);
        binding.includeToolbar.titleBar.setRightText("完成");
        binding.includeToolbar.titleBar.setOnRightClickListener(v -> {
            if (mData == null) {
                return;
            }
            String nickname = binding.etNickname.getText().toString();
            // Empty input is refused with a prompt before any request is made.
            if (isEmpty(nickname)) {
                showShortToast("请输入昵称");
                return;
            }
            updateUserInfo(mData.getSex(), mData.getUserpic(), nickname, mData.getTel());

        });
        // Focuses the field and asks for the keyboard so the user can type at once.
        showInput(binding.etNickname);
    }

    @Override
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the system may decline to show the keyboard.
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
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
                            // Closing is enough, because the previous screen fetches the profile
                            // again when it resumes.
                            if (entity.isSuccess()) {
                                showShortToast("修改成功");
                                finish();
                            } else {
                                entity.getError();
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Unlike the updater in UserInfoActivity, parse failures here also
                            // show a toast.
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
            // Clears only the text field; nothing is sent until 完成 is pressed.
            binding.etNickname.setText("");
        });
    }

    @Override
    protected void setData() {
    }
}

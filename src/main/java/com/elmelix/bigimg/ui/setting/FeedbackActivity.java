/*
 * Collects feedback text and an optional contact number and submits them with the package name,
 * version name and channel. The submit button starts disabled, and a TextWatcher enables it only
 * while the message is longer than five characters. The click handler shows a progress dialog,
 * sends the request and dismisses the dialog in both callbacks. A successful reply clears the
 * message, which in turn disables the button again.
 */
package com.elmelix.bigimg.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.FeedbackActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.widget.dialog.MyProgressDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    FeedbackActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding=FeedbackActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar,0,ScreenUtil.getStatusHeight(this),0,0);
        binding.includeToolbar.titleBar.setTitleText("意见反馈");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // Disabled until afterTextChanged sees enough text, so an empty form cannot be submitted
        // from the start.
        binding.tvFeedback.setEnabled(false);
        binding.etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold is strict: five characters keep the button disabled, six enable
                // it, and deleting back to five disables it again.
                if (s.length()>5){
                    binding.tvFeedback.setEnabled(true);
                }else {
                    binding.tvFeedback.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onViewClicked() {
        binding.tvFeedback.setOnClickListener(v -> {
            String feedback=binding.etMsg.getText().toString();
            // Guards the click itself, independent of the button state set by the watcher.
            if (isEmpty(feedback)){
                showShortToast("请输入反馈意见");
                return;
            }
            // The number may be empty; it is sent as typed with no validation.
            String tel=binding.etTel.getText().toString();
            // Created per click and closed in both callbacks, so it does not outlive the request.
            MyProgressDialog dialog=new MyProgressDialog(this,getResources().getString(R.string.hold_on));
            dialog.show();
            // The first argument is always an empty string; the rest are the contact, the message
            // and the app identifiers.
            RetrofitUtil.getUserRequest().feedback("",tel,feedback, PackageUtil.getPackageName(this),PackageUtil.getVersionName(this),PackageUtil.getChannel(this))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            dialog.dismiss();
                            try {
                                String result=response.body().string();
                                LogUtil.e(result);
                                ResultEntity resultEntity=parseResult(result);
                                if (resultEntity==null){
                                    return;
                                }
                                if (resultEntity.isSuccess()){
                                    // Clearing the text fires the watcher, which disables the
                                    // button until new feedback is typed.
                                    binding.etMsg.setText("");
                                    showShortToast("提交成功，感谢您的宝贵意见！");
                                }else {
                                    resultEntity.getError();
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException  e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Failure only closes the dialog; the message is kept so it can be
                            // sent again.
                            dialog.dismiss();
                        }
                    });
        });
    }

    @Override
    protected void setData() {

    }
}

/*
 * Asks the user to type a confirmation phrase, then sends an account-cancel request; on success it
 * resets the stored uid, calls the OnClose listener and closes. The positive button is the only
 * path to logout. dismiss also hides the keyboard, so closing by either button or after success
 * leaves no keyboard open. Back presses and outside touches are declined, so only the buttons or a
 * successful request close it.
 */
package com.elmelix.bigimg.ui.setting;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.CancelPopBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelPop extends BasePop {
    CancelPopBinding binding;
    public interface OnClose {
        void cancel();
    }

    public OnClose onClose;
    public CancelPop(Context context) {
        super(context);
        // Html.fromHtml renders the font tag so the phrase to type appears in color.
        binding.tvTitle.setText(Html.fromHtml("请在输入框中输入<font color='#7B68EE'>注销账户</font>完成注销"));
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = CancelPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.cancel_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth((int) (ScreenUtil.getScreenWidth(context)*.9));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvNeg.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvPos.setOnClickListener(v -> {
            // The comparison is exact, so a trailing space or any extra character shows the hint
            // toast instead of sending the request.
            String sure=binding.etSure.getText().toString();
            if (sure.equals("注销账户")) {
                logout();
            }else {
                showShortToast("请在输入框中输入“注销账户”~");
            }
        });

    }



    private void logout() {
        // Sends a fixed action string with the package name and runs asynchronously; the popup
        // stays open until the response arrives.
        RetrofitUtil.getUserRequest().cancel("zhuxiao", PackageUtil.getPackageName(getContext()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result=response.body().string();
                            LogUtil.e(result);
                            ResultEntity resultEntity=parseResult(result);
                            // A null parse result surfaces as NullPointerException and is caught:
                            // the popup says the request failed and stays open.
                            if (resultEntity.isSuccess()){
                                showShortToast("账户已注销~");
                                // The uid is reset before the listener is notified, so the
                                // listener runs after the stored uid has changed.
                                TokenUtil.setUid("");
                                if (onClose != null) {
                                    onClose.cancel();
                                }
                                dismiss();
                            }else {
                                resultEntity.getError();
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException  e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failure toasts and leaves the popup open for another try.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager imm=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(binding.etSure.getWindowToken(),0);
        }
    }

    public void setOnClose(OnClose callback) {
        onClose = callback;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchInside, boolean touchOutside) {
        return false;
    }
}

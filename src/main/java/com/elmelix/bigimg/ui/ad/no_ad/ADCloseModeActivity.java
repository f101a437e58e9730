/*
 * Screen that loads server data and reveals up to three sections: paid VIP, a sign-in earned by
 * watching reward videos, and a comment upload. On every onResume it resolves uid (cached, or
 * looked up by device id in getUid), then getAd fetches the price list, fills texts via setData
 * and runs three AdSwitchUtil checks. Each check may reveal its section, and the pay and sign
 * sections then start their own requests. Network callbacks write mDataAd, mDataPrice,
 * isSignEnable and signTime, and the click handlers in onViewClicked read them, so clicks that
 * arrive before the data has loaded are ignored or fall through to defaults.
 */
package com.elmelix.bigimg.ui.ad.no_ad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.AdCloseModeActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.ad.RewardVideoAD;
import com.elmelix.bigimg.ui.ad.entity.PriceEntity;
import com.elmelix.bigimg.ui.ad.entity.SignEntity;
import com.elmelix.bigimg.ui.ad.entity.VipGroupEntity;
import com.elmelix.bigimg.ui.ad.pay.PayModeActivity;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.ad.vip.VipContextPop;
import com.elmelix.bigimg.ui.setting.FeedbackActivity;
import com.elmelix.bigimg.ui.setting.VipContextActivity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.MobileInfoUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADCloseModeActivity extends BaseActivity {
    /**
     * Inflated in getLayoutRes; every other method reaches its views through this field.
     */
    AdCloseModeActivityBinding binding;
    private String uid;
    private String deviceId;
    /**
     * First element of the parsed price list, null until getAd succeeds; the comment click is
     * ignored while it is null.
     */
    private PriceEntity mDataAd;
    /**
     * First VipBean with dengji 3 from getPrice; the pay click does nothing while this is still
     * null.
     */
    private VipGroupEntity.VipBean mDataPrice;
    private long signTime = 0;// 签到时间，10位的时间戳
    private boolean isSignEnable = false;// 是否可以签到
    private boolean isAgree = false;// 是否同意协议

    @Override
    protected View getLayoutRes() {
        binding = AdCloseModeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // A top margin equal to the status bar height keeps the title bar from sitting under the
        // status bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("去广告");
        binding.includeToolbar.titleBar.isShowBackImageView(true);

        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // Underlines the feedback link text; anti-aliasing is set on the same Paint so the text
        // stays smooth.
        binding.tvFeedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvFeedback.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        // The whole loading chain reruns each time the screen returns to the foreground, so
        // sections, price and sign state are refetched after returning from payment, comment or
        // video screens.
        super.onResume();
        uid = TokenUtil.getUid();
        deviceId = MobileInfoUtil.getDeviceId();
        // Without a cached uid, getUid resolves one by device id and calls getAd itself when that
        // succeeds.
        if (isEmpty(uid)) {
            getUid();
        } else {
            getAd();
        }
    }

    private void getAd() {
        String channel = PackageUtil.getChannel(this);
        // Underscores are removed from the channel before sending, e.g. "abc_1" becomes "abc1".
        channel = channel.replace("_", "");
        RetrofitUtil.getUserRequest().getPrice(TokenUtil.getToken(uid), PackageUtil.getPackageName(this), channel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    LogUtil.e(body);
                    ResultEntity resultEntity = parseResult(body);
                    // A null parse result ends the callback silently, without the failure toast
                    // that onFailure shows.
                    if (resultEntity == null) return;
                    if (resultEntity.isSuccess()) {
                        Type type = new TypeToken<List<PriceEntity>>() {
                        }.getType();
                        List<PriceEntity> list = (List<PriceEntity>) parseData(body, type);
                        if (list == null) return;
                        // Only the first entry is used; an empty list leaves the screen unfilled
                        // and no sections are revealed.
                        if (list.size() > 0) {
                            mDataAd = list.get(0);
                            // setData must run before the section checks because each check may
                            // make a section visible that shows these texts.
                            setData();
                            initPrice();
                            initSign();
                            initComment();
                        }
                    } else {
                        resultEntity.getError();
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

    private void initComment() {
        // The comment section is made visible only when the switch reports isShow; otherwise it
        // keeps its layout visibility.
        new AdSwitchUtil(this, "20337", true, (configEntity, isShow) -> {
            if (isShow) binding.flComment.setVisibility(View.VISIBLE);
        });
    }


    private void initSign() {
        new AdSwitchUtil(this, "20336", true, (configEntity, isShow) -> {
            if (isShow) {
                binding.flSign.setVisibility(View.VISIBLE);
                // Sign data is fetched only after the sign section has been made visible.
                getSign();
            }
        });
    }

    // 获取签到数据
    private void getSign() {
        RetrofitUtil.getUserRequest().signList(TokenUtil.getToken(uid)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    LogUtil.e(body);
                    SignEntity resultEntity = GsonUtil.getInstance().fromJson(body, SignEntity.class);
                    // The info text uses getQdnum() as the required video count, and the counter
                    // is the results size over that count, e.g. 2 results and a count of 3 show
                    // "2/3".
                    binding.tvSignInfo.setText("观看" + resultEntity.getQdnum() + "次视频，完成签到");
                    binding.tvSignNum.setText(resultEntity.getResults().size() + "/" + resultEntity.getQdnum());
                    // Only the value 1 enables signing; any other value makes the sign click show
                    // the remaining-hours toast based on signTime.
                    isSignEnable = resultEntity.getQiandao() == 1;
                    signTime = resultEntity.getQdtime();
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


    private void initPrice() {
        new AdSwitchUtil(this, "20335", true, (configEntity, isShow) -> {
            if (isShow) {
                binding.flPay.setVisibility(View.VISIBLE);
                binding.llVipContext.setVisibility(View.VISIBLE);
                getPrice();
            }
        });
    }

    // 获取价格
    private void getPrice() {
        RetrofitUtil.getUserRequest().getVipInfo(TokenUtil.getToken(uid), PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    LogUtil.e(body);
                    Type type = new TypeToken<VipGroupEntity>() {
                    }.getType();
                    VipGroupEntity vipGroupEntity = GsonUtil.getInstance().fromJson(body, type);
                    if (vipGroupEntity == null) return;
                    // The first entry with dengji 3 wins; if none matches, mDataPrice stays null,
                    // the price text is not changed and the pay click is ignored.
                    for (VipGroupEntity.VipBean vipBean : vipGroupEntity.getResults()) {
                        if (vipBean.getDengji() == 3) {
                            mDataPrice = vipBean;
                            // "0.##" drops trailing zeros and keeps at most two decimals, e.g.
                            // 12.0 shows "12" and 9.90 shows "9.9".
                            DecimalFormat decimalFormat = new DecimalFormat("0.##");
                            binding.tvPrice.setText(decimalFormat.format(mDataPrice.getJiage()));
                            break;
                        }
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

    // 获取用户id
    private void getUid() {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    LogUtil.e(body);
                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity infoEntity = GsonUtil.getInstance().fromJson(body, type);
                    // A status of 0 stores the returned uid in the field and continues to getAd;
                    // any other status shows the server message as a toast and stops the chain.
                    if (infoEntity.getStatus() == 0) {
                        uid = infoEntity.getUid();
                        getAd();
                    } else {
                        showShortToast(infoEntity.getMsg());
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


    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {
        // mDataAd is assumed non-null here because getAd sets it just before calling this method.
        if (mDataAd.getFangan() == null) return;
        binding.tvTitle.setText(mDataAd.getFangan().getSpbiaoti());
        binding.tvInfo.setText(Html.fromHtml(mDataAd.getFangan().getSpmiaoshu()));

        binding.tvCommentTitle.setText(mDataAd.getFangan().getAnniu());
        binding.tvCommentInfo.setText(mDataAd.getFangan().getZhushi());
    }

    @Override
    protected void onViewClicked() {
        binding.tvVipContext.setOnClickListener(v -> startActivity(VipContextActivity.class));
        binding.imgVipContext.setOnClickListener(v -> {
            // The agreement flag and the checkbox image are flipped together, so the image always
            // mirrors isAgree.
            isAgree = !isAgree;
            if (isAgree) {
                binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
            } else {
                binding.imgVipContext.setImageResource(R.drawable.ic_chose);
            }
        });

        binding.flPay.setOnClickListener(v -> {
            if (!LoginUtil.isLogin(this)) return;
            if (mDataPrice == null) return;
            // Without agreement a popup is shown first; agreeing there both marks the agreement
            // and opens PayModeActivity, so the user does not tap pay twice.
            if (!isAgree) {
                VipContextPop vipContextPop = new VipContextPop(this);
                vipContextPop.setOnAgreeListener(() -> {
                    isAgree = true;
                    binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
                    Intent intent = new Intent(this, PayModeActivity.class);
                    intent.putExtra("data", mDataPrice);
                    startActivity(intent);
                });
                vipContextPop.showPopupWindow();
            } else {
                Intent intent = new Intent(this, PayModeActivity.class);
                intent.putExtra("data", mDataPrice);
                startActivity(intent);
            }
        });
        binding.flSign.setOnClickListener(v -> {
            if (!LoginUtil.isLogin(this)) return;
            if (isSignEnable) {
                showVideo();
            } else {
                // signTime holds seconds and is converted to milliseconds; adding 3599999 before
                // the integer division rounds the remaining time up to whole hours: 1 ms left
                // gives 1, 3600000 ms gives 1, 3600001 ms gives 2, and a time already past gives 0
                // or less.
                long signMillis = signTime * 1000L;
                int hours = (int) ((signMillis - System.currentTimeMillis() + 3599999L) / 3600000L);
                showShortToast("还有" + hours + "小时才能签到哦~");
            }
        });
        binding.flComment.setOnClickListener(v -> {
            // Guarded because the section can be tapped before getAd has stored the data passed to
            // CommentUploadActivity.
            if (mDataAd == null) return;
            Intent intent = new Intent(this, CommentUploadActivity.class);
            intent.putExtra("data", mDataAd);
            startActivity(intent);
        });
        binding.tvWx.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies a fixed text to the clipboard; the success toast appears only when the
            // clipboard service is available.
            ClipData mClipData = ClipData.newPlainText("Label", "sample_wx_id");
            if (cm != null) {
                cm.setPrimaryClip(mClipData);
                showShortToast("复制成功");
            }
        });
        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
    }

    private void showVideo() {
        // The sign button stays disabled while the reward video is pending, so repeated taps
        // cannot start several ads; both listener callbacks enable it again.
        binding.flSign.setEnabled(false);
        RewardVideoAD rewardVideoAD = new RewardVideoAD(this, "20374");
        rewardVideoAD.setOnAdListener(new RewardVideoAD.OnAdListener() {
            @Override
            public void onCloseAD() {
                binding.flSign.setEnabled(true);
                // The sign request is sent whenever the ad reports close; onNoAD only restores the
                // button.
                sign();
            }

            @Override
            public void onNoAD() {
                binding.flSign.setEnabled(true);
            }
        });
    }

    /**
     * 签到
     */
    private void sign() {
        RetrofitUtil.getUserRequest().sign(TokenUtil.getToken(uid)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LogUtil.e(response.body().string());
                    // The response body is only logged, and sign data is reloaded so the counter,
                    // isSignEnable and signTime reflect the new sign.
                    getSign();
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


}

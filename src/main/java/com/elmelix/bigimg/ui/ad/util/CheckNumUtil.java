/*
 * Checks whether the user still has free uses left for the feature named by key and reports the
 * answer through OnCheck. The constructor starts a chain of requests: getInfo finds the user, by
 * device id when no uid is stored or from the current user info otherwise, and checkNum then reads
 * the remaining count for that user's gid and key. Passing the threshold reports true; otherwise
 * isVipOpen reports false and, depending on the ad switch for slot 20338, opens VipInfoActivity or
 * shows a toast. Every failed request, unreadable reply or nonzero status reports false.
 */
package com.elmelix.bigimg.ui.ad.util;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.NumEntity;
import com.elmelix.bigimg.ui.ad.vip.VipInfoActivity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MobileInfoUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.util.ToastUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckNumUtil {
    private Activity activity;
    private String key;
    /**
     * Threshold: the check passes only when the server's remaining count is above num, so the
     * default 0 needs at least one use left.
     */
    private int num = 0;
    public OnCheck onCheck;

    public CheckNumUtil(Activity activity, String key, OnCheck onCheck) {
        this.activity = activity;
        this.key = key;
        // onCheck is set before getInfo because the request callbacks call it.
        this.onCheck = onCheck;

        getInfo();
    }

    //剩余次数不少于 max 时才通过
    public CheckNumUtil(Activity activity, String key, int max, OnCheck onCheck) {
        this.activity = activity;
        this.key = key;

        // With max 3, num is 2, so a remaining count of 3 passes and 2 does not: the count must be
        // at least max.
        num = max - 1;
        this.onCheck = onCheck;

        getInfo();
    }

    protected void getInfo() {
        String uid = TokenUtil.getUid();
        String deviceId = MobileInfoUtil.getDeviceId();
        // Without a stored uid the user is looked up by device id; with one, getUserInfo is used.
        // Both paths end in checkNum with the uid and gid from the server's reply.
        if (StringUtil.isEmpty(uid)) {
            getUid(deviceId);
        } else {
            getUserInfo();
        }
    }

    private void getUid(String deviceId) {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(activity), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                    if (entity.getStatus() == 0) {
                        checkNum(entity.getUid(), entity.getGid());
                    } else {
                        onCheck.check(false);
                        ToastUtil.showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    onCheck.check(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onCheck.check(false);
            }
        });
    }

    private void getUserInfo() {
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(activity)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                    if (entity.getStatus() == 0) {
                        checkNum(entity.getUid(), entity.getGid());
                    } else {
                        onCheck.check(false);
                        ToastUtil.showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    onCheck.check(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onCheck.check(false);
            }
        });
    }

    /**
     * 检测允许使用的次数
     */
    private void checkNum(String uid, String gid) {
        // TokenUtil.getToken gets the uid from the server reply, not the locally stored one, which
        // may be empty on the device-id path.
        RetrofitUtil.getUserRequest().getNum(TokenUtil.getToken(uid), gid, key).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    NumEntity entity = GsonUtil.getInstance().fromJson(result, NumEntity.class);
                    if (entity.getStatus() == 0) {
                        // getCishu is the remaining count compared with num; at or below num the
                        // free uses count as used up.
                        if (entity.getCishu() > num) {
                            onCheck.check(true);
                        } else {
                            isVipOpen();
                        }
                    } else {
                        onCheck.check(false);
                        ToastUtil.showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    onCheck.check(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onCheck.check(false);
            }
        });
    }

    private void isVipOpen() {
        // The caller gets false before the ad-switch request starts; that request only decides
        // what the user sees next.
        onCheck.check(false);
        // isVipAds false skips the VIP gate in ADUtil.isShowAD. canShow true opens the membership
        // page; false, which also covers a failed request, only shows a toast saying today's free
        // uses are gone.
        new AdSwitchUtil(activity, "20338", false, (entity, canShow) -> {
            if (canShow) {
                showBuyPop();
            } else {
                ToastUtil.showShortToast("今日免费次数已用完，请明天再来~");
            }
        });
    }

    /**
     * Shows a toast that names membership as an option, then opens VipInfoActivity with the
     * new-task flag.
     */
    private void showBuyPop() {
        ToastUtil.showShortToast("今日免费次数已用完，请开通会员或明天再来~");
        Intent intent = new Intent(activity, VipInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * check gets true only from checkNum's passing branch; every other path sends false, and
     * isVipOpen sends false before its own request.
     */
    public interface OnCheck {
        void check(boolean isOk);
    }
}

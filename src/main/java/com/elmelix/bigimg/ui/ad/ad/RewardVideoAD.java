/*
 * Loads and then at once shows a rewarded video for one position id, using whichever of three ad
 * SDKs the configuration picks. Construction starts the chain check, loadAD, AdSwitchUtil callback
 * and initAD. initAD routes on the entity name to getHW, getCSJ or getGDT, and each of these loads
 * an ad and starts showing it from its own load or cache callback. token and key are sent to every
 * SDK as user id and custom data. The caller hears back only through OnAdListener: onNoAD for a
 * missing entity, empty ids or reported errors, and onCloseAD when the video is dismissed. Reward
 * callbacks are never forwarded.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.app.Activity;
import android.os.Bundle;

import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfConstant;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.util.ADUtil;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

/*
 * 激励视频广告
 */
public class RewardVideoAD {
    /**
     * Host for loading and showing in all three branches. Its application context is given to
     * AdSwitchUtil and to the CSJ native.
     */
    private Activity activity;
    /**
     * Set only when AdSwitchUtil reports success; null makes initAD return at once. Its oid is
     * passed to ADUtil.update when an ad is shown.
     */
    private ADEntity adEntity;
    /**
     * Each use is null-checked, so results that arrive before setOnAdListener is called are
     * dropped silently.
     */
    public OnAdListener adListener;

    /**
     * initAD fills only the pair for the chosen branch from the entity; the other pairs keep their
     * initial values.
     */
    private String appIdHW = "";
    private String posIdHW = "";

    private String appIdCSJ = "";
    private String posIdCSJ = "";

    private String appIdGDT = "";
    private String posIdGDT = "";
    /**
     * Kept in a field because its own load listener reads it back in onADLoad. It is assigned
     * before loadAD is called.
     */
    private com.qq.e.ads.rewardvideo.RewardVideoAD rewardVideoAD;

    /**
     * token and key change only through the four-argument constructor and are passed to every SDK
     * request as user id and custom or extra data.
     */
    private String token = "";
    private String key = "";

    // 是否是第一次出现错误
    private boolean isFirstError = true;

    /**
     * A shown-then-dismissed video yields only onCloseAD; there is no success or reward callback.
     */
    public interface OnAdListener {
        void onNoAD();

        void onCloseAD();
    }

    /**
     * Returns this so it can be chained onto the constructor call.
     */
    public RewardVideoAD setOnAdListener(OnAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    /**
     * Starts loading immediately; token and key keep their initial values.
     */
    public RewardVideoAD(Activity activity, String posId) {
        this.activity = activity;
        check(posId);
    }

    /**
     * userId and customData are stored before check runs so they reach the SDK request.
     */
    public RewardVideoAD(Activity activity, String posId, String userId, String customData) {
        this.activity = activity;
        this.token = userId;
        this.key = customData;
        check(posId);
    }

    private void check(String posId) {
        // Nothing is loaded and no listener is called while the stored flag show_private is true,
        // which is also its value when unset.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }

        // A NullPointerException thrown while starting the load is printed and swallowed, so the
        // constructor does not throw it and the listener is not told.
        try {
            loadAD(posId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadAD(String posId) {
        // AdSwitchUtil returns the chosen entity and a success flag; on failure the caller gets
        // onNoAD and initAD is not reached.
        new AdSwitchUtil(activity.getApplicationContext(), posId, true, (adEntity, boo) -> {
            if (boo) {
                this.adEntity = adEntity;
                initAD();
            } else {
                if (adListener != null) {
                    adListener.onNoAD();
                }
            }
        });
    }

    /**
     * Routes on the entity name. A name that matches none of the three strings does nothing and
     * sends no callback. Each branch copies appid and gid into its own pair before calling its
     * loader.
     */
    public void initAD() {
        if (adEntity == null) {
            return;
        }

        if (adEntity.getName().equals("华为")) {
            this.appIdHW = adEntity.getAppid();
            this.posIdHW = adEntity.getGid();
            getHW();
        } else if (adEntity.getName().equals("穿山甲")) {
            this.appIdCSJ = adEntity.getAppid();
            this.posIdCSJ = adEntity.getGid();
            getCSJ();
        } else if (adEntity.getName().equals("广点通")) {
            this.appIdGDT = adEntity.getAppid();
            this.posIdGDT = adEntity.getGid();
            getGDT();
        }
    }

    // 华为激励视频广告
    private void getHW() {
        // Only the position id is checked in this branch; the app id is stored but not used here.
        if (StringUtil.isEmpty(posIdHW)) {
            if (adListener != null) {
                adListener.onNoAD();
            }
            return;
        }

        RewardAd rewardAd = new RewardAd(activity, posIdHW);

        rewardAd.setUserId(token); // 服务器会在回调中携带该参数
        rewardAd.setData(key); // 服务器会在回调中携带该参数

        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                LogUtil.e("HW onRewardAdFailedToLoad errorCode is :" + errorCode);
                if (adListener != null) {
                    adListener.onNoAD();
                }
            }

            @Override
            public void onRewardedLoaded() {
                LogUtil.i("onRewardedLoaded");

                // Showing starts straight from the load callback, with the RewardAd captured from
                // the enclosing method.
                rewardAdShow(rewardAd);
            }
        };

        rewardAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
    }

    // 广告展示
    private void rewardAdShow(RewardAd rewardAd) {
        // If the ad is not loaded the method returns without notifying adListener.
        if (!rewardAd.isLoaded()) {
            return;
        }

        // This branch reports to ADUtil.update with code 3 before show is called. The other two
        // branches report from their on-show callbacks, with codes 2 and 1.
        ADUtil.update(adEntity.getOid(), 3);

        RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
            @Override
            public void onRewardAdOpened() {
                LogUtil.i("onRewardAdOpened");
            }

            @Override
            public void onRewardAdFailedToShow(int errorCode) {
                LogUtil.e("HW onRewardAdFailedToShow errorCode is :" + errorCode);
                // A show failure reaches the caller as onNoAD, the same as a load failure.
                if (adListener != null) {
                    adListener.onNoAD();
                }
            }

            @Override
            public void onRewardAdClosed() {
                LogUtil.i("onRewardAdClosed");
                if (adListener != null) {
                    adListener.onCloseAD();
                }
            }

            @Override
            public void onRewarded(Reward reward) {
                // The reward is only logged and is not passed to adListener.
                LogUtil.i("onRewarded");
            }
        };

        rewardAd.show(activity, rewardAdStatusListener);
    }

    // 穿山甲激励视频广告
    private void getCSJ() {
        // Both the app id and the position id must be non-empty here.
        if (StringUtil.isEmpty(appIdCSJ) || StringUtil.isEmpty(posIdCSJ)) {
            if (adListener != null) {
                adListener.onNoAD();
            }
            return;
        }

        // The native comes from TTAdManagerHolder.get(); this class never calls
        // TTAdManagerHolder.init itself.
        TTVfNative mTTAdNative = TTAdManagerHolder.get().createVfNative(activity.getApplicationContext());
        // The request carries token as user id and key as media extra, and is marked as a preload.
        mTTAdNative.loadRdVideoVr(new VfSlot.Builder()
                        .setCodeId(posIdCSJ)//广告位id
                        .setExpressViewAcceptedSize(500, 500)
                        .setUserID(token)//用户id
                        .setMediaExtra(key) //附加参数
                        .setOrientation(1)//期望视频的播放方向
                        .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                        .build(),
                new TTVfNative.RdVideoVfListener() {

                    @Override
                    public void onError(int code, String message) {
                        LogUtil.e(String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", code, message));
                        if (adListener != null) {
                            adListener.onNoAD();
                        }
                    }

                    @Override
                    public void onRdVideoCached() {
                        // This no-argument cached callback only logs; display waits for the
                        // overload below that receives the video object.
                        LogUtil.e("Callback --> onRewardVideoAdLoad");
                    }

                    /**
                     * Vr模板广告加载回调
                     */
                    @Override
                    public void onRdVideoVrLoad(TTRdVideoObject ttRewardVideoAd) {
                        // Loading alone does not show the ad; only the cached callback with the
                        // object does.
                        LogUtil.e("Callback --> onRewardVideoAdLoad");
                    }

                    @Override
                    public void onRdVideoCached(TTRdVideoObject ttRewardVideoAd) {
                        LogUtil.e("Callback --> onRewardVideoCached");

                        // Showing starts only once the SDK reports this video object as cached.
                        showCSJAd(ttRewardVideoAd);
                    }
                });
    }

    // 穿山甲广告展示
    private void showCSJAd(TTRdVideoObject ttAd) {
        //设置广告互动监听回调
        ttAd.setRdVrInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {
            @Override
            public void onShow() {
                // Reports the display with code 2 from the show callback.
                ADUtil.update(adEntity.getOid(), 2);
            }

            @Override
            public void onClose() {
                // Closing is the only event this listener forwards to the caller.
                if (adListener != null) {
                    adListener.onCloseAD();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoBarClick() {
            }

            @Override
            public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // The verify result is only logged; nothing here grants or forwards the reward.
                String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                LogUtil.e("Callback --> " + logString);
            }
        });

        //再看一次激励视频的监听回调
        ttAd.setRewardPlayAgainInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoBarClick() {
            }

            @Override
            public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // The play-again listener forwards nothing: its onShow and onClose are empty, so a
                // replay neither reports to ADUtil nor calls adListener.
                String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                LogUtil.e("Callback --> " + logString);
            }
        });
        // Every download callback is empty, so download progress is neither logged nor reported.
        ttAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
        // Shows in the held Activity with a custom scene and a scene label string.
        ttAd.showRdVideoVr(activity, TTVfConstant.RitScenes.CUSTOMIZE_SCENES, "免费获取次数");
    }

    // 广点通激励视频广告
    private void getGDT() {
        // As in getCSJ, both ids must be non-empty.
        if (StringUtil.isEmpty(appIdGDT) || StringUtil.isEmpty(posIdGDT)) {
            if (adListener != null) {
                adListener.onNoAD();
            }
            return;
        }

        rewardVideoAD = new com.qq.e.ads.rewardvideo.RewardVideoAD(activity, posIdGDT, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtil.e("onADLoad load ad success");
                // The ad is shown only if it has not been shown yet and is still valid. In either
                // other case a message is logged and adListener gets no call.
                if (!rewardVideoAD.hasShown()) { //判断此激励广告是否已经展示过
                    // 判断广告是否仍然有效
                    if (rewardVideoAD.isValid()) {
                        rewardVideoAD.showAD();
                    } else {
                        LogUtil.i("激励视频广告已过期，请再次请求广告后进行广告展示！");
                    }
                } else {
                    LogUtil.i("此条广告已经展示过，请再次请求广告后进行广告展示！");
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.i("onVideoCached");
            }

            @Override
            public void onADShow() {
                // Reports the display with code 1.
                ADUtil.update(adEntity.getOid(), 1);
                LogUtil.i("onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtil.i("onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The reward map is only logged.
                LogUtil.i("onReward");
            }

            @Override
            public void onADClick() {
                LogUtil.i("onADClick");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.i("onVideoComplete");
            }

            @Override
            public void onADClose() {
                LogUtil.i("onADClose");
                if (adListener != null) {
                    adListener.onCloseAD();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtil.e(String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                // Every SDK error reported here becomes onNoAD.
                if (adListener != null) {
                    adListener.onNoAD();
                }
            }
        });
        // These options are set before loadAD, so the user id and custom data accompany this
        // request.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(token) // 此userID会在回调中携带，用来标识用户
                .setCustomData(key) // 透传至服务端的自定义信息
                .build());
        rewardVideoAD.loadAD();
    }
}

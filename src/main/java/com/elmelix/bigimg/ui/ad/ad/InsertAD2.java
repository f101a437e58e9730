/*
 * Loads one interstitial ad and, if asked, shows it, from whichever of three ad networks the
 * ADEntity chosen by AdSwitchUtil names. Control runs constructor, then check, loadAD, the
 * AdSwitchUtil callback, initAD, and then getHW, getCSJ or getGDT. Each network's load callback
 * calls its showAD_* method when isShow is set; otherwise the caller shows the ad later, using
 * getAdType to pick the method. Results reach OnAdListener: onNoAD on failure, onHideAD when the
 * switch says no, and onCloseAD after the ad is dismissed. The listener is read only when a
 * callback fires, so events before setOnAdListener runs are not reported.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.app.Activity;

import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfConstant;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.util.ADUtil;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class InsertAD2 {

    private Activity activity;
    private ADEntity adEntity;
    /**
     * When true, the network callback shows the ad as soon as it is ready; when false, the caller
     * must call the matching showAD_* method itself.
     */
    private boolean isShow = true;
    public OnAdListener adListener;
    /**
     * Set to 1 for the Huawei ad, 2 for the CSJ ad once cached, and 0 for GDT at load, then 3 once
     * GDT receives an ad. It stays at its old value until the relevant callback runs.
     */
    private int adType = 0;
    /**
     * Kept for closeAD, which builds preference keys from it.
     */
    private String id;

    /**
     * Uses the default isShow of true, so the ad is shown as soon as it loads.
     */
    public InsertAD2(Activity activity, String id) {
        this.activity = activity;
        check(id);
    }

    /**
     * @param activity activity
     * @param id       id
     * @param show     加载完成后是否立即展示
     */
    public InsertAD2(Activity activity, String id, boolean show) {
        this.activity = activity;
        isShow = show;
        check(id);
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Nothing loads while the "show_private" preference is true, and that preference defaults to
     * true when unset. A NullPointerException thrown while the load starts is printed and
     * swallowed, so no listener method is called.
     */
    private void check(String id) {
        if (MainUtil.getInstance().getBoolean("show_private", true))
            return;
        try {
            loadAD(id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id must be stored before the switch callback fires, because closeAD later builds its
     * keys from it.
     */
    private void loadAD(String id) {
        this.id = id;
        // The callback gets the chosen entity and a flag: on success the entity is kept for initAD
        // and for the later ADUtil.update calls, and otherwise the caller is told to hide the ad
        // slot.
        new AdSwitchUtil(activity.getApplicationContext(), id, true, (adEntity, ok) -> {
            if (ok) {
                InsertAD2.this.adEntity = adEntity;
                initAD();
            } else {
                hideAD();
            }
        });
    }

    /*--------请求广告信息--------*/

    private String appIdHW = "";
    private String posIdHW = "";

    private String appIdCSJ = "";
    private String posIdCSJ = "";

    private String appIdGDT = "";
    private String posIdGDT = "";

    public void initAD() {
        // A missing entity or any status other than 0 counts as no ad.
        if (adEntity == null || adEntity.getStatus() != 0) {
            noAD();
            return;
        }
        // The entity name picks the network. A name matching none of the three branches starts no
        // load and calls no listener method.
        if (adEntity.getName().equals("华为")) {
            appIdHW = adEntity.getAppid();
            posIdHW = adEntity.getGid();
            getHW();
        } else if (adEntity.getName().equals("穿山甲")) {
            appIdCSJ = adEntity.getAppid();
            posIdCSJ = adEntity.getGid();
            getCSJ();
        } else if (adEntity.getName().equals("广点通")) {
            appIdGDT = adEntity.getAppid();
            posIdGDT = adEntity.getGid();
            getGDT();
        }
    }

    /*--------华为广告--------*/

    private InterstitialAd interstitialAd;

    /**
     * Only the position id is checked here, since the Huawei load path reads only posIdHW.
     */
    private void getHW() {
        if (StringUtil.isEmpty(posIdHW)) {
            noAD();
            return;
        }
        adType = 1;
        // The application context is passed to the ad object, while showing it later uses the
        // Activity.
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdId(posIdHW);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtil.i("Ad loaded");
                // The ad is shown from this callback only when isShow is set; otherwise
                // interstitialAd stays loaded for a later showAD_HW call.
                if (isShow)
                    showAD_HW();
            }

            @Override
            public void onAdFailed(int errorCode) {
                LogUtil.e("Ad load failed with error code: " + errorCode);
                noAD();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LogUtil.i("Ad closed");
                closeAD();
            }

            @Override
            public void onAdClicked() {
                LogUtil.i("onAdClicked");
                super.onAdClicked();
            }

            @Override
            public void onAdOpened() {
                LogUtil.d("onAdOpened");
                super.onAdOpened();
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }


    /*--------穿山甲广告--------*/

    private TTFullVideoObject mTTAd;

    private void getCSJ() {
        // CSJ needs both the app id and the position id; if either is empty, no request is made.
        if (StringUtil.isEmpty(appIdCSJ) || StringUtil.isEmpty(posIdCSJ)) {
            noAD();
            return;
        }
        // A fresh native loader is made on each request.
        TTVfNative mTTVfNative = TTAdManagerHolder.get().createVfNative(activity.getApplicationContext());
        mTTVfNative.loadFullVideoVs(new VfSlot.Builder()
                        .setCodeId(posIdCSJ)
                        .setExpressViewAcceptedSize(500, 500)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build(),
                new TTVfNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.e(String.format(Locale.getDefault(), "CSJ onError, error code: %d, error msg: %s",
                                code, message));
                        noAD();
                    }

                    // The load callback is left empty, so nothing happens until the video is
                    // cached; only the cached overload below prepares and shows the ad.
                    @Override
                    public void onFullVideoVsLoad(TTFullVideoObject ad) {
                    }

                    @Override
                    public void onFullVideoCached() {
                    }

                    @Override
                    public void onFullVideoCached(TTFullVideoObject ad) {
                        // initCSJAd must run before showAD_CSJ, because it sets mTTAd, which
                        // showAD_CSJ checks for null.
                        initCSJAd(ad);
                        if (isShow)
                            showAD_CSJ();
                    }
                });
    }

    /**
     * Besides storing the ad and setting adType to 2, attaches the listener that reports the show
     * through ADUtil.update with code 2 and fires closeAD when the ad is dismissed. The download
     * callbacks are all no-ops.
     */
    private void initCSJAd(TTFullVideoObject ad) {
        adType = 2;
        mTTAd = ad;
        mTTAd.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {
            @Override
            public void onShow() {
                LogUtil.i("广告展示");
                // adEntity is read when the ad is shown, so it must still be the entity that
                // started this load.
                ADUtil.update(adEntity.getOid(), 2);
            }

            @Override
            public void onVideoBarClick() {
                LogUtil.i("广告被点击");
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onClose() {
                LogUtil.i("广告关闭");
                closeAD();
            }
        });
        mTTAd.setDownloadListener(new TTAppDownloadListener() {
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
    }

    /*--------广点通广告--------*/

    private UnifiedInterstitialAD iad;// 插屏广告

    private void getGDT() {
        if (StringUtil.isEmpty(appIdGDT) || StringUtil.isEmpty(posIdGDT)) {
            noAD();
            return;
        }
        // adType is 0 until onADReceive raises it to 3, so getAdType returns 0 while the GDT ad is
        // still loading.
        adType = 0;
        iad = getIAD();
        // 配置参数:非必须步骤
        setVideoOption();
        // 请求广告，调用完成后，不会立即展示广告
        iad.loadAD();
    }

    // 获取插屏广告实例，不存在时创建
    private UnifiedInterstitialAD getIAD() {
        // An existing instance is reused with its listeners and first posIdGDT, so a later GDT
        // load keeps the old position id.
        if (iad != null) {
            return iad;
        }
        // The Activity itself, not the application context, is passed to this network's ad object.
        iad = new UnifiedInterstitialAD(activity, posIdGDT, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // 受模板广告机制的影响，仅在onRenderSuccess回调之后，证明广告有效，再进行广告展示
                adType = 3;
                LogUtil.i("onADReceive");
            }

            @Override
            public void onVideoCached() {
                LogUtil.i("onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                noAD();
            }

            @Override
            public void onADOpened() {
                LogUtil.i("onADOpened");
            }

            @Override
            public void onADExposure() {
                // Exposure, not the show call, is what gets recorded for this network, with code
                // 1.
                ADUtil.update(adEntity.getOid(), 1);
                LogUtil.i("onADExposure");
            }

            @Override
            public void onADClicked() {
                LogUtil.i("onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                LogUtil.i("onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                LogUtil.i("onADClosed");
                closeAD();
            }

            @Override
            public void onRenderSuccess() {
                LogUtil.i("onRenderSuccess");
                // 受模板广告机制的影响，在success回调之后，证明广告有效，此时再进行广告展示
                if (isShow)
                    showAD_GDT();
            }

            @Override
            public void onRenderFail() {
                LogUtil.i("onRenderFail");
                // A render failure is reported the same way as a load failure.
                noAD();
            }
        });
        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtil.i("onVideoInit");
            }

            @Override
            public void onVideoLoading() {
                LogUtil.i("onVideoLoading");
            }

            @Override
            public void onVideoReady(long l) {
                LogUtil.i("onVideoReady");
            }

            @Override
            public void onVideoStart() {
                LogUtil.i("onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtil.i("onVideoPause");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.i("onVideoComplete");
            }

            @Override
            public void onVideoError(AdError error) {
                LogUtil.i("onVideoError:" + error.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                LogUtil.i("onVideoPageOpen");
            }

            @Override
            public void onVideoPageClose() {
                LogUtil.i("onVideoPageClose");
            }
        });
        return iad;
    }

    /**
     * Auto-play policy 1 with muted audio, and videos capped at a maximum duration of 60 as this
     * SDK measures it. It must run after getIAD, because it uses iad directly.
     */
    private void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        iad.setVideoOption(builder.setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build());
        iad.setMaxVideoDuration(60);
    }

    // 展示广告--广点通
    public void showAD_GDT() {
        // Showing on a finishing Activity is skipped without calling any listener method.
        if (activity.isFinishing())
            return;
        if (iad != null)
            iad.show();
    }

    // 关闭广告--广点通
    private void closeGDT() {
        if (iad != null)
            iad.close();
    }

    /**
     * Showing only when isLoaded is true avoids showing before onAdLoaded has fired. The use is
     * recorded right after show is called, with code 3.
     */
    public void showAD_HW() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(activity);
            ADUtil.update(adEntity.getOid(), 3);
        } else {
            LogUtil.e("Ad did not load");
        }
    }

    /**
     * Does nothing if no ad has been cached yet, and unlike showAD_GDT it does not check whether
     * the Activity is finishing.
     */
    public void showAD_CSJ() {
        if (mTTAd != null) {
            mTTAd.showFullVideoVs(activity, TTVfConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    private void hideAD() {
        // Called only when AdSwitchUtil reports failure; the caller decides what hiding means.
        if (adListener != null) adListener.onHideAD();// 需要自行处理
    }

    private void closeAD() {
        // Records the close time and resets the count under keys built from the id; for id "home"
        // the keys are "ad_time_home" and "ad_num_home". These writes happen even when no listener
        // is set.
        MainUtil.getInstance().putString("ad_time_" + id, DateTimeUtil.getCurrentTime());
        MainUtil.getInstance().putInt("ad_num_" + id, 0);
        if (adListener != null) {
            adListener.onCloseAD();
        }
    }

    private void noAD() {
        if (adListener != null) {
            adListener.onNoAD();
        }
    }

    /**
     * Returns this so the listener can be chained right after the constructor.
     */
    public InsertAD2 setOnAdListener(OnAdListener onAdListener) {
        this.adListener = onAdListener;
        return this;
    }

    public interface OnAdListener {
        void onHideAD();

        void onCloseAD();

        void onNoAD();
    }
}

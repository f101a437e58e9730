/*
 * Loads one feed-style ad into a caller-supplied container, picking the ad SDK from the ADEntity
 * that AdSwitchUtil returns. If the switch reports false, the container gets the optional
 * defaultView instead. Each SDK path follows the same route: request the ad, receive it in a
 * callback, replace the container's children with the ad view, and report to ADUtil.update with a
 * path-specific code. The constructor starts loading. The container, defaultView, adEntity and
 * each SDK's current ad object are shared by all the callbacks. destroy() releases whichever ad
 * objects have been set.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfDislike;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.util.ADUtil;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

/**
 * 信息流广告
 */
public class BannerInfoAD {

    private Activity activity;
    private ViewGroup container;
    /**
     * Set only when the switch callback reports true. initAD and the success and exposure
     * callbacks read its oid.
     */
    private ADEntity adEntity;

    /**
     * No fallback view is set here, so a switched-off ad or a dislike leaves the container empty.
     */
    public BannerInfoAD(Activity activity, String oid, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        check(oid);
    }

    public BannerInfoAD(Activity activity, String oid, ViewGroup container, View view) {
        this.activity = activity;
        this.container = container;
        this.defaultView = view;
        check(oid);
    }

    /**
     * The preference defaults to true when it is unset, so loading only happens once
     * "show_private" has been stored as false; otherwise the container is left untouched. A
     * NullPointerException raised while starting the load is printed and swallowed.
     */
    private void check(String oid) {
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }

        try {
            loadAD(oid);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadAD(String oid) {
        // The callback receives the entity and a flag. On false, the container is emptied and then
        // shows defaultView if one was given.
        new AdSwitchUtil(activity.getApplicationContext(), oid, true, (adEntity, b) -> {
            if (b) {
                this.adEntity = adEntity;
                initAD();
            } else {
                container.removeAllViews();
                if (defaultView != null) {
                    container.addView(defaultView);
                }
            }
        });
    }

    /**
     * Dispatches on an exact match of the entity's name string; any other name loads nothing. The
     * ids are copied into the per-SDK fields that the get methods validate, so calling this again
     * re-requests an ad from the same SDK.
     */
    public void initAD() {
        if (adEntity == null) return;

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

    //华为信息流广告
    private String appIdHW = "";
    private String posIdHW = "";
    private NativeAd globalNativeAd;
    /**
     * Fallback view, set only by the four-argument constructor. It is shown when the switch is off
     * and when an ad is disliked on the HMS or bykv path.
     */
    private View defaultView;

    /**
     * Only the position id is checked; the app id is stored but this request does not use it. A
     * failed load is only logged, so whatever the container held before stays.
     */
    private void getHW() {
        if (StringUtil.isEmpty(posIdHW)) {
            return;
        }

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity.getApplicationContext(), posIdHW);
        builder.setNativeAdLoadedListener(nativeAd -> showNativeAd(nativeAd))
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int error) {
                        LogUtil.e(String.format(Locale.getDefault(), "HW onError, error code: %d", error));
                    }
                });
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(true).build();
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(true)
                .setChoicesPosition(1)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();
        NativeAdLoader adLoader = builder
                .setNativeAdOptions(adConfiguration)
                .build();
        adLoader.loadAd(new AdParam.Builder()
                .build());
    }

    /**
     * Destroys the previously held ad before storing the new one, so at most one HMS ad is held at
     * a time.
     */
    private void showNativeAd(NativeAd nativeAd) {
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        globalNativeAd = nativeAd;

        // Reads globalNativeAd when the dislike fires, so it always acts on the latest ad. With no
        // reasons, the ad is swapped for the fallback at once; otherwise the reason dialog handles
        // removal.
        DislikeAdListener dislikeAdListener = () -> {
            if (globalNativeAd.getDislikeAdReasons().size() == 0) {
                LogUtil.i("onAdDisliked");
                container.removeAllViews();
                if (defaultView != null) {
                    container.addView(defaultView);
                }
            } else {
                new DislikeDialog(activity, globalNativeAd, container).showPopupWindow();
            }
        };

        View adView = createNativeView(nativeAd, container, dislikeAdListener);
        // An unsupported creative type yields null, so the container keeps its old content and
        // nothing is reported.
        if (adView != null) {
            container.removeAllViews();
            container.addView(adView);
            ADUtil.update(adEntity.getOid(), 3);
        }
    }

    @Nullable
    private View createNativeView(final NativeAd nativeAd, ViewGroup container, DislikeAdListener dislikeAdListener) {
        // Maps pairs of creative-type codes to a NativeViewFactory layout. For example, 7 and 107
        // both give the small-image view; a code outside the listed cases returns null.
        int createType = nativeAd.getCreativeType();
        LogUtil.i("Native ad createType is " + createType);
        switch (createType) {
            case 2:
            case 102:
                return NativeViewFactory.createImageOnlyAdView(nativeAd, container, dislikeAdListener);
            case 7:
            case 107:
                return NativeViewFactory.createSmallImageAdView(nativeAd, container, dislikeAdListener);
            case 103:
            case 106:
                return NativeViewFactory.createAppDownloadButtonAdView(nativeAd, container, dislikeAdListener);
            case 3:
            case 6:
                return NativeViewFactory.createMediumAdView(nativeAd, container, dislikeAdListener);
            case 8:
            case 108:
                return NativeViewFactory.createThreeImagesAdView(nativeAd, container, dislikeAdListener);
            default:
                return null;
        }
    }


    //穿山甲信息流广告
    private String appIdCSJ = "";
    private String posIdCSJ = "";
    private TTNtExpressObject mTTAd;

    /**
     * Both ids must be non-empty even though only the position id goes into the slot.
     */
    private void getCSJ() {
        if (StringUtil.isEmpty(appIdCSJ) || StringUtil.isEmpty(posIdCSJ)) {
            return;
        }

        //创建信息流广告Native
        TTVfNative vfNative = TTAdManagerHolder.get().createVfNative(activity.getApplicationContext());
        //创建广告请求参数
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(posIdCSJ) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(900, 0) //期望模板广告view的size
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求为预加载
                .build();
        //请求广告
        vfNative.loadNtExpressVn(vfSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e(String.format(Locale.getDefault(), "CSJ onError, error code: %d, error msg: %s", code, msg));
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                if (ads == null || ads.isEmpty()) {
                    LogUtil.e("on onNativeExpressAdLoad: ad is null!");
                    return;
                }
                // Only the first returned ad is used. Its slide interval is 30 * 1000 = 30000 ms.
                TTNtExpressObject ttNativeExpressAd = ads.get(0);
                ttNativeExpressAd.setSlideIntervalTime(30 * 1000);
                // showCSJ runs before render() so that the interaction listener is already
                // attached when the render result arrives.
                showCSJ(ttNativeExpressAd);
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * The container is swapped only on render success, not when the ad loads. Ads whose
     * interaction type is not 4 return early and get no download listener.
     */
    private void showCSJ(TTNtExpressObject ttNativeExpressAd) {
        mTTAd = ttNativeExpressAd;
        mTTAd.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
            @Override
            public void onClicked(View view, int type) {
                LogUtil.i("广告被点击");
            }

            @Override
            public void onShow(View view, int type) {
                LogUtil.i("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.i("msg:" + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.i("渲染成功");
                ADUtil.update(adEntity.getOid(), 2);
                container.removeAllViews();
                container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ttNativeExpressAd);
        //可选，下载监听设置（交互类型4为下载）
        if (mTTAd.getInteractionType() != 4) {
            return;
        }
        ttNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtil.i("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtil.i("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.i("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.i("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtil.i("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtil.i("点击安装");
            }
        });
    }

    // 标志位，防止重复输出下载中日志
    private boolean mHasShowDownloadActive = false;

    /**
     * Any selected reason replaces the ad with defaultView, or leaves the container empty if there
     * is none. onShow and onCancel do nothing.
     */
    private void bindDislike(TTNtExpressObject ad) {
        ad.setDislikeCallback(activity, new TTVfDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();
                if (defaultView != null) {
                    container.addView(defaultView);
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }

    //广点通信息流广告
    private String appIdGDT = "";
    private String posIdGDT = "";
    private NativeExpressADView nativeExpressADView;

    /**
     * Requests one ad, per loadAD(1). Unlike the bykv path, the view is added to the container
     * right after render() is called, without waiting for onRenderSuccess.
     */
    private void getGDT() {
        if (StringUtil.isEmpty(appIdGDT) || StringUtil.isEmpty(posIdGDT)) {
            return;
        }

        ADSize adSize = new ADSize(-1, -2);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, posIdGDT, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtil.i("onADLoaded: " + adList.size());
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                // Only the first view is taken, and adList is not checked for emptiness before
                // this call.
                nativeExpressADView = adList.get(0);
                int patternType = nativeExpressADView.getBoundData().getAdPatternType();
                // 视频类广告
                if (patternType == 2) {
                    // Only video-pattern ads get the shared media listener, which only logs.
                    nativeExpressADView.setMediaListener(mediaListener);
                }
                nativeExpressADView.render();

                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtil.i("onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtil.i("onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtil.i("onADExposure");
                // Exposure, not load or render, is what reports to ADUtil on this path.
                ADUtil.update(adEntity.getOid(), 1);
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtil.i("onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtil.i("onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtil.i("onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
            }
        });
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        nativeExpressAD.loadAD(1);
    }

    /**
     * A single listener shared by every video ad this instance shows. Its callbacks only log
     * playback state.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {
            LogUtil.i("onVideoInit: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            LogUtil.i("onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
            LogUtil.i("onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            LogUtil.i("onVideoStart: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            LogUtil.i("onVideoPause: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            LogUtil.i("onVideoComplete: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {
            LogUtil.i("onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            LogUtil.i("onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            LogUtil.i("onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {

        }
    };

    /**
     * Builds a text like "{state:S,duration:D,position:P}" from the player's getters. A null
     * player returns null, which the callers' string concatenation prints as "onVideoStart: null".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{" +
                    "state:" + videoPlayer.getVideoState() + "," +
                    "duration:" + videoPlayer.getDuration() + "," +
                    "position:" + videoPlayer.getCurrentPosition() +
                    "}";
        }
        return null;
    }

    /**
     * Calls destroy on each SDK's current ad object that is non-null. The container's views and
     * the fields themselves are left as they are.
     */
    public void destroy() {
        LogUtil.e("on ad destroy");
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}

/*
 * Shows one full-screen launch ad from one of three SDKs and reports the outcome to a listener
 * through OnClose. The constructor starts the flow: check decides whether ads apply, initIsVipShow
 * picks the needVIP flag (from the user-info request when a uid exists), and AdSwitchUtil returns
 * the ADEntity whose name selects getHW, getCSJ or getGDT. The HW and CSJ paths arm a shared
 * timeout on timeoutHandler, and handleMsg calls skip only if mHasLoaded is still false when it
 * fires. The host activity must forward its lifecycle to pause, resume and destroy so that pending
 * timers are cleared and the HW SplashView is paused or released.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.CSJAdError;
import com.bykv.vk.openvk.CSJSplashAd;
import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.util.ADUtil;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.util.TokenUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash-ad controller that also receives the timeout messages posted through its own WeakHandler;
 * results go out only through onClose, and noAd means nothing could be shown while skip means the
 * ad ended or timed out.
 */
public class LauncherAD implements WeakHandler.IHandler {

    /**
     * 5000 ms in total; it is both the delay of the fallback MSG_GO_MAIN and the load timeout
     * handed to the CSJ SDK.
     */
    private static final int AD_TIME_OUT = 2000 + 3000;
    private static final int MSG_GO_MAIN = 1001;
    /**
     * Set once the HW ad loads or the CSJ ad renders or fails; while false, the timeout in
     * handleMsg still forces a skip.
     */
    private boolean mHasLoaded;
    /**
     * Set by pause so that the next resume leaves the splash at once instead of waiting for the
     * ad.
     */
    private boolean mForceGoMain;
    private String appIdHW = "";
    private String posIdHW = "";
    private String appIdCSJ = "";
    private String posIdCSJ = "";
    private String appIdGDT = "";
    private String posIdGDT = "";

    /**
     * Carries only MSG_GO_MAIN; every lifecycle method clears all of its messages.
     */
    private final WeakHandler timeoutHandler = new WeakHandler(this);
    private Activity activity;
    private ViewGroup container;
    private SplashView splashView;
    /**
     * Read by next: the first call with it false only arms it, and a call with it true fires skip.
     */
    public boolean canJump = false;
    /**
     * Optional listener set after construction via setOnClose; each call site checks it for null.
     */
    public OnClose onClose;
    /**
     * Chosen by AdSwitchUtil; while it is null, initAD, pause, resume and destroy do nothing.
     */
    private ADEntity adEntity;

    // 是否需要跳转到demo列表界面
    private final boolean needStartDemoList = true;

    // 无广告时开屏页面的最短展示时间，单位ms
    private final int minSplashTimeWhenNoAD = 2000;
    /**
     * Start time of the GDT fetch, used by onNoAD to enforce minSplashTimeWhenNoAD.
     */
    private long fetchSplashADTime = 0;

    /**
     * Main-looper handler for the delayed GDT skip, kept separate so destroy can cancel it on the
     * GDT path.
     */
    private final Handler handlerGDT = new Handler(Looper.getMainLooper());


    /**
     * Loading starts inside the constructor, before setOnClose can run, so any result that arrives
     * synchronously finds onClose null.
     */
    public LauncherAD(Activity activity, String id, FrameLayout container, SplashView splashView) {
        this.activity = activity;
        this.container = container;
        this.splashView = splashView;
        check(id);
    }

    /**
     * When the stored show_private flag is true (it defaults to true if absent), nothing is loaded
     * and no callback ever fires; a NullPointerException during setup is only printed.
     */
    private void check(String id) {
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        try {
            initIsVipShow(id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * needVIP is false only for a logged-in user whose info reply has status 0 and gg equal to
     * "1"; a missing uid, any other status or gg, a network failure or an unreadable body all pass
     * true.
     */
    private void initIsVipShow(String id) {
        if (StringUtil.isEmpty(TokenUtil.getUid())) {
            loadAD(id,true);
        } else {
            RetrofitUtil.getUserRequest().getUserInfo("info", ADUtil.appBao).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        LogUtil.e(result);
                        Type type = new TypeToken<UserInfoEntity>() {
                        }.getType();
                        UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, type);
                        // A null gg throws a NullPointerException here, which the catch below
                        // turns into needVIP true.
                        if (entity.getStatus() == 0) {
                            if (entity.getGg().equals("1")) {
                                loadAD(id,false);
                            } else {
                                loadAD(id,true);
                            }
                        } else {
                            loadAD(id,true);
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        loadAD(id,true);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    loadAD(id,true);
                }
            });
        }
    }

    /**
     * AdSwitchUtil decides whether an ad is available for this id; if one is, the entity is stored
     * and initAD dispatches on its name, and otherwise the listener gets noAd.
     */
    private void loadAD(String id,boolean needVIP){
        new AdSwitchUtil(activity.getApplicationContext(), id, needVIP, (entity, isHaveAd) -> {
            if (isHaveAd) {
                adEntity = entity;
                initAD();
            } else {
                if (onClose != null) {
                    onClose.noAd();
                }
            }
        });
    }

    /**
     * Dispatches on the exact entity name (华为, 穿山甲 or 广点通), copying appid and gid into that path's
     * fields; any other name reports noAd.
     */
    public void initAD() {
        if (adEntity == null) {
            return;
        }
        if (adEntity.getName().equals("华为")) {//华为
            appIdHW = adEntity.getAppid();
            posIdHW = adEntity.getGid();
            getHW();
        } else if (adEntity.getName().equals("穿山甲")) {//穿山甲
            appIdCSJ = adEntity.getAppid();
            posIdCSJ = adEntity.getGid();
            getCSJ();
        } else if (adEntity.getName().equals("广点通")) {//广点通
            appIdGDT = adEntity.getAppid();
            posIdGDT = adEntity.getGid();
            getGDT();
        } else {
            if (onClose != null) {
                onClose.noAd();
            }
        }
    }

    /**
     * Only posIdHW is required here; the ad renders in splashView rather than in container, and
     * dismissal reports skip.
     */
    private void getHW() {
        if (StringUtil.isEmpty(posIdHW)) {
            if (onClose != null) {
                onClose.noAd();
            }
            return;
        }
        // Only one of the two views is visible per path; the CSJ path swaps them the other way
        // round.
        container.setVisibility(View.GONE);
        splashView.setVisibility(View.VISIBLE);
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                LogUtil.i("SplashAdDisplayListener onAdShowed.");
            }

            @Override
            public void onAdClick() {
                LogUtil.i("SplashAdDisplayListener onAdClick.");
            }
        });
        splashView.setAudioFocusType(1);
        splashView.load(posIdHW, Configuration.ORIENTATION_PORTRAIT, new AdParam.Builder().build(),
                new SplashView.SplashAdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        LogUtil.i("SplashAdLoadListener onAdLoaded.");
                        // Marks the ad as loaded so the pending timeout does nothing; the timer
                        // itself is not removed.
                        mHasLoaded = true;
                        ADUtil.update(adEntity.getOid(),3);
                    }
                    @Override
                    public void onAdFailedToLoad(int i) {
                        LogUtil.e("HW SplashAdLoadListener onAdFailedToLoad, errorCode: " + i);
                        if (onClose != null) {
                            onClose.noAd();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        LogUtil.i("SplashAdLoadListener onAdDismissed.");
                        if(onClose!=null){
                            onClose.skip();
                        }
                    }
                });

        // The stop call passes AD_TIME_OUT as a message code, while the fallback below is posted
        // as MSG_GO_MAIN after 5000 ms.
        timeoutHandler.removeMessages(AD_TIME_OUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
    }

    /**
     * Both appIdCSJ and posIdCSJ must be non-empty; the ad is rendered into container and closing
     * it reports skip.
     */
    private void getCSJ() {
        if (StringUtil.isEmpty(appIdCSJ) || StringUtil.isEmpty(posIdCSJ)) {
            if (onClose != null) {
                onClose.noAd();
            }
            return;
        }
        container.setVisibility(View.VISIBLE);
        splashView.setVisibility(View.GONE);
        TTVfNative ttvn = TTAdManagerHolder.get().createVfNative(activity.getApplicationContext());
        // The fallback is armed before the load starts, so a render that never arrives still ends
        // in skip after 5000 ms.
        timeoutHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        int width = ScreenUtil.getScreenWidth(activity.getApplicationContext());
        int height = ScreenUtil.getScreenHeight(activity.getApplicationContext());
        // The image size is in pixels, minus 80 dp for the bottom area, and the express size is in
        // dp; for example, on a 1080×2340 px screen where one dp is 3 px, the image size is
        // 1080×2100 and the express size is 360×700.
        ttvn.loadSphVs(new VfSlot.Builder()
                .setCodeId(posIdCSJ)
                .setImageAcceptedSize(width,height-ScreenUtil.dp2px(activity.getApplicationContext(),80))
                .setExpressViewAcceptedSize(ScreenUtil.px2dp(activity.getApplicationContext(),width),ScreenUtil.px2dp(activity.getApplicationContext(),height)-80)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build(), new TTVfNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogUtil.e(String.format(Locale.getDefault(), "CSJ onError, error code: %d, error msg: %s",
                        error.getCode(), error.getMsg()));
                // Marking the ad as loaded keeps the timeout from also sending skip after noAd has
                // already been reported.
                mHasLoaded = true;
                if (onClose != null) {
                    onClose.noAd();
                }
            }


            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                mHasLoaded = true;
                // Drops the fallback timer so it cannot skip while the rendered ad is on screen;
                // from here on, only the ad's close callback ends the splash.
                timeoutHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    LogUtil.e("onSplashAdLoad: ad is null");
                    return;
                }
                // The ad is shown before its listener is attached, and the usage report is sent
                // once the ad is handed to container.
                ad.showSplashView(container);
                ADUtil.update(adEntity.getOid(),2);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        if(onClose!=null){
                            onClose.skip();
                        }
                        //开屏广告关闭回调
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        //开屏广告点击回调
                    }
                });

                //如果是下载类型的广告，可以注册下载状态回调监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        private boolean hasShow = false;

                        @Override
                        public void onIdle() {
                            LogUtil.d("开始下载...");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            // The flag makes the in-progress log appear only once per download,
                            // however often progress is reported.
                            if (!hasShow) {
                                LogUtil.d("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            LogUtil.d("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            LogUtil.d("下载失败...");
                        }


                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtil.d("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtil.d("安装完成...");
                        }

                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                LogUtil.e(String.format(Locale.getDefault(), "CSJ onError, error code: %d, error msg: %s",
                        error.getCode(), error.getMsg()));
                mHasLoaded = true;
                if (onClose != null) {
                    onClose.noAd();
                }
            }
        }, AD_TIME_OUT);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                if (!mHasLoaded) {
                    if(onClose!=null){
                        onClose.skip();
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Both GDT ids must be non-empty; this path arms no timeout, so its ending depends on the
     * SDK's onADDismissed or onNoAD callbacks.
     */
    private void getGDT() {
        if (StringUtil.isEmpty(appIdGDT) || StringUtil.isEmpty(posIdGDT)) {
            if (onClose != null) {
                onClose.noAd();
            }
            return;
        }
        fetchSplashAD(activity, container, 0);
    }

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, int fetchDelay) {
        // Recorded before the SDK call so that onNoAD can measure how long the fetch took.
        fetchSplashADTime = System.currentTimeMillis();
        SplashAD splashAD = new SplashAD(activity, posIdGDT, new SplashADListener() {
            @Override
            public void onADPresent() {
                LogUtil.i( "SplashADPresent");
            }

            @Override
            public void onADClicked() {
                LogUtil.i( "SplashADClicked");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtil.i( "SplashADTick " + millisUntilFinished + "ms");
            }

            @Override
            public void onADExposure() {
                LogUtil.i( "SplashADExposure");
                ADUtil.update(adEntity.getOid(),1);
            }

            @Override
            public void onADDismissed() {
                LogUtil.i( "SplashADDismissed");
                canJump = true;
                next();
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtil.e(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
                // For example, a failure after 600 ms waits a further 2000 - 600 = 1400 ms, while
                // a failure after 2500 ms skips at once.
                long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
                long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD -
                        alreadyDelayMills;//为防止从拉广告到onNoAD回调时间太短,需要延迟一定时间跳转
                // skip is posted on handlerGDT, so destroy can cancel it if the activity goes away
                // before the delay ends.
                handlerGDT.postDelayed(() -> {
                    if(onClose!=null){
                        onClose.skip();
                    }
                }, shouldDelayMills);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtil.i( "SplashADLoaded");
            }
        }, fetchDelay);
        // 拉取全屏开屏广告
        splashAD.fetchAndShowIn(adContainer);
    }


    /**
     * onADDismissed sets canJump to true first, so that call always reaches skip; a call with
     * canJump false only arms it for the next call.
     */
    private void next() {
        if (canJump) {
            if(onClose!=null){
                onClose.skip();
            }
        } else {
            canJump = true;
        }
    }

    /**
     * After a pause, returning to the activity clears the timer and skips straight away; the HW
     * view is also resumed, and after a skip it may resume as well.
     */
    public void resume() {
        if(adEntity!=null){
            if (mForceGoMain) {
                timeoutHandler.removeCallbacksAndMessages(null);
                if (onClose != null) {
                    onClose.skip();
                }
            }
            if (adEntity.getName().equals("华为")) {
                if (splashView != null) {
                    splashView.resumeView();
                }
            }
        }
    }

    /**
     * Marks the splash for an immediate exit on the next resume and drops the timeout, so that no
     * skip fires while the activity is in the background.
     */
    public void pause() {
        if(adEntity!=null){
            mForceGoMain = true;
            timeoutHandler.removeCallbacksAndMessages(null);
            if (adEntity.getName().equals("华为")) {
                if (splashView != null) {
                    splashView.pauseView();
                }
            }
        }
    }

    /**
     * Clears the timeout for every path, releases the HW SplashView, and on the GDT path cancels
     * the delayed skip from onNoAD.
     */
    public void destroy() {
        if(adEntity!=null){
            timeoutHandler.removeCallbacksAndMessages(null);
            if (adEntity.getName().equals("华为")) {
                if (splashView != null) {
                    splashView.destroyView();
                }
            }
            if (adEntity.getName().equals("广点通")) {
                handlerGDT.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * noAd reports that nothing could be shown (no ad, empty ids or load or render failure); skip
     * reports the end of an ad, a timeout, GDT's onNoAD, or an exit after pause.
     */
    public interface OnClose {
        void noAd();

        void skip();
    }

    /**
     * Returns this so that it can be chained straight after the constructor.
     */
    public LauncherAD setOnClose(OnClose onClose) {
        this.onClose = onClose;
        return this;
    }
}

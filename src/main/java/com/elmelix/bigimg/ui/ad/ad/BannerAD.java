/*
 * Fills a given container with one banner ad from whichever of three ad SDKs a switch lookup
 * picks. The constructor checks a stored flag, then AdSwitchUtil hands back an entity and a
 * status. On success initAD routes by the entity's provider name to the matching loader, which
 * copies the entity's app and position ids into that provider's fields. Each loader clears the
 * container when loading fails, puts the banner view in it once it is ready, and reports through
 * ADUtil.update with the entity's oid and a code that differs per provider.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfDislike;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.util.ADUtil;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

public class BannerAD {

    /**
     * Per-provider ids, filled only by initAD from the chosen entity; each loader skips its
     * request while the ids it checks are empty.
     */
    private String appIdHW = "";
    private String posIdHW = "";
    private String appIdCSJ = "";
    private String posIdCSJ = "";
    private String appIdGDT = "";
    private String posIdGDT = "";

    /**
     * Makes the download-in-progress message log once per BannerAD instance; it is never reset, so
     * later downloads stay silent.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Position id that the cached bv was built for; null until the first GDT banner is created.
     */
    private String posId;
    private Activity activity;
    private UnifiedBannerView bv;
    private ViewGroup container;
    /**
     * Set only by the switch callback; ad callbacks read its oid when they report back.
     */
    private ADEntity adEntity;

    /**
     * Loading starts right here, so callers need no further call; the container may later be
     * cleared or filled from SDK callbacks.
     */
    public BannerAD(Activity activity, String type, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        check(type);
    }

    private void check(String type) {
        // The flag reads as true when unset, so nothing loads and the container is left as it was
        // until the flag is stored as false.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        // A NullPointerException thrown while starting the lookup is printed and swallowed, so
        // constructing the object does not fail on it.
        try {
            loadAD(type);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadAD(String type) {
        // Status false means no ad should show; the container is emptied so no earlier banner
        // stays visible.
        new AdSwitchUtil(activity.getApplicationContext(), type, true, (entity, status) -> {
            if (status) {
                adEntity = entity;
                initAD();
            } else {
                container.removeAllViews();
            }
        });
    }

    public void initAD() {
        // Guards calls made before the switch callback has stored an entity.
        if (adEntity == null) {
            return;
        }
        // A name matching none of the three branches leaves the container untouched.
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

    private void getHW() {
        // Only the position id is checked here; an empty app id does not stop this request.
        if (StringUtil.isEmpty(posIdHW)) {
            return;
        }
        BannerView bannerView = new BannerView(activity.getApplicationContext());
        bannerView.setAdId(posIdHW);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // 广告条每60秒自动刷新
        bannerView.setBannerRefresh(60L);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.i("广告加载成功");
                // Clearing first keeps exactly one child and avoids Android's error when a view
                // that already has a parent is added again, for example on an auto-refresh.
                container.removeAllViews();
                container.addView(bannerView);
                // Each provider reports a different code with the same oid: 3 here, 2 on the
                // template ad's show and 1 on the unified banner's exposure.
                ADUtil.update(adEntity.getOid(), 3);
            }

            @Override
            public void onAdFailed(int errorCode) {
                LogUtil.e(String.format(Locale.getDefault(), "HW onError, error code: %d", errorCode));
                container.removeAllViews();
            }

            @Override
            public void onAdOpened() {
                LogUtil.i("广告打开");
            }

            @Override
            public void onAdClicked() {
                LogUtil.i("广告点击");
            }

            @Override
            public void onAdLeave() {
                LogUtil.i("广告离开");
            }

            @Override
            public void onAdClosed() {
                LogUtil.i("广告关闭");
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }

    private void getCSJ() {
        // Both ids must be non-empty before an ad request is built.
        if (StringUtil.isEmpty(appIdCSJ) || StringUtil.isEmpty(posIdCSJ)) {
            return;
        }
        //step3:创建TTVfNative对象
        TTVfNative mTTAdNative = TTAdManagerHolder.get().createVfNative(activity.getApplicationContext());
        //step4:创建广告请求参数VfSlot
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(posIdCSJ)// 广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求广告数量为1条
                .setExpressViewAcceptedSize(640.0F, 70.0F) // 期望模板广告view的size
                .setAdLoadType(TTAdLoadType.PRELOAD)// 标注此次的广告请求为预加载
                .build();
        mTTAdNative.loadBnExpressVb(adSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e(String.format(Locale.getDefault(), "CSJ onError, error code: %d, error msg: %s", code, msg));
                container.removeAllViews();
            }
            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                // An empty or null list returns without touching the container, so whatever was
                // shown before stays.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNtExpressObject mTTAd = ads.get(0);
                // 30 * 1000 gives 30000 milliseconds between carousel slides.
                mTTAd.setSlideIntervalTime(30 * 1000); //设置轮播
                // Listeners are bound before render so the render success callback, which inserts
                // the view, is not missed.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNtExpressObject ad) {
        ad.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
            @Override
            public void onClicked(View view, int type) {
                LogUtil.i("广告被点击");
            }

            @Override
            public void onShow(View view, int type) {
                LogUtil.i("广告展示");
                ADUtil.update(adEntity.getOid(), 2);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.i(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The view handed to this callback, not the ad object, is what goes into the
                // container.
                LogUtil.i("渲染成功 w:" + width + ",h:" + height);
                // 在渲染成功回调时展示广告
                container.removeAllViews();
                container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtil.i("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback logs; later progress callbacks skip the
                // log while the flag is set.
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

    private void bindDislike(TTNtExpressObject ad) {
        // Uses the activity rather than the application context, and choosing any dislike reason
        // empties the container.
        ad.setDislikeCallback(activity, new TTVfDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 用户选择不喜欢原因后，移除广告展示
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    private void getGDT() {
        if (StringUtil.isEmpty(appIdGDT) || StringUtil.isEmpty(posIdGDT)) {
            return;
        }
        // setGDT either reuses or builds the view and has already placed it; loadAD then requests
        // the ad into it.
        setGDT().loadAD();
    }

    private UnifiedBannerView setGDT() {
        // Runs on every call, including when the cached view is reused below.
        container.removeAllViews();
        String id = posIdGDT;
        // bv is tested first, so posId, still null before the first build, is not dereferenced.
        if (bv != null && posId.equals(id)) {
            return bv;
        }
        // A changed position id needs a new view, so the old one is destroyed before it is
        // replaced.
        if (bv != null) {
            bv.destroy();
        }
        posId = id;
        bv = new UnifiedBannerView(activity, id, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError e) {
                LogUtil.e(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", e.getErrorCode(), e.getErrorMsg()));
                container.removeAllViews();
            }

            @Override
            public void onADReceive() {
                LogUtil.i("onADReceive");
            }

            @Override
            public void onADExposure() {
                LogUtil.i("onADExposure");
                ADUtil.update(adEntity.getOid(), 1);
            }

            @Override
            public void onADClosed() {
                LogUtil.i("onADClosed");
            }

            @Override
            public void onADClicked() {
                LogUtil.i("onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                LogUtil.i("onADLeftApplication");
            }
        });
        // The view is attached before loadAD runs, using the screen-width size computed below.
        container.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Width fills the screen and height is width / 6.4, rounded: 1080 px wide gives 1080 / 6.4
        // = 168.75, so the banner is 169 px high.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

}

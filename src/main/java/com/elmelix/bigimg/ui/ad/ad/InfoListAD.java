/*
 * Splices ads from one of three ad SDKs into a RecyclerView's item list. The constructor works out
 * how many ads the newest page can hold. Unless the "show_private" preference is still true, it
 * then asks AdSwitchUtil whether ads are on and which provider entity to use. initAD picks one
 * loader by the entity's name, and that loader's callback inserts ads into the shared mData list
 * at spaced positions within the newest page, then notifies the RecyclerView's adapter. Loaded ads
 * are also kept in per-provider lists so that destroy can release them.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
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
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class InfoListAD {

    /**
     * This is the number of items treated as the newest page: the smaller of the requested page
     * size and the list size at construction.
     */
    private int PAGE_NUM;

    /**
     *数据源
     */
    private List<Object> mData;

    /**
     * 第一条广告出现的位置
     */
    private int FIRST_AD_POSITION = 2;

    /**
     * 两条广告之间间隔的item数量
     */
    private int ITEMS_PER_AD = 3;
    /**
     * These are per-provider request sizes, each being the page's ad count capped at 3, 5 and 10
     * respectively.
     */
    private int CSJ_COUNT;
    private int HW_COUNT;
    private int GDT_COUNT;
    private RecyclerView recyclerView;
    private String appIdHW = "";
    private String posIdHW = "";
    private String appIdCSJ = "";
    private String posIdCSJ = "";
    private String appIdGDT = "";
    private String posIdGDT = "";

    /**
     * These lists are kept only for destroy; each is created when its provider's first ad arrives,
     * so it stays null otherwise.
     */
    private List<TTNtExpressObject> mTTAd;
    private List<NativeExpressADView> nativeExpressADViews;
    private List<NativeAd> globalNativeAd;
    private Activity activity;
    private ADEntity adEntity;
    /**
     * This maps each inserted express ad view to the mData index it was inserted at, which
     * onADClosed reads back to remove that row.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();

    /**
     * Loading starts from the constructor, so data must already hold the current page, and rv
     * needs an adapter for the insertions to be refreshed on screen.
     */
    public InfoListAD(Activity activity, String areaCode, int pageNum,
                      List<Object> data, RecyclerView rv, int firstAdPosition) {
        this.activity = activity;
        this.mData = data;
        this.recyclerView = rv;

        //分页加载数量
        int pageM = Math.min(pageNum, mData.size());
        PAGE_NUM = pageM;
        //第一条广告的index
        FIRST_AD_POSITION = firstAdPosition;
        //广告项间隔
        ITEMS_PER_AD = firstAdPosition + 1;
        //广告数量
        int adNum = pageM / Math.max(ITEMS_PER_AD - 1, 1);
        // A short page still gets one ad (pageM 1 with firstAdPosition 2 gives 1 / 2 = 0, which is
        // raised to 1), while an empty page gets none.
        adNum = adNum == 0 ? (pageM > 0 ? 1 : 0) : adNum;
        //穿山甲数量
        CSJ_COUNT = Math.min(adNum, 3);
        //华为数量
        HW_COUNT = Math.min(adNum, 5);
        //广点通数量
        GDT_COUNT = Math.min(adNum, 10);

        check(areaCode);
    }

    private void check(String areaCode) {
        // The flag defaults to true, so no ad is loaded until "show_private" has been stored as
        // false.
        boolean isShow = MainUtil.getInstance().getBoolean("show_private", true);
        if (isShow){
            return;
        }
        // A NullPointerException thrown while the switch lookup is being started is printed, and
        // no ads are loaded.
        try {
            loadAD(areaCode);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    private void loadAD(String areaCode) {
        // The callback supplies the provider entity and an on/off flag; only when the flag is on
        // is the entity stored and initAD run.
        new AdSwitchUtil(activity.getApplicationContext(), areaCode, true, (adEntity, isOpen) -> {
            if (isOpen){
                this.adEntity = adEntity;
                initAD();
            }
        });
    }

    public void initAD() {
        // Nothing happens until loadAD's callback has stored an entity; a name matching none of
        // the three literals loads nothing.
        if (adEntity == null){
            return;
        }

        // Only the matching provider's id fields are filled, so each call loads from a single
        // provider.
        if (adEntity.getName().equals("华为")){
            appIdHW = adEntity.getAppid();
            posIdHW = adEntity.getGid();
            getHW();
        } else if (adEntity.getName().equals("穿山甲")){
            appIdCSJ = adEntity.getAppid();
            posIdCSJ = adEntity.getGid();
            getCSJ();
        } else if (adEntity.getName().equals("广点通")){
            appIdGDT = adEntity.getAppid();
            posIdGDT = adEntity.getGid();
            getGDT();
        }

    }

    private void getHW() {
        if (HW_COUNT == 0){
            return;
        }
        // Nothing is requested without a position id.
        if (StringUtil.isEmpty(posIdHW)){
            return;
        }
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity.getApplicationContext(), posIdHW);
        // The loaded-listener appends each delivered NativeAd to this local list, and onAdLoaded
        // hands the collected list to showNativeAd.
        List<NativeAd> ads = new ArrayList<>();
        NativeAdLoader nativeAdLoader = builder
                .setNativeAdLoadedListener(ads::add)
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showNativeAd(ads);
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        // A failed request only logs the error code, leaving mData untouched.
                        LogUtil.e(String.format(Locale.getDefault(), "HW onError, error code: %d", errorCode));
                    }
                })
                .setNativeAdOptions(new NativeAdConfiguration.Builder()
                        .setChoicesPosition(2)
                        .setVideoConfiguration(new VideoConfiguration.Builder()
                                .setStartMuted(true)
                                .build())
                        .setRequestMultiImages(true)
                        .build())
                .build();
        nativeAdLoader.loadAds(new AdParam.Builder().build(), HW_COUNT);
    }

    private void showNativeAd(List<NativeAd> list) {
        // The load is reported to ADUtil under the entity's oid, with a separate code for each
        // provider.
        ADUtil.update(adEntity.getOid(), 3);
        int size = list.size();
        // pos is where the newest page starts, assuming it sits at the end of mData, and it is
        // clamped to 0 below. With 30 items, PAGE_NUM 10, FIRST_AD_POSITION 2 and ITEMS_PER_AD 3,
        // the ads land at 22, 25 and 28; because each insert shifts the later items, two content
        // items lie between consecutive ads.
        int pos = mData.size() - PAGE_NUM;
        for (int i = 0; i < size; i++) {
            NativeAd ad = list.get(i);
            if (globalNativeAd == null) {
                globalNativeAd = new ArrayList<>();
            }
            globalNativeAd.add(ad);
            //将广告加入mData集合
            //此处确保广告出现在正确的位置
            if (pos < 0) pos = 0;
            int adPos = FIRST_AD_POSITION + pos + ITEMS_PER_AD * i;
            // An index at or past the end is appended instead, since List.add(index, e) throws
            // when the index exceeds the size.
            if (adPos < mData.size()){
                mData.add(adPos, ad);
            }else {
                mData.add(ad);
            }
        }
        // A full refresh is used because several rows may have been inserted at once.
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void getCSJ() {

        if (CSJ_COUNT == 0){
            return;
        }

        // Both the app id and the position id must be set.
        if (StringUtil.isEmpty(appIdCSJ) || StringUtil.isEmpty(posIdCSJ)){
            return;
        }
        //step1:创建TTAdNative对象,用于调用广告请求接口
        //step2:创建广告请求参数AdSlot
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(posIdCSJ)
                .setSupportDeepLink(true)
                .setAdCount(CSJ_COUNT)
                .setExpressViewAcceptedSize(900.0F, 0.0F)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // The loader comes from TTAdManagerHolder for the application context, and the listener
        // below splices results the same way showNativeAd does.
        TTAdManagerHolder.get().createVfNative(activity.getApplicationContext()).loadNtExpressVn(adSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e(String.format(Locale.getDefault(), "CSJ onError, error code: %d, error msg: %s", code, message));
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                // A null or empty result logs and returns before anything is reported, so mData is
                // unchanged.
                if (ads == null || ads.isEmpty()) {
                    LogUtil.e("onNativeExpressAdLoad: ad is empty!");
                    return;
                }
                ADUtil.update(adEntity.getOid(), 2);
                int size = ads.size();
                int pos = mData.size() - PAGE_NUM;
                for (int i = 0; i < size; i++) {
                    TTNtExpressObject ad = ads.get(i);
                    if (mTTAd == null){
                        mTTAd = new ArrayList<>();
                    }
                    mTTAd.add(ad);
                    //将广告加入mData集合
                    //此处确保广告出现在正确的位置
                    if (pos < 0) pos = 0;
                    int adPos = FIRST_AD_POSITION + pos + ITEMS_PER_AD * i;
                    if (adPos < mData.size()){
                        mData.add(adPos, ad);
                    }else {
                        mData.add(ad);
                    }
                }
                if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

    }

    private void getGDT() {
        // Both ids must be set; the number of ads requested is GDT_COUNT, passed to loadAD at the
        // end.
        if (StringUtil.isEmpty(appIdGDT) || StringUtil.isEmpty(posIdGDT)){
            return;
        }
        //step1:创建NativeExpressAD
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        // This loader is built with the Activity itself, at full width and automatic height. Its
        // listener inserts loaded views, logs render, exposure and click events, and removes a
        // view when it is closed.
        NativeExpressAD adManager = new NativeExpressAD(activity, adSize, posIdGDT, new NativeExpressAD.NativeExpressADListener() {
            
            @Override
            public void onNoAD(AdError error) {
                LogUtil.e(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                LogUtil.i("onADLoaded: " + ads.size());
                // The load is reported only when at least one view arrived.
                if (ads.size() > 0){
                    ADUtil.update(adEntity.getOid(), 1);
                }
                int pos = mData.size() - PAGE_NUM;
                for (int i = 0; i < ads.size(); i++) {
                    NativeExpressADView ad = ads.get(i);

                    if (nativeExpressADViews == null) {
                        nativeExpressADViews = new ArrayList<>();
                    }
                    nativeExpressADViews.add(ad);
                    //将广告加入mData集合
                    //此处确保广告出现在正确的位置
                    if (pos < 0) pos = 0;
                    int adPos = FIRST_AD_POSITION + pos + ITEMS_PER_AD * i;
                    // Here an index beyond the end skips the ad instead of appending it, while an
                    // index equal to the size still appends through add(index, e). A skipped view
                    // has already been added to nativeExpressADViews, so destroy still releases
                    // it.
                    if (adPos > mData.size()){
                        continue;
                    }
                    GDTLogger.i("ad load[" + i + "]: " + getAdInfo(ad));

                    //视频广告监听视频播放状态
                    if (ad.getBoundData().getAdPatternType() == 2) {
                        ad.setMediaListener(mediaListener);
                    }
                    mAdViewPositionMap.put(ad, adPos); // 放入位置map中，便于在广告关闭时查询位置。
                    mData.add(adPos, ad);
                    LogUtil.i(i + ": eCPM = " + ad.getBoundData().getECPM() + " , eCPMLevel = " + ad.getBoundData().getECPMLevel());

                    // The adapter is refreshed after each inserted view rather than once after the
                    // loop.
                    if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();

                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtil.i("onRenderFail: " + adView.toString());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtil.i("onRenderSuccess: " + adView.toString() + ", adInfo: " + getAdInfo(adView));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtil.i("onADExposure: " + adView.toString());
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtil.i("onADClicked: " + adView.toString());
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtil.i("onADClosed: " + adView.toString());
                // With no adapter attached, the closed view stays in both mData and
                // nativeExpressADViews.
                if (recyclerView.getAdapter() != null){
                    /**
                     * 移除广告数据，并且刷新View
                     */
                    //获取要删除广告的位置信息
                    int removedPosition =mAdViewPositionMap.get(adView);
                    mData.remove(removedPosition);
                    recyclerView.getAdapter().notifyItemRemoved(removedPosition);
                    nativeExpressADViews.remove(adView);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtil.i("onADLeftApplication: " + adView.toString());
            }
        });

        adManager.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build()); // 注意：如果要提前设置视频参数，一定要在loadAD()之前调用
        adManager.setMaxVideoDuration(60);
        /**
         * 加载广告，数量为GDT_COUNT
         */
        adManager.loadAD(GDT_COUNT);
    }

    /**
     * Builds a one-line log summary of the title, description and pattern type, adding player
     * details for type 2; it returns null when the view has no bound data, which then prints as
     * "null" in the log lines.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",").append("desc:").append(adData.getDesc()).append(",")
                    .append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * Formats the player's state, duration and current position, or returns null when the ad has
     * no VideoPlayer property.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:" + videoPlayer.getCurrentPosition();
        }
        return null;
    }

    /**
     * One listener is shared by every video view; each callback only logs, except onVideoCached,
     * which does nothing. As a field initializer, it is assigned before the constructor body
     * starts loading.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView view) {
            /**
             * 视频初始化
             */
            LogUtil.i("onVideoInit: " + getVideoInfo(
                    view.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView view) {
            /**
             * 视频加载中
             */
            LogUtil.i("onVideoLoading: " + getVideoInfo(
                    view.getBoundData().getProperty(AdData.VideoPlayer.class)));

        }

        @Override
        public void onVideoCached(NativeExpressADView view) {
            /**
             * 视频缓存完成
             */
        }

        @Override
        public void onVideoReady(NativeExpressADView view, long l) {
            /**
             * 视频加载完成
             */
            LogUtil.i("onVideoReady: " + getVideoInfo(
                    view.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView view) {
            /**
             * 视频开始播放
             */
            LogUtil.i("onVideoStart: " + getVideoInfo(
                    view.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView view) {
            /**
             * 视频暂停
             */
            LogUtil.i("onVideoPause: " + getVideoInfo(
                    view.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView view) {
            /**
             * 视频播放完成
             */
            LogUtil.i("onVideoComplete: " + getVideoInfo(
                    view.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView view, AdError error) {
            /**
             * 视频播放错误
             */
            LogUtil.i("onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView view) {
            /**
             * 视频广告页面打开
             */
            LogUtil.i("onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView view) {
            /**
             * 视频广告页面关闭
             */
            LogUtil.i("onVideoPageClose");
        }
    };

    /**
     * Calls destroy on each ad held by the three provider lists, skipping lists that were never
     * created; nothing is removed from the lists or from mData.
     */
    public void destroy() {
        if (globalNativeAd != null){
            for (NativeAd ad:globalNativeAd){
                ad.destroy();
            }
        }
        if (mTTAd != null){
            for (TTNtExpressObject ad:mTTAd){
                ad.destroy();
            }
        }
        if (nativeExpressADViews != null) {
            for (NativeExpressADView ad:nativeExpressADViews){
                ad.destroy();
            }
        }
    }

}

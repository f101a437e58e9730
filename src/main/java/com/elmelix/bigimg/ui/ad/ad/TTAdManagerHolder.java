/*
 * Performs one-time setup of the com.bykv.vk.openvk SDK and gives access to its manager. init
 * builds a config from the app id and ADUtil.appName, then initialises and starts the SDK. get
 * returns the SDK's manager, for example to the reward video code.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.content.Context;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfSdk;
import com.elmelix.bigimg.ui.ad.util.ADUtil;
import com.elmelix.bigimg.util.LogUtil;

public class TTAdManagerHolder {

    /**
     * Set right after start is requested and before its callback arrives, so a later fail still
     * counts as done and later init calls never retry.
     */
    private static boolean sInit;

    public static TTVfManager get() {
        return TTVfSdk.getVfManager();
    }

    public static void init(final Context context, String appId) {
        doInit(context, appId);
    }

    // 穿山甲广告sdk的初始化操作，只执行一次
    private static void doInit(Context context, String appId) {
        if (!sInit) {
            TTVfSdk.init(context, buildConfig(context, appId));
            TTVfSdk.start(new TTVfSdk.Callback() {
                @Override
                public void success() {
                    LogUtil.i("success: " + TTVfSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    LogUtil.i("fail:  code = " + code + " msg = " + msg);
                }
            });
            sInit = true;
        }
    }

    /**
     * Only the app id varies between calls; the view, notification, debug, download-network and
     * multi-process settings are fixed here.
     */
    private static TTVfConfig buildConfig(Context context, String appId) {
        return new TTVfConfig.Builder()
                .appId(appId)
                .useTextureView(false) //不使用TextureView播放视频
                .appName(ADUtil.appName)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 3, 5, 6) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .build();
    }
}

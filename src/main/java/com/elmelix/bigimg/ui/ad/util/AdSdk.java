/*
 * Starts the three ad SDKs with their app ids, logs the channel and the TTAdManagerHolder SDK
 * version, then passes the app identity to ADUtil.init; AdSwitchUtil requests send those values,
 * so this must run before them.
 */
package com.elmelix.bigimg.ui.ad.util;

import android.content.Context;

import com.huawei.hms.ads.HwAds;
import com.elmelix.bigimg.ui.ad.ad.TTAdManagerHolder;
import com.elmelix.bigimg.util.LogUtil;
import com.qq.e.comm.managers.GDTAdSdk;

public class AdSdk {
    public static void init(Context context, String channel, int version, String bao, String appName) {
        TTAdManagerHolder.init(context, "YOUR_CSJ_APP_ID");
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID");
        HwAds.init(context);
        LogUtil.e("渠道号：" + channel + "，穿山甲版本号：" + TTAdManagerHolder.get().getSDKVersion());
        ADUtil.init(context, channel, version, bao, appName);
    }
}

/*
 * Reads the device identifier through the application context, which must already exist, along
 * with an initialized MainUtil.
 */
package com.elmelix.bigimg.util;

import android.provider.Settings;

import com.elmelix.bigimg.base.MyApp;

import java.util.UUID;

public class MobileInfoUtil {

    /**
     * 设备标识：ANDROID_ID，取不到时用一次生成并保存的随机标识
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(MyApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtil.isEmpty(id)) return id;
        id = MainUtil.getInstance().getString("device_id");
        if (StringUtil.isEmpty(id)) {
            // The fallback is a UUID with dashes removed, 32 hex characters, kept under device_id
            // so later calls return the same value.
            id = UUID.randomUUID().toString().replace("-", "");
            MainUtil.getInstance().putString("device_id", id);
        }
        return id;
    }
}

/*
 * Stores the two uids in MainUtil under their own keys and builds tokens from them.
 */
package com.elmelix.bigimg.util;

/**
 * 登录状态：登录账号的 uid 与设备账号的 uid；令牌由 uid 算出，服务器可从中读回 uid
 */
public class TokenUtil {
    private static final String UID = "token_uid";
    private static final String DEVICE_UID = "token_device_uid";

    public static String getUid() {
        return MainUtil.getInstance().getString(UID);
    }

    public static void setUid(String uid) {
        MainUtil.getInstance().putString(UID, uid);
    }

    public static String getDeviceUid() {
        return MainUtil.getInstance().getString(DEVICE_UID);
    }

    public static void setDeviceUid(String uid) {
        MainUtil.getInstance().putString(DEVICE_UID, uid);
    }

    /**
     * 登录账号的令牌，未登录时为设备账号的令牌
     */
    public static String getToken() {
        String uid = getUid();
        return getToken(StringUtil.isEmpty(uid) ? getDeviceUid() : uid);
    }

    public static String getToken(String uid) {
        if (StringUtil.isEmpty(uid)) return "";
        // A blank uid gives an empty token; otherwise it is the uid, a colon and the MD5 of token
        // plus uid, e.g. uid 42 gives 42: followed by the hex MD5 of token42.
        return uid + ":" + MD5Util.encode("token" + uid);
    }
}

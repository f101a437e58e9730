/*
 * Checks login by the stored uid and derives device-bound passwords for accounts that have none.
 */
package com.elmelix.bigimg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elmelix.bigimg.ui.user.LoginActivity;

public class LoginUtil {

    /**
     * 未登录时打开登录页并返回 false
     */
    public static boolean isLogin(Context context) {
        if (!StringUtil.isEmpty(TokenUtil.getUid())) return true;
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /**
     * 免密账号的密码：由账号和本机设备号生成，登录、注册和修改密码都用它
     */
    public static String noPwdPassword(String name) {
        // Double MD5 gives 32 lowercase hex characters, stable on one device but different if the
        // device id changes.
        return MD5Util.encode(MD5Util.encode(name + MobileInfoUtil.getDeviceId()));
    }
}

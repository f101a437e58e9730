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
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}

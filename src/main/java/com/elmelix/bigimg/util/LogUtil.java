/*
 * Logs at error, info and debug levels under one shared tag while debug holds true, its starting
 * value.
 */
package com.elmelix.bigimg.util;

import android.util.Log;

/**
 * 日志工具，关闭调试后不再输出
 */
public class LogUtil {
    private static final String TAG = "BigImg";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String msg) {
        // String.valueOf turns a null message into the text null.
        if (debug) Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, String.valueOf(msg));
    }
}

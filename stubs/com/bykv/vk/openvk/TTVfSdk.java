/* Stand-in for the CSJ ad SDK (com.bykv.vk.openvk), which no registry serves: called members only; every load answers "no ad". */

package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfSdk {
    private static boolean initSuccess;

    public static void init(Context context, TTVfConfig config) {
    }

    public static void start(Callback callback) {
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTVfManager getVfManager() {
        return new TTVfManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}

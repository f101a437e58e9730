/* Stand-in for the CSJ ad SDK (com.bykv.vk.openvk), which no registry serves: called members only; every load answers "no ad". */

package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTVfManager {
    private static final int NO_AD = 20001;

    public TTVfNative createVfNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each load in this stub posts a failure to the main looper without requesting anything,
        // unlike the SDK, which can deliver loaded ads.
        return new TTVfNative() {
            @Override
            public void loadSphVs(VfSlot slot, CSJSplashAdListener listener, int timeout) {
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
            }

            @Override
            public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }
        };
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}

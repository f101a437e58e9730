/* Stand-in for the CSJ ad SDK (com.bykv.vk.openvk), which no registry serves: called members only; every load answers "no ad". */

package com.bykv.vk.openvk;

import java.util.List;

public interface TTVfNative {
    void loadSphVs(VfSlot slot, CSJSplashAdListener listener, int timeout);

    void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener);

    void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener);

    void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener);

    void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface NtExpressVfListener {
        void onError(int code, String msg);

        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();

        void onFullVideoCached(TTFullVideoObject ad);
    }

    interface RdVideoVfListener {
        void onError(int code, String msg);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();

        void onRdVideoCached(TTRdVideoObject ad);
    }
}

/* Stand-in for the CSJ ad SDK (com.bykv.vk.openvk), which no registry serves: called members only; every load answers "no ad". */

package com.bykv.vk.openvk;

import android.app.Activity;

public interface TTFullVideoObject {
    void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showFullVideoVs(Activity activity, TTVfConstant.RitScenes scenes, String scene);

    interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onSkippedVideo();

        void onVideoComplete();

        void onClose();
    }
}

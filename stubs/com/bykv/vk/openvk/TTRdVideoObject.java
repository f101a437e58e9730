/* Stand-in for the CSJ ad SDK (com.bykv.vk.openvk), which no registry serves: called members only; every load answers "no ad". */

package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRdVideoObject {
    void setRdVrInteractionListener(RdVrInteractionListener listener);

    void setRewardPlayAgainInteractionListener(RdVrInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showRdVideoVr(Activity activity, TTVfConstant.RitScenes scenes, String scene);

    interface RdVrInteractionListener {
        void onShow();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra);

        void onSkippedVideo();

        void onVideoBarClick();

        void onRdVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);
    }
}

/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads;

public interface VideoOperator {
    boolean hasVideo();

    void setVideoLifecycleListener(VideoLifecycleListener listener);

    abstract class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}

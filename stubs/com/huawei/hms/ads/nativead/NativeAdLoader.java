/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private final AdListener listener;

    private NativeAdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always posts onAdFailed with the no-ad code, unlike the SDK, which can load ads.
     */
    public void loadAd(AdParam param) {
        AdParam.post(() -> listener.onAdFailed(AdParam.ERROR_CODE_NO_AD));
    }

    /**
     * The count is ignored.
     */
    public void loadAds(AdParam param, int count) {
        loadAd(param);
    }

    public static class Builder {
        private AdListener listener = new AdListener();

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}

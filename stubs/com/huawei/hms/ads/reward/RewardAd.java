/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {

    public RewardAd(Context context, String adId) {
    }

    public void setUserId(String userId) {
    }

    public void setData(String data) {
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        AdParam.post(() -> listener.onRewardAdFailedToLoad(AdParam.ERROR_CODE_NO_AD));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
    }
}

/* Stand-in for the HMS ads SDK (com.huawei.hms.ads), which no registry serves: called members only; every load answers "no ad". */

package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.VideoOperator;

import java.util.List;

public interface NativeAd {
    int getCreativeType();

    List<DislikeAdReason> getDislikeAdReasons();

    void dislikeAd(DislikeAdReason reason);

    void setDislikeAdListener(DislikeAdListener listener);

    void destroy();

    String getTitle();

    String getAdSource();

    String getCallToAction();

    MediaContent getMediaContent();

    VideoOperator getVideoOperator();

    List<Image> getImages();

    AppInfo getAppInfo();

    void showAppDetailPage(Context context);

    interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    interface MediaContent {
    }

    interface Image {
        Drawable getDrawable();
    }

    interface AppInfo {
        String getAppName();

        String getDeveloperName();

        String getVersionName();

        void showPermissionPage(Context context);

        void showPrivacyPolicy(Context context);
    }
}

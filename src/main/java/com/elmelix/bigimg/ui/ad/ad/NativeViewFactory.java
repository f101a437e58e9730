/*
 * Builds native ad views from a loaded NativeAd, with one static method per layout template. Each
 * method inflates its template using only the parent's Context and finds the NativeView inside it.
 * It then registers the title, media, source and call-to-action children that the template has,
 * fills them from the ad, and wires the close icon to the DislikeAdListener. Each method ends by
 * binding the ad with setNativeAd and returns the NativeView, which is not attached to parent. The
 * app-download variant also registers an AppDownloadButton, styled by the nested
 * MyAppDownloadStyle, and shows either that button or the call-to-action button.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.elmelix.bigimg.R;

public class NativeViewFactory {
    /**
     * Used only by the video lifecycle logs in createMediumAdView.
     */
    private static final String TAG = NativeViewFactory.class.getSimpleName();

    /**
     * Medium template with a media view plus title, source and call-to-action. It is the only
     * variant that attaches a video lifecycle listener. A null source or call-to-action text hides
     * that child with INVISIBLE, which keeps its layout space, rather than GONE.
     */
    public static View createMediumAdView(NativeAd ad, ViewGroup parent, DislikeAdListener listener) {
        // Inflating with a null root attaches nothing and does not apply the template root's
        // layout params against parent, so parent only supplies the Context.
        View adView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_common_medium_template, null);

        // Create an adview and add NativeAd to the adView.
        final NativeView mNativeView = adView.findViewById(R.id.native_medium_view);

        // The children are registered with the NativeView here, before setNativeAd binds the ad at
        // the end of the method.
        mNativeView.setTitleView(adView.findViewById(R.id.ad_title));
        mNativeView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        mNativeView.setAdSourceView(adView.findViewById(R.id.ad_source));
        mNativeView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The close icon calls listener.onAdDisliked() with no null check, so listener must be
        // non-null whenever this view can be clicked.
        mNativeView.findViewById(R.id.img_close).setOnClickListener(view -> listener.onAdDisliked());

        ((TextView) mNativeView.getTitleView()).setText(ad.getTitle());
        // The media content goes to the MediaView registered above; the cast there throws
        // ClassCastException if ad_media is not a MediaView.
        mNativeView.getMediaView().setMediaContent(ad.getMediaContent());

        if (ad.getAdSource() != null) {
            ((TextView) mNativeView.getAdSourceView()).setText(ad.getAdSource());
        }
        // Visibility is decided apart from the text: with a null source the view keeps whatever
        // text the layout gives it but becomes INVISIBLE.
        mNativeView.getAdSourceView().setVisibility(ad.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (ad.getCallToAction() != null) {
            ((Button) mNativeView.getCallToActionView()).setText(ad.getCallToAction());
        }
        mNativeView.getCallToActionView().setVisibility(ad.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        // The lifecycle listener is set only when the operator reports a video, and its three
        // callbacks only log under TAG.
        VideoOperator mVideoOperator = ad.getVideoOperator();
        if (mVideoOperator.hasVideo()) {
            mVideoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.i(TAG, "NativeAd video play start.");
                    // Called when a video starts playing.
                }

                @Override
                public void onVideoPlay() {
                    Log.i(TAG, "NativeAd video playing.");
                    // Called when a video is playing.
                }

                @Override
                public void onVideoEnd() {
                    Log.i(TAG, "NativeAd video play end.");
                    // Called when video playback stops.
                }
            });
        }

        // Binding comes last, after every registered child has been filled.
        mNativeView.setNativeAd(ad);
        return mNativeView;
    }

    /**
     * Same steps as createMediumAdView but with the small image template and no video listener.
     */
    public static View createSmallImageAdView(NativeAd ad, ViewGroup parent, DislikeAdListener listener) {
        View adView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_small_image_template, null);

        // Create an adview and add NativeAd to the adView.
        final NativeView mNativeView = adView.findViewById(R.id.native_small_view);

        mNativeView.setTitleView(adView.findViewById(R.id.ad_title));
        mNativeView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        mNativeView.setAdSourceView(adView.findViewById(R.id.ad_source));
        mNativeView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        mNativeView.findViewById(R.id.img_close).setOnClickListener(view -> listener.onAdDisliked());

        ((TextView) mNativeView.getTitleView()).setText(ad.getTitle());
        mNativeView.getMediaView().setMediaContent(ad.getMediaContent());

        if (ad.getAdSource() != null) {
            ((TextView) mNativeView.getAdSourceView()).setText(ad.getAdSource());
        }
        mNativeView.getAdSourceView().setVisibility(ad.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (ad.getCallToAction() != null) {
            ((Button) mNativeView.getCallToActionView()).setText(ad.getCallToAction());
        }
        mNativeView.getCallToActionView().setVisibility(ad.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        mNativeView.setNativeAd(ad);

        return mNativeView;
    }

    /**
     * Three-image template: no MediaView is registered, and the first three entries of
     * ad.getImages() are drawn into three plain ImageViews instead.
     */
    public static View createThreeImagesAdView(NativeAd ad, ViewGroup parent, DislikeAdListener listener) {
        View adView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_three_images_template, null);

        final NativeView mNativeView = adView.findViewById(R.id.native_three_images);

        mNativeView.setTitleView(adView.findViewById(R.id.ad_title));
        mNativeView.setAdSourceView(adView.findViewById(R.id.ad_source));
        mNativeView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        mNativeView.findViewById(R.id.img_close).setOnClickListener(view -> listener.onAdDisliked());

        // These image views are not registered with the NativeView; they are only filled below.
        ImageView imageView1 = (ImageView) adView.findViewById(R.id.image_view_1);
        ImageView imageView2 = (ImageView) adView.findViewById(R.id.image_view_2);
        ImageView imageView3 = (ImageView) adView.findViewById(R.id.image_view_3);

        ((TextView) mNativeView.getTitleView()).setText(ad.getTitle());

        if (ad.getAdSource() != null) {
            ((TextView) mNativeView.getAdSourceView()).setText(ad.getAdSource());
        }
        mNativeView.getAdSourceView().setVisibility(ad.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (ad.getCallToAction() != null) {
            ((Button) mNativeView.getCallToActionView()).setText(ad.getCallToAction());
        }
        mNativeView.getCallToActionView().setVisibility(ad.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        // Images are set only when the list holds at least three entries. With null, empty, one or
        // two images, all three views keep the layout's defaults. With five images, entries 0, 1
        // and 2 are shown and the rest are ignored.
        if (ad.getImages() != null && ad.getImages().size() >= 3) {
            imageView1.setImageDrawable(ad.getImages().get(0).getDrawable());
            imageView2.setImageDrawable(ad.getImages().get(1).getDrawable());
            imageView3.setImageDrawable(ad.getImages().get(2).getDrawable());
        }

        mNativeView.setNativeAd(ad);

        return mNativeView;
    }

    /**
     * Variant with an in-place app download. Here the call-to-action visibility does not follow
     * its text; it depends on whether the AppDownloadButton can be registered after setNativeAd
     * has bound the ad.
     */
    public static View createAppDownloadButtonAdView(NativeAd ad, ViewGroup parent, DislikeAdListener listener) {
        // Captured for the permission, privacy and detail click handlers below.
        Context context = parent.getContext();
        View adView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_with_app_download_btn_template, null);

        // Create an adview and add NativeAd to the adView.
        final NativeView mNativeView = adView.findViewById(R.id.native_app_download_button_view);

        mNativeView.setTitleView(adView.findViewById(R.id.ad_title));
        mNativeView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        mNativeView.setAdSourceView(adView.findViewById(R.id.ad_source));
        mNativeView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        mNativeView.findViewById(R.id.img_close).setOnClickListener(view -> listener.onAdDisliked());

        ((TextView) mNativeView.getTitleView()).setText(ad.getTitle());
        mNativeView.getMediaView().setMediaContent(ad.getMediaContent());
        if (ad.getAdSource() != null) {
            ((TextView) mNativeView.getAdSourceView()).setText(ad.getAdSource());
        }
        mNativeView.getAdSourceView().setVisibility(ad.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (ad.getCallToAction() != null) {
            ((Button) mNativeView.getCallToActionView()).setText(ad.getCallToAction());
        }

        // setNativeAd runs before register(adDownloadButton), so the button is registered against
        // an already bound ad; the custom style is applied in between.
        mNativeView.setNativeAd(ad);

        AppDownloadButton adDownloadButton = mNativeView.findViewById(R.id.app_download_btn);
        adDownloadButton.setAppDownloadButtonStyle(new MyAppDownloadStyle(parent.getContext()));
        //Bind a data model to AppDownloadButton.
        if (mNativeView.register(adDownloadButton)) {
            // On successful registration the download button replaces the call-to-action. The
            // button is shown and refreshed, the call-to-action is removed with GONE, and the app
            // info panel appears.
            adDownloadButton.setVisibility(View.VISIBLE);
            adDownloadButton.refreshAppStatus();
            mNativeView.getCallToActionView().setVisibility(View.GONE);

            RelativeLayout downloadInfo = adView.findViewById(R.id.download_info_view);
            downloadInfo.setVisibility(View.VISIBLE);

            TextView appName = adView.findViewById(R.id.tv_app_name);
            TextView developer = adView.findViewById(R.id.tv_developer);
            TextView version = adView.findViewById(R.id.tv_version);
            TextView permission = adView.findViewById(R.id.tv_permission);
            TextView privacy = adView.findViewById(R.id.tv_privacy);
            TextView detail = adView.findViewById(R.id.tv_detail);
            // Name, developer and version come from ad.getAppInfo(). The version gets a "v"
            // prefix, so a version name of 2.1 shows as v2.1.
            appName.setText(ad.getAppInfo().getAppName());
            developer.setText(ad.getAppInfo().getDeveloperName());
            version.setText("v" + ad.getAppInfo().getVersionName());
            // Each tap opens the page with the Context captured above.
            permission.setOnClickListener(v -> ad.getAppInfo().showPermissionPage(context));
            privacy.setOnClickListener(v -> ad.getAppInfo().showPrivacyPolicy(context));
            detail.setOnClickListener(v -> ad.showAppDetailPage(context));
        } else {
            // Without registration the button is hidden and the call-to-action is shown even when
            // getCallToAction() is null, in which case it keeps the layout's own text.
            adDownloadButton.setVisibility(View.GONE);
            mNativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        return mNativeView;
    }

    /**
     * Image-only template with just media and call-to-action; no title or source view is
     * registered or filled.
     */
    public static View createImageOnlyAdView(NativeAd ad, ViewGroup parent, DislikeAdListener listener) {
        View adView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_image_only_template, null);

        // Create an adview and add NativeAd to the adView.
        final NativeView mNativeView = adView.findViewById(R.id.native_image_only_view);

        mNativeView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        mNativeView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        mNativeView.findViewById(R.id.img_close).setOnClickListener(view -> listener.onAdDisliked());

        mNativeView.getMediaView().setMediaContent(ad.getMediaContent());
        if (ad.getCallToAction() != null) {
            ((Button) mNativeView.getCallToActionView()).setText(ad.getCallToAction());
        }
        mNativeView.getCallToActionView().setVisibility(ad.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        mNativeView.setNativeAd(ad);

        return mNativeView;
    }

    /**
     * Download-button style: the normal state gets white text on a rounded-corner background, and
     * the processing state gets black text. States not touched here keep the values set by the
     * base constructor.
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {
        public MyAppDownloadStyle(Context context) {
            super(context);
            // These fields are changed after super(context), so they overwrite whatever the base
            // constructor put there.
            this.normalStyle.setTextColor(context.getResources().getColor(R.color.white));
            this.normalStyle.setBackground(context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));
            this.processingStyle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}

/*
 * Binds an HMS native ad into the ad_item container of a list row. The ad's view is built by the
 * NativeViewFactory method that matches its creative type. Dislike handling removes the ad's view
 * from the container. After the ad's own dislike callback, the registered OnNotify receives the
 * row's adapter position so the owner can update its data.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.LogUtil;

public class HWAdAdapter extends BaseItemProvider<Object> {

    public OnNotify onNotify;

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        FrameLayout container = helper.getView(R.id.container);
        NativeAd nativeAd = (NativeAd) o;
        if (nativeAd == null) {
            return;
        }
        //加载NativeView广告
        View nativeAdView = createNativeView(nativeAd, container, () -> {
            if (nativeAd.getDislikeAdReasons().size() == 0) {
                LogUtil.i("onAdDisliked");
                container.removeAllViews();
                return;
            }
            DislikeDialog dialog = new DislikeDialog(getContext(), nativeAd, container);
            dialog.showPopupWindow();
        });
        // The container is cleared before adding because a recycled row may still hold another
        // ad's view; if no layout matched the creative type, the row stays empty.
        container.removeAllViews();
        if (nativeAdView != null) {
            nativeAd.setDislikeAdListener(() -> {
                LogUtil.i("onAdDisliked");
                container.removeView(nativeAdView);
                if (onNotify != null) {
                    // This is the holder's position at the time of the dislike, which is
                    // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                    onNotify.onNotify(helper.getBindingAdapterPosition());
                }
            });
            //将原生广告展示到容器中。
            container.addView(nativeAdView);
        }
    }

    private View createNativeView(NativeAd nativeAd, ViewGroup parent, DislikeAdListener listener) {
        // DislikeAdListener为应用dislike回调接口
        int creativeType = nativeAd.getCreativeType();
        LogUtil.i("Native ad createType is " + creativeType);
        View adView;
        // 按广告创意类型选择对应的布局
        switch (creativeType) {
            case 2:
            case 102:
                adView = NativeViewFactory.createImageOnlyAdView(nativeAd, parent, listener);
                break;
            case 3:
            case 6:
                adView = NativeViewFactory.createMediumAdView(nativeAd, parent, listener);
                break;
            case 103:
            case 106:
                adView = NativeViewFactory.createAppDownloadButtonAdView(nativeAd, parent, listener);
                break;
            case 7:
            case 107:
                adView = NativeViewFactory.createSmallImageAdView(nativeAd, parent, listener);
                break;
            case 8:
            case 108:
                adView = NativeViewFactory.createThreeImagesAdView(nativeAd, parent, listener);
                break;
            default:
                adView = null;
                break;
        }
        return adView;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_item;
    }

    public void setOnNotify(OnNotify onNotify) {
        this.onNotify = onNotify;
    }

    public interface OnNotify{
        void onNotify(int position);
    }

}

/*
 * Shows an express ad view, given as the row item, inside the container of the ad_item layout, and
 * renders it each time it is placed into a new container.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.qq.e.ads.nativ.NativeExpressADView;

public class GDTAdAdapter extends BaseItemProvider<Object> {
    public OnNotify onNotify;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FrameLayout container = helper.getView(R.id.container);
        NativeExpressADView adView = (NativeExpressADView) item;
        // When the row already shows this very ad view, the method returns early, so the view is
        // not detached, re-added or rendered again.
        if (container.getChildCount() > 0 && container.getChildAt(0) == adView){
            return;
        }
        if (container.getChildCount() > 0){
            container.removeAllViews();
        }
        // A view can have only one parent, so the ad view is first detached from any container it
        // was in before; otherwise addView would throw IllegalStateException.
        if (adView.getParent() != null){
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        adView.render();
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_item;
    }

    public void setOnNotify(OnNotify notify) {
        this.onNotify = notify;
    }
    public interface OnNotify{
        void onNotify();
    }
}

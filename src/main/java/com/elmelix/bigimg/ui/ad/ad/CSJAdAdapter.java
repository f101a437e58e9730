/*
 * Binds bykv express ads as one row type inside a BaseQuickAdapter list. convert attaches dislike
 * and download listeners, moves the ad's express view into the row's container if it has no
 * parent, and then renders it. A render success refreshes the whole adapter. A dislike reports the
 * row's bound position through OnNotify so the host can remove the item. Download listeners are
 * tracked per view holder so that a recycled holder's earlier listener ignores later callbacks.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfDislike;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.LogUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 穿山甲适配
 */
public class CSJAdAdapter extends BaseItemProvider<Object> {

    /**
     * Holds the latest download listener for each holder. Keys are weak, so holders the list drops
     * do not keep entries alive.
     */
    private Map<BaseViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Receives the adapter position the ad row had when it was bound, after the user picks any
     * dislike reason.
     */
    public interface OnNotify {
        void onNotify(int position);
    }

    //自定义不喜欢
    public OnNotify onNotify;

    public void setOnNotify(OnNotify onNotify) {
        this.onNotify = onNotify;
    }

    @Override
    public int getItemViewType() {
        // The owning adapter must report type 2 for ad items, and their data must be
        // TTNtExpressObject or the cast in convert throws.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        FrameLayout container = helper.getView(R.id.container);
        TTNtExpressObject ad = (TTNtExpressObject) data;
        // Captured at bind time, so the dislike callback later reports this index even if items
        // have moved since.
        int position = helper.getBindingAdapterPosition();
        bindData(position, ad, helper);

        View exvNtView = ad.getExpressNtView();
        // Android forbids adding a view that already has a parent, so an already-attached view is
        // skipped. Render is then also skipped, which means the notifyDataSetChanged fired on
        // render success cannot loop back into another render.
        if (exvNtView != null && exvNtView.getParent() == null) {
                container.removeAllViews();
                container.addView(exvNtView);
                renderAd(ad);
        }
    }

    private void renderAd(TTNtExpressObject ad) {
        ad.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
            @Override
            public void onClicked(View view, int type) {
                LogUtil.i("广告被点击");
            }

            @Override
            public void onShow(View view, int type) {
                LogUtil.i("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.i("msg:" + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.e("渲染成功");
                if (null != getAdapter()) {
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        ad.render();
    }


    /**
     * 单独处理信息流广告类
     *
     * @param position      数据索引
     * @param ad            广告数据
     * @param helper      ViewHolder
     */
    private void bindData(int position, TTNtExpressObject ad, BaseViewHolder helper) {

        //设置dislike弹窗
        bindDislike(position, ad);
        // 交互类型4为下载
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(ad, helper);
        }
    }

    /**
     * 设置广告的不喜欢
     *
     * @param position 数据索引
     * @param ad       广告数据
     */
    private void bindDislike(int position, TTNtExpressObject ad) {
        // The cast requires the provider's context to be an Activity.
        ad.setDislikeCallback((Activity) context, new TTVfDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position1, String value, boolean enforce) {
                if (null != onNotify) {
                    onNotify.onNotify(position);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 下载监听
     */
    private void bindDownloadListener(TTNtExpressObject ad, BaseViewHolder helper) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Per-listener flag, so each bound ad logs its "downloading" line once.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
                LogUtil.i("点击广告开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtil.i(appName + " 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                LogUtil.i(appName + " 下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                LogUtil.i(appName + " 下载失败，重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                LogUtil.i(appName + " 安装完成，点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                LogUtil.i(appName + " 下载成功，点击安装");
            }

            // True only while this listener is still the one stored for its holder. Once the
            // holder is rebound to another download ad, this listener's callbacks return early.
            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(helper) == this;
            }
        };
        ad.setDownloadListener(downloadListener);
        mTTAppDownloadListenerMap.put(helper, downloadListener);
    }
}

/*
 * Popup listing a native HMS ad's dislike reasons. Tapping a reason passes it to
 * nativeAd.dislikeAd, empties the ad container and closes the popup. The layout is centred, with
 * width at 80% of screen width and height capped at 90% of screen height.
 */
package com.elmelix.bigimg.ui.ad.ad;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hms.ads.nativead.DislikeAdReason;
import com.huawei.hms.ads.nativead.NativeAd;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.NativeDlgDislikeBinding;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 自定义不喜欢弹窗
 */
public class DislikeDialog extends BasePop {
    NativeDlgDislikeBinding binding;

    /**
     * binding is read right after super(context), so it must already have been assigned by
     * onViewCreated during that call. The field has no initializer, which keeps Java from
     * resetting it once super returns.
     */
    public DislikeDialog(Context context, NativeAd nativeAd, ViewGroup container) {
        super(context);

        final List<DislikeAdReason> reasons = nativeAd.getDislikeAdReasons();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        DislikeAdapter adapter = new DislikeAdapter(R.layout.native_dislike_item, reasons);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The click position indexes the same list the adapter was given, so each row maps to
            // its reason.
            DislikeAdReason dislikeReason = reasons.get(position);
            nativeAd.dislikeAd(dislikeReason);
            // The container is left empty here; no fallback view is restored on this path.
            container.removeAllViews();
            LogUtil.i("onAdDisliked:" + dislikeReason.getDescription());
            dismiss();
        });
    }


    @Override
    public void onViewCreated(View contentView) {

        binding = NativeDlgDislikeBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.native_dlg_dislike));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, a 2000 px tall screen caps the popup at 1800 px, and a 1080 px wide screen
        // gives an 864 px width.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.9));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.8));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {

    }

    /**
     * Each row shows only the reason's description text.
     */
    class DislikeAdapter extends BaseQuickAdapter<DislikeAdReason, BaseViewHolder> {

        public DislikeAdapter(int layoutResId, List<DislikeAdReason> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, DislikeAdReason item) {
            helper.setText(R.id.tv_name, item.getDescription());
        }
    }
}

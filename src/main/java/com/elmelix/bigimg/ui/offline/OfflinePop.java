/*
 * Centered popup at 90% of screen width with a close icon and a confirm button. Confirming calls
 * OnClose.sure when a listener is set and then dismisses; the close icon only dismisses.
 */
package com.elmelix.bigimg.ui.offline;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.OfflinePopBinding;
import com.elmelix.bigimg.util.ScreenUtil;

public class OfflinePop extends BasePop {
    OfflinePopBinding binding;

    public OnClose onClose;

    public OfflinePop(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        // initView reads binding, so this binding must be made before the click handlers are
        // attached.
        binding = OfflinePopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.offline_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: a 1080px-wide screen gives a popup width of 972px.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvSure.setOnClickListener(v -> {
            // With no listener set, confirming only dismisses the popup.
            if (onClose != null) {
                onClose.sure();
            }
            dismiss();
        });
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    /**
     * Callback run when the user confirms, before the popup is dismissed.
     */
    public interface OnClose {
        void sure();
    }
}

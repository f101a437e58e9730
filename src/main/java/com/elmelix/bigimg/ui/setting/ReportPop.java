/*
 * Shows a centered complaint-contact dialog with a fixed notice, a phone line and an email line;
 * tapping the phone opens the dialer and tapping the email copies it to the clipboard.
 */
package com.elmelix.bigimg.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.ReportPopBinding;
import com.elmelix.bigimg.util.ScreenUtil;

public class ReportPop extends BasePop {

    /**
     * Set by onViewCreated; the constructor fills its text views right after super(context), so it
     * must be assigned by then.
     */
    ReportPopBinding binding;

    public ReportPop(Context context) {
        super(context);
        binding.tvContent.setText("我们按照法律法规要求，采取相应安全保护措施以保护用户的个人信息安全，如果用户对本应用内容有任何疑问或者存在任何投诉意见，您可通过以下方式进行相关的举报投诉:");
        binding.tvTel.setText("1.联系电话:  10000000000");
        binding.tvEmail.setText("2.联系邮箱:  contact@mail.example");
        binding.tvTime.setText("(周一至周五09:30-17:30，法定节假日除外)");
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = ReportPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.report_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height wraps the content but is capped at 80% of the screen height; width is 90% of the
        // screen width, e.g. 972 px on a 1080 px wide screen.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.8));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvBack.setOnClickListener(view -> dismiss());
        binding.tvTel.setOnClickListener(view -> {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in; placing the call is
            // left to the user.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:10000000000"));
            context.startActivity(intent);
        });
        binding.tvEmail.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", "contact@mail.example");
            // getSystemService can return null; the toast appears only after the address was put
            // on the clipboard.
            if (cm != null) {
                cm.setPrimaryClip(mClipData);
                showShortToast("复制成功");
            }
        });
    }
}

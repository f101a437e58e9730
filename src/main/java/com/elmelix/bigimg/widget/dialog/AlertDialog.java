/*
 * Wraps a styled Dialog around a view binding with a title, a message and two buttons; any setter,
 * show or dismiss called before builder() throws NullPointerException, since both fields start
 * null.
 */
package com.elmelix.bigimg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.databinding.ViewAlertdialogBinding;

/**
 * 提示对话框：builder() 之后设置标题、内容与按钮，再 show()
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog dialog;
    private ViewAlertdialogBinding binding;

    public AlertDialog(Context context) {
        this.mContext = context;
    }

    public AlertDialog builder() {
        binding = ViewAlertdialogBinding.inflate(LayoutInflater.from(mContext));
        dialog = new Dialog(mContext, R.style.alert_dialog);
        dialog.setContentView(binding.getRoot());
        int width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The panel is 85 percent of the display width, e.g. 1080 px gives 918.
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        binding.txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        binding.txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        binding.btnNeg.setText(text);
        // The listener replaces the click handler, and nothing here dismisses the dialog, so the
        // listener must call dismiss() to close it.
        binding.btnNeg.setOnClickListener(listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        binding.btnPos.setText(text);
        // As with the negative button, closing is left to the listener.
        binding.btnPos.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

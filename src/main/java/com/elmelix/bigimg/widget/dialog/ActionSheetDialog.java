/*
 * builder() must run first: it creates the binding and dialog that every setter, addSheetItem and
 * show rely on, and calling them earlier throws NullPointerException. Rows are numbered in the
 * order they are added, and a cancel row closes the sheet.
 */
package com.elmelix.bigimg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.databinding.ViewActionsheetBinding;

/**
 * 底部弹出的选项列表
 */
public class ActionSheetDialog {

    private final Context mContext;
    private Dialog dialog;
    private ViewActionsheetBinding binding;

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(mContext));
        // The title view is hidden here and no method shows it again.
        binding.txtTitle.setVisibility(android.view.View.GONE);
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(mContext, R.style.alert_dialog);
        // The content spans the full screen width and wraps its height.
        dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                mContext.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        // The number is fixed when the row is added: one more than the rows already present, so in
        // an empty container the first row reports 1, the second 2.
        int which = binding.lLayoutContent.getChildCount() + 1;
        TextView item = new TextView(mContext);
        item.setText(name);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, while the text size is in sp.
        item.setPadding(0, 30, 0, 30);
        item.setTextColor(Color.parseColor(color.getColor()));
        item.setOnClickListener(v -> {
            // The listener runs before the dialog closes.
            listener.onClick(which);
            dialog.dismiss();
        });
        binding.lLayoutContent.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}

/*
 * Shows a list of strings as a single-choice dialog and reports the tapped index through a
 * listener shaped like a three-column picker.
 */
package com.elmelix.bigimg.widget;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * 单列选择器
 */
public class MyPickerView {

    private final android.app.AlertDialog dialog;

    private MyPickerView(Activity activity, View anchor, int selected, List<String> items, OnOptionsSelectListener listener) {
        dialog = new android.app.AlertDialog.Builder(activity)
                .setSingleChoiceItems(items.toArray(new String[0]), selected, (d, which) -> {
                    d.dismiss();
                    // Dismisses first, then reports the row as options1 with options2 and options3
                    // always 0, passing anchor as the view.
                    listener.onOptionsSelect(which, 0, 0, anchor);
                })
                .create();
    }

    /**
     * anchor 为选择器所在的页面区域
     */
    public static MyPickerView initListPicker(Activity activity, View anchor, int selected, List<String> items, OnOptionsSelectListener listener) {
        return new MyPickerView(activity, anchor, selected, items, listener);
    }

    public void show() {
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}

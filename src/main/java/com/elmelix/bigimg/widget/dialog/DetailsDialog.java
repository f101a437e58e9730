/*
 * A static helper that shows a confirmation dialog with cancel and settings buttons. Choosing
 * settings dismisses the dialog and opens the system app-details settings screen for this
 * application.
 */
package com.elmelix.bigimg.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.elmelix.bigimg.R;

/**
 * 弹出提示对话框，
 * 可跳转到应用详情设置页面
 */

public class DetailsDialog {
    /**
     * The dialog is built in a fixed order: builder() first, then title, message and buttons, then
     * show(). Both buttons dismiss the dialog before doing anything else.
     */
    public static void showDetailsDialog(final Activity context) {
        AlertDialog dialog = new AlertDialog(context);
        dialog.builder();
        dialog.setTitle(context.getResources().getString(R.string.notifyTitle));
        dialog.setMsg(context.getResources().getString(R.string.notifyMsg));
        dialog.setNegativeButton(context.getResources().getString(R.string.cancel), v -> dialog.dismiss());
        dialog.setPositiveButton(context.getResources().getString(R.string.setting), v -> {
            dialog.dismiss();
            openDetails(context);
        });
        dialog.show();
    }

    public static void openDetails(Activity context){

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with a fixed package name, which the app-details settings action
        // uses to pick the app whose page to open.
        Uri uri = Uri.fromParts("package", "com.elmelix.bigimg", null);
        intent.setData(uri);
        // Request code 101 is passed back to this Activity's onActivityResult when the settings
        // screen returns.
        context.startActivityForResult(intent,101);
    }
}

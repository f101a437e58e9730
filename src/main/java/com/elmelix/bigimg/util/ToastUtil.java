/*
 * Shows short toasts with the application context.
 */
package com.elmelix.bigimg.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elmelix.bigimg.base.MyApp;

public class ToastUtil {

    /**
     * 任意线程可调用，在主线程显示
     */
    public static void showShortToast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // The posted call runs on the main thread, so it takes the first branch.
            new Handler(Looper.getMainLooper()).post(() -> showShortToast(message));
        }
    }
}

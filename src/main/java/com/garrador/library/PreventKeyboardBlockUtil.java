/*
 * Keeps a button of an activity above the soft keyboard: while registered, the visible frame of the
 * window is watched, and the button is moved up by the part of it that the keyboard covers.
 */
package com.garrador.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

public class PreventKeyboardBlockUtil implements KeyboardHeightObserver {

    /**
     * One helper per activity; weak keys let an entry go once its activity is collected.
     */
    private static final Map<Activity, PreventKeyboardBlockUtil> instances = new WeakHashMap<>();
    private final Activity activity;
    private View btnView;
    /**
     * Kept as one object so unRegister removes exactly the listener register added; a fresh method
     * reference would be a different object.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        PreventKeyboardBlockUtil util = instances.get(activity);
        if (util == null) {
            util = new PreventKeyboardBlockUtil(activity);
            instances.put(activity, util);
        }
        return util;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        // Every layout pass of the window, including the keyboard showing or hiding, runs measure.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unRegister() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (btnView != null) btnView.setTranslationY(0);
    }

    private void measure() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Keyboard height is the part of the root view below the visible frame, clamped at 0.
        int keyboardHeight = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
        onKeyboardHeightChanged(keyboardHeight, activity.getResources().getConfiguration().orientation);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (btnView == null) return;
        // No keyboard: the button goes back to its place.
        if (height == 0) {
            btnView.setTranslationY(0);
            return;
        }
        int[] location = new int[2];
        btnView.getLocationInWindow(location);
        // Bottom of the button before its current shift, minus the keyboard's top edge: root 2000
        // with keyboard 800 puts the top at 1200, and an unshifted button at 1150 of height 100 is
        // covered by 50, so it moves up 50.
        int covered = location[1] - (int) btnView.getTranslationY() + btnView.getHeight()
                - (activity.getWindow().getDecorView().getRootView().getHeight() - height);
        btnView.setTranslationY(covered > 0 ? -covered : 0);
    }
}

/*
 * Frame layout that decides touch routing for its whole subtree.
 */
package com.elmelix.bigimg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 拦截子控件的全部触摸，整块区域只响应自身的点击（浏览模式）
 */
public class MainFrameLayout extends FrameLayout {

    public MainFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True on every event, including the first down, so no child receives the down event that
        // starts a gesture.
        return true;
    }
}

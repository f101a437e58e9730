/*
 * Pager whose touch interception falls back to not intercepting when the base class throws.
 */
package com.elmelix.bigimg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 容纳可缩放图片的 ViewPager：缩放手势引起的 IllegalArgumentException 不再抛出
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event with the child view, so the gesture goes on instead
            // of crashing the app.
            return false;
        }
    }
}

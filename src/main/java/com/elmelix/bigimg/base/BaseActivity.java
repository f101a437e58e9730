/*
 * Base screen for the app's activities: onCreate builds the content view and runs the subclass
 * hooks in a fixed order, a press outside a focused EditText closes the soft keyboard, and the
 * status bar helpers tint the bar and pick dark or light icons from the colour's luminance. onStop
 * and onResume share the isActive flag and a stored last_run_time to send the user back through
 * SplashActivity after the app has been in the background for a while. That check only runs while
 * the stored show_private flag is false. Small helpers start activities by class.
 */
package com.elmelix.bigimg.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.SplashActivity;
import com.elmelix.bigimg.util.MainUtil;

import java.util.List;

public abstract class BaseActivity extends SuperActivity {

    /**
     * Kept so hooks that run after onCreate can still read the restored state; it is null on a
     * fresh start.
     */
    protected Bundle savedInstanceState;
    /**
     * Cleared in onStop only when no process of this app is in the foreground, and set again by
     * the next onResume. Moving between this app's own screens therefore leaves it true and does
     * not start the splash check.
     */
    private boolean isActive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before the hooks run, since they work on its views; the
        // hooks then run as click setup, header setup and data loading.
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(getLayoutRes());
        onViewClicked();
        initHeaderView(savedInstanceState);
        loadData();
    }

    /**
     * 获取 View 布局
     *
     * @return 返回布局对象
     */
    protected abstract View getLayoutRes();

    /**
     * 初始化布局 View 控件
     */
    protected abstract void initView();

    /**
     * 初始化 Activity 数据
     */
    protected abstract void setData();

    /**
     * 初始化 Header 数据
     *
     * @param savedInstanceState 保存的状态数据
     */
    protected abstract void initHeaderView(Bundle savedInstanceState);

    /**
     * 加载 Activity 数据<br/>
     */
    protected abstract void loadData();

    /**
     * 控件点击事件设置<br/>
     */
    protected abstract void onViewClicked();


    /**
     * 获取状态栏颜色
     *
     * @return 返回状态栏颜色
     */
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * 沉浸式状态栏(直接传状态颜色)
     *
     * @param statusColor 状态栏颜色值
     */
    protected void setStatusBar(int statusColor) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.x开始需要把颜色设置透明，否则导航栏会呈现系统默认的浅灰色
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // On Lollipop and up, the visibility is replaced by layout-fullscreen plus
            // layout-stable, so the layout extends under the bar. This also drops any earlier
            // light-bar flag, which the Marshmallow block below sets again when needed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }

        // From Marshmallow on, the icon colour follows luminance. White (luminance 1.0) sets the
        // light-bar flag for dark icons. Color.TRANSPARENT has the value 0, so its luminance is 0
        // and it gets light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设定状态栏的文字颜色
            int oldVis = getWindow().getDecorView().getSystemUiVisibility();
            int newVis = oldVis;
            if (isLightColor(statusColor)) {
                //设置状态栏黑色字体
                newVis = oldVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                //恢复状态栏白色字体
                newVis = oldVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            //只有状态发生变化时才重新设置
            if (getWindow().getDecorView().getSystemUiVisibility() != newVis) {
                window.getDecorView().setSystemUiVisibility(newVis);
            }
        }
    }

    /**
     * 沉浸式状态栏(恢复默认颜色)
     */
    protected void setBackgroundStatusBar() {
        setStatusBar(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * 沉浸式状态栏(透明)
     */
    protected void setTransparentStatusBar() {
        setStatusBar(Color.TRANSPARENT);
    }

    // 判断设置的颜色是否属于亮色
    private boolean isLightColor(int color) {
        // Luminance runs from 0 to 1 and 0.5 splits light from dark, so a mid grey such as
        // 0xFF808080 (about 0.22) counts as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     *
     * @param ev 点击事件
     * @return 事件是否被消费
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击事件发生时
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球或者实体按键会移动焦点）
            View view = this.getCurrentFocus();
            // Only a press decides. The keyboard is hidden when the focused view is an EditText
            // and the press lands outside it, and the event is still passed on so the touched view
            // receives it.
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //软件盘的焦点重置
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断输入框是否需要隐藏
     *
     * @param view     焦点
     * @param motion   输入事件
     * @return 是否需要隐藏软键盘
     */
    public boolean isShouldHideInput(View view, MotionEvent motion) {
        // The bounds come from the view's position in the window plus its size, and the
        // comparisons are strict, so a press exactly on an edge counts as outside. Example: an
        // EditText at (100, 200) sized 300 by 80 keeps the keyboard for a press at (150, 250) and
        // hides it for one at (50, 250). A null or non-EditText focus returns false.
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            //获取焦点的坐标位置
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // 点击的是输入框区域，保留焦点
            boolean isInEt = motion.getX() > left && motion.getX() < right && motion.getY() > top && motion.getY() < bottom;
            // 点击的不是输入框区域，隐藏软键盘
            return !isInEt;
        }
        return false;
    }

    /**
     * 通过类名启动
     *
     * @param c 目标页面
     */
    protected void startActivity(Class<?> c) {
        startActivity(new Intent(this, c));
    }

    /**
     * 通过类名启动
     *
     * @param c 目标页面
     * @param name 字段名
     * @param index 字段内容
     */
    protected void startActivity(Class<?> c, String name, int index) {
        // These overloads wrap the target class in an explicit Intent; the int and String variants
        // add one extra under the given name.
        Intent intent = new Intent(this, c);
        intent.putExtra(name, index);
        startActivity(intent);
    }

    /**
     * 通过类名启动
     *
     * @param c 目标页面
     * @param name 字段名
     * @param value 字段内容
     */
    protected void startActivity(Class<?> c, String name, String value) {
        Intent intent = new Intent(this, c);
        intent.putExtra(name, value);
        startActivity(intent);
    }

    /**
     * 通过类名启动
     *
     * @param c 目标页面
     * @param requestCode 请求码
     */
    protected void startActivityForResult(Class<?> c, int requestCode) {
        startActivityForResult(new Intent(this, c), requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The background-timeout check is skipped while the stored show_private flag is true,
        // which is also the result when the flag was never stored.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }

        if (!isActive) {
            isActive = true;
            // A zero timestamp means none was recorded, so there is no interval to measure.
            if (MainUtil.getInstance().getLong("last_run_time") == 0) {
                return;
            }
            // Elapsed whole minutes, truncated. 59 seconds gives 0 and nothing happens. 5 minutes
            // opens SplashActivity with the extra data=1 on top of the current screens. 10 minutes
            // or more closes every activity through MyApp and starts SplashActivity fresh.
            int time = (int) (((System.currentTimeMillis() - MainUtil.getInstance().getLong("last_run_time")) / 1000) / 60);
            if (time > 9) {
                MyApp.finishAllActivity();
                startActivity(SplashActivity.class);
            } else if (time > 0) {
                startActivity(SplashActivity.class, "data", 1);
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Same guard as in onResume, so the timestamp is only written while show_private is false.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }

        // The timestamp is recorded only when the user has left the whole app, not just moved to
        // another of its screens.
        if (!isAppOnForeground()) {
            isActive = false;
            MainUtil.getInstance().putLong("last_run_time", System.currentTimeMillis());
        }
    }

    public boolean isAppOnForeground() {
        // Scans the running processes for one whose name equals this package name and whose
        // importance is IMPORTANCE_FOREGROUND. A null list counts as background.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public void showInput(EditText edt) {
        // Focus is requested first because the input method opens for the focused view.
        // SHOW_IMPLICIT lets the system decline the request.
        edt.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edt, InputMethodManager.SHOW_IMPLICIT);
    }

}

/*
 * Base fragment that inflates its root view once and returns the same view whenever the view is
 * created again, running the subclass setup hooks only on the first inflation. Each visible
 * resume, including un-hiding through onHiddenChanged, calls initStateBar. It then either makes
 * the host activity's status bar transparent or tints it and pushes the root view below the bar.
 * The isFullScreen, isBaseFragment and isBlack fields are read at each resume, so subclasses set
 * them before then, for instance in initStateBar.
 */
package com.elmelix.bigimg.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.ScreenUtil;

public abstract class BaseFragment extends SuperFragment {
    protected View mRootView;
    protected LayoutInflater mInflater;
    /**
     * Set in onAttach and cleared in onDetach. The colour and start helpers use it, so they only
     * work while the fragment is attached.
     */
    protected Context mContext;
    protected boolean isFullScreen = false; // 是否是全屏显示fragment，如有地图是
    protected boolean isBaseFragment = true; // 是否由基类设置状态栏颜色及顶部边距
    protected boolean isBlack = true; // 透明状态栏时是否使用黑色字体

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached root is removed from its old container
        // before it is returned again. The hooks are not rerun, so state already held in the views
        // is kept.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            // The root is created first; then header setup, data loading with the root, and click
            // setup run in that order.
            mRootView = getLayoutRes(inflater, container);
            this.mInflater = inflater;
            initHeaderView();
            loadData(mRootView);
            onViewClicked();
        }
        return mRootView;
    }

    /**
     * 获取布局文件资源
     */
    protected abstract View getLayoutRes(LayoutInflater inflater, ViewGroup container);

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
     */
    protected abstract void initHeaderView();

    /**
     * 初始化状态栏
     */
    protected abstract void initStateBar();

    /**
     * 加载 Activity 数据<br/>
     */
    protected abstract void loadData(View rootView);

    /**
     * 控件点击事件设置<br/>
     */
    protected abstract void onViewClicked();

    @Override
    public void onResume() {
        super.onResume();
        // There is nothing to style before the view exists or while the fragment is hidden.
        if (mRootView == null) return;

        if (isHidden()) {
            return;
        }

        initStateBar();
        // Full-screen content draws under a transparent bar. Otherwise the bar is tinted, and a
        // top margin equal to the status bar height keeps the content below it, since setStatusBar
        // lets the layout extend under the bar. Example: a bar height of 72 gives a top margin of
        // 72.
        if (isFullScreen) {
            setTransparentStatusBar();
        } else if (isBaseFragment) {
            setBackgroundStatusBar();
            ScreenUtil.setMargins(mRootView, 0, ScreenUtil.getStatusHeight(mContext), 0, 0);
        }
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    /**
     * 获取状态栏颜色
     *
     * @return 返回状态栏颜色
     */
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * 沉浸式状态栏(恢复默认颜色)
     */
    protected void setBackgroundStatusBar() {
        setStatusBar(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
    }

    /**
     * 沉浸式状态栏(透明)
     */
    protected void setTransparentStatusBar() {
        setStatusBar(Color.TRANSPARENT);
    }

    /**
     * 沉浸式状态栏(直接传状态颜色)
     *
     * @param statusColor 状态栏颜色值
     */
    protected void setStatusBar(int statusColor) {
        // Works on the host activity's window, so it does nothing once the fragment has no
        // activity.
        if (getActivity() == null) return;

        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.x开始需要把颜色设置透明，否则导航栏会呈现系统默认的浅灰色
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设定状态栏的文字颜色
            int oldVis = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            int newVis = oldVis;
            if (isLightColor(statusColor)) {
                //设置状态栏黑色字体
                newVis = oldVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                //恢复状态栏白色字体
                newVis = oldVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            //只有状态发生变化时才重新设置
            if (getActivity().getWindow().getDecorView().getSystemUiVisibility() != newVis) {
                window.getDecorView().setSystemUiVisibility(newVis);
            }
        }
    }

    /**
     * 判断设置的颜色是否属于亮色，透明时由 isBlack 决定
     */
    private boolean isLightColor(int statusColor) {
        // A transparent bar has no colour of its own, so isBlack picks the icons: true sets the
        // light-bar flag for dark icons, and false clears it.
        if (statusColor == Color.TRANSPARENT) {
            return isBlack;
        }
        return ColorUtils.calculateLuminance(statusColor) >= 0.5;
    }

    /**
     * 通过类名启动到指定
     *
     * @param c 页面
     */
    protected void startActivity(Class<?> c) {
        // Builds the Intent from mContext, so this must be called while the fragment is attached.
        startActivity(new Intent(mContext, c));
    }

    /**
     * 通过类名启动到指定
     *
     * @param clazz 页面
     * @param requestCode 请求码
     */
    protected void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(mContext, clazz), requestCode);
    }

    /**
     * 配置隐藏切换刷新状态时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment in a transaction does not call onPause or onResume, so they
        // are called here; this restyles the status bar when the fragment becomes visible again.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }
}

/*
 * Base Application that keeps a static application Context and a list of every live Activity,
 * filled by lifecycle callbacks registered in attachBaseContext. An activity is added when it is
 * created and removed when it is destroyed, and when the list becomes empty the subclass's
 * onAppExit runs. The static finish helpers loop over a copy of that list, so activities that
 * remove themselves cannot disturb the loop. exitDebug ends the process when the package is
 * debuggable or a debugger is attached.
 */
package com.elmelix.bigimg.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * Application 基类：全局 Context 与打开中的 Activity 栈
 */
public abstract class SuperApplication extends Application {
    private static Context context;
    /**
     * Kept in creation order and static, so the static finish helpers can reach it without an
     * instance.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
        activities.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                // Runs each time the count falls to zero. For example, with two activities open,
                // destroying the first leaves one and destroying the second triggers onAppExit. An
                // activity that is finishing but not yet destroyed still counts.
                if (activities.isEmpty()) onAppExit();
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static void finishAllActivity() {
        // Loops over a copy because onActivityDestroyed removes entries from the live list, which
        // would break iteration over that list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact runtime classes, so subclasses of cls stay open, while every open
            // instance of cls itself is finished.
            if (activity.getClass().equals(cls)) activity.finish();
        }
    }

    /**
     * 可调试的安装包或连着调试器时结束进程
     */
    protected void exitDebug() {
        // FLAG_DEBUGGABLE is one bit of the flags mask, and the AND isolates it. Either condition
        // alone ends the process.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 || Debug.isDebuggerConnected()) {
            System.exit(0);
        }
    }

    /**
     * 最后一个 Activity 销毁时调用
     */
    protected abstract void onAppExit();
}

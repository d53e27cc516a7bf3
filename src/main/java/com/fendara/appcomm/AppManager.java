/*
 * Keeps a process-wide stack of activities behind a lazily created singleton. addActivity pushes,
 * currentActivity reads the newest, and finishActivity removes one and finishes it.
 */
package com.fendara.appcomm;

import android.app.Activity;

import java.util.Stack;

/**
 * 功能：Activity 管理栈，最后加入的为当前 Activity
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
        // The static stack exists only after getAppManager has run once, because only this
        // constructor creates it.
        activityStack = new Stack<>();
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），栈空时为 null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束指定的Activity，并从堆栈中移除
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops only the first matching entry. The activity is still finished even if
            // it was never added.
            activityStack.remove(activity);
            // An activity that is already finishing is left alone, so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

/*
 * Process-wide activity stack, created lazily on the first getScreenManager call under a class
 * lock so two threads cannot make two instances; screens push themselves when they open and are
 * removed on close.
 */
package com.hzklt.layagame.modulebase.Utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 所有界面共用的Activity栈
 */
public class ActiivtyStack {
    private static ActiivtyStack instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActiivtyStack getScreenManager() {
        if (instance == null) {
            instance = new ActiivtyStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        // Removes by identity wherever the activity sits, not just from the top, so screens can
        // close out of order; an activity that is absent is ignored.
        activityStack.remove(activity);
    }
}

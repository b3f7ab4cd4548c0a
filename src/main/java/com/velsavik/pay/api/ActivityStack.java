/*
 * Keeps one process-wide stack of open activities whose class name contains com.velsavik.pay, so
 * any of them can be finished by class or all at once. addActivity and removeActivity maintain the
 * stack. register swaps the Application lifecycle tracker. unregister finishes every tracked
 * activity when the tracker passed in is the stored one. Each finish method walks the stack from
 * top to bottom, so the most recently added activities close first.
 */
package com.velsavik.pay.api;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

/**
 * 启动的所有activity栈,可以任意finish任何activity
 * 只管理来自com.jolly.pay的activity
 */
public class ActivityStack {

    private static ActivityStack instance;
    private final Stack<Activity> activities;
    private ActivityLifecycleTracker callbacks;

    private ActivityStack() {
        this.activities = new Stack<Activity>();
        callbacks = new ActivityLifecycleTracker();

    }

    /**
     * The class lock is taken on every call, so only one instance is created even when callers
     * arrive concurrently.
     */
    public static ActivityStack getInstance() {
        synchronized (ActivityStack.class) {
            if (instance == null) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    public void register(Application application, ActivityLifecycleTracker callback) {
        // The stored tracker is passed in as the callback, so the equality test in unregister
        // succeeds and all tracked activities are finished before the new tracker is installed.
        unregister(application, callbacks);
        application.registerActivityLifecycleCallbacks(callback);
        callbacks = callback;
    }

    public void unregister(Application application, ActivityLifecycleTracker callback) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
        if (callbacks == callback) {
            // finish remaining activities if there are any
            finishAll();
        }
    }

    public void addActivity(Activity activity) {
        String classname = activity.getClass().getName();
        // This is a substring match: any class with that text anywhere in its name is tracked, and
        // other classes are ignored.
        if (classname.indexOf("com.velsavik.pay") != -1) {
            activities.push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activities.size() > 0) {
            activities.remove(activity);
        }
    }

    public void finishActivities(Class<? extends Activity>... activityClasses) {
        // The loop runs by index from the top down because finishActivity removes entries.
        // Removing one only shifts entries above it, so indexes still to be visited stay valid.
        for (int i = activities.size() - 1; i >= 0; --i) {
            Activity activity = activities.get(i);
            for (Class<? extends Activity> clazz : activityClasses) {
                String classname = clazz.getName();
                if (classname.equals(activity.getClass().getName())) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * Matching is by exact class name, so a subclass of an excluded class is still finished.
     */
    public void finishActivitiesExcept(Class<? extends Activity>... activityClasses) {
        for (int i = activities.size() - 1; i >= 0; --i) {
            Activity activity = activities.get(i);
            boolean excluded = false;
            for (Class<? extends Activity> clazz : activityClasses) {
                if (clazz.getName().equals(activity.getClass().getName())) {
                    excluded = true;
                    break;
                }
            }
            if (!excluded) {
                finishActivity(activity);
            }
        }
    }

    public void finishAll() {
        for (int i = activities.size() - 1; i >= 0; --i) {
            finishActivity(activities.get(i));
        }
    }

    private void finishActivity(Activity activity) {
        // Activities that are already finishing are skipped and stay in the stack. They leave it
        // only through removeActivity.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activities.remove(activity);
        }
    }
}

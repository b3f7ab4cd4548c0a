/*
 * Tracks activities through the Application lifecycle callbacks. onActivityCreated pushes matching
 * activities, onActivityDestroyed removes them, and finishAllActivity finishes whatever remains,
 * clears the stack and unregisters. Every method that touches the stack or the flag is
 * synchronized on the single INSTANCE.
 */
package com.velsavik.pay.base.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the wallet SDK's open activities (class names under com.velsavik.pay) so that an ended
 * session can close them all at once. register is called once by the SDK entry.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();
    /**
     * Stops register from adding the callbacks twice. It is reset only when finishAllActivity
     * receives a non-null application, after which a new register call registers again.
     */
    private boolean registered;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    /**
     * Finishes every tracked activity, newest first, and stops tracking.
     */
    public synchronized void finishAllActivity(Application application) {
        // Finishing does not remove entries here; the stack is emptied in one step afterwards.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        if (application != null && registered) {
            application.unregisterActivityLifecycleCallbacks(this);
            registered = false;
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The test is on the fully qualified class name, so host-app activities outside that
        // prefix are never tracked.
        if (activity.getClass().getName().startsWith("com.velsavik.pay")) {
            activities.push(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removing an activity that was never tracked leaves the stack unchanged.
        activities.remove(activity);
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
}

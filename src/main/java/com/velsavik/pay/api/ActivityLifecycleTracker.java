/*
 * Lifecycle callbacks registered on the Application, so they see every activity in the process.
 * Only creation and destruction reach ActivityStack; starting, resuming, pausing, stopping and
 * state saving are ignored. Activities created before registration are never added by this class.
 */
package com.velsavik.pay.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Feeds ActivityStack: activities enter it when created and leave it when destroyed.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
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

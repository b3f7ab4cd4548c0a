/*
 * Counts created and started activities through lifecycle callbacks it registers on itself in
 * onCreate, and derives from the two counts whether the app is open, in the background or closed.
 * getInstance returns the instance stored in onCreate, so it is null before then. Every count
 * access is synchronized, so other threads can read the state while the callbacks change it.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application class that follows the app's activities, so in-app messages know whether the app
 * is open. Declare it (or a subclass) as the application in the manifest.
 */
public class PIOApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * OPEN: an activity is started; BACKGROUND: activities exist but none is started; CLOSED: none.
     */
    public enum ActivityState {
        OPEN, BACKGROUND, CLOSED
    }

    private static PIOApplication instance;

    private int createdActivities;
    private int startedActivities;

    /**
     * @return the running application, null when it is not a PIOApplication
     */
    public static PIOApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public synchronized ActivityState getAggregateState() {
        if (startedActivities > 0) {
            return ActivityState.OPEN;
        }
        // E.g. one created activity that has been stopped gives started 0 and created 1, so
        // BACKGROUND; once destroyed, both are 0, so CLOSED.
        return createdActivities > 0 ? ActivityState.BACKGROUND : ActivityState.CLOSED;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivities++;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Clamped at zero so a stop with no counted start cannot make the count negative.
        startedActivities = Math.max(0, startedActivities - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        createdActivities = Math.max(0, createdActivities - 1);
    }
}

/*
 * Lazily provides one shared Google Analytics tracker for the app. The private constructor builds
 * the tracker through init, and getTracker retries init on later calls while the tracker is still
 * null and no exception has been recorded. After a failure it keeps returning whatever init left,
 * possibly null. init turns on advertising ID collection and sets the logger level from the
 * environment's debug flag; debug builds are also put in dry-run mode, so hits are not dispatched.
 */
package com.selritix.jollychic.base.manager.ga;

import android.support.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;

public class GoogleAnalyticsManager {

    private static GoogleAnalyticsManager mInstance;

    private Tracker                       mTracker;
    /**
     * Set once init throws; from then on getTracker stops calling init again.
     */
    private boolean                       mIsInitException;

    private GoogleAnalyticsManager() {
        init();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized GoogleAnalyticsManager getInstance() {
        if (mInstance == null) {
            mInstance = new GoogleAnalyticsManager();
        }

        return mInstance;
    }

    @Nullable
    public synchronized Tracker getTracker() {
        if (mTracker == null && !mIsInitException) {
            mTracker = init();
        }

        return mTracker;
    }

    @Nullable
    private Tracker init() {
        try {
            mTracker = GoogleAnalytics.getInstance(ToolApp.getAppContext()).newTracker(
                    R.xml.m_base_global_tracker);

            mTracker.enableAdvertisingIdCollection(true);

            //set the log level here.
            if (!ToolApp.getEnvHome().isDebug()) {
                GoogleAnalytics.getInstance(ToolApp.getAppContext()).getLogger().setLogLevel(Logger.LogLevel.ERROR);
            } else {
                GoogleAnalytics.getInstance(ToolApp.getAppContext()).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
                GoogleAnalytics.getInstance(ToolApp.getAppContext()).setDryRun(true);
            }

        } catch (Exception e) {
            mIsInitException = true;

            ToolException.printStackTrace(GoogleAnalyticsManager.class, e);
        }

        return mTracker;
    }
}

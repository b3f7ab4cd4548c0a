// Stand-in for Google Analytics' GoogleAnalytics (its implementation is not served by any
// registry; nothing is sent anywhere): makes trackers and writes every hit they send to the log at
// the logger's level.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Map;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();
    private volatile boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker for the tracker configuration in this XML resource. */
    public Tracker newTracker(int configResId) {
        // The XML is never read, so the hit's tracking id is this label rather than the resource's
        // ga_trackingId.
        return new Tracker(this, "xml:" + configResId);
    }

    public Logger getLogger() {
        return logger;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    void record(Map<String, String> hit) {
        logger.verbose((dryRun ? "dry-run hit " : "hit ") + hit);
    }
}

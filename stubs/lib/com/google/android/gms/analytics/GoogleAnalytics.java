// Stand-in for Google Analytics' GoogleAnalytics (its implementation is not served by any
// registry; nothing is sent anywhere): makes trackers and records every hit they send, in memory
// (the last 500) and in the log at the logger's level.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {

    private static final int MAX_RECORDED_HITS = 500;
    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();
    private final LinkedList<Map<String, String>> hits = new LinkedList<>();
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
        return new Tracker(this, "xml:" + configResId);
    }

    public Logger getLogger() {
        return logger;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** The hits recorded so far, oldest first (stand-in only: there is no dispatch). */
    public List<Map<String, String>> getRecordedHits() {
        synchronized (hits) {
            return Collections.unmodifiableList(new ArrayList<>(hits));
        }
    }

    void record(Map<String, String> hit) {
        synchronized (hits) {
            hits.add(hit);
            if (hits.size() > MAX_RECORDED_HITS) {
                hits.removeFirst();
            }
        }
        logger.verbose((dryRun ? "dry-run hit " : "hit ") + hit);
    }
}

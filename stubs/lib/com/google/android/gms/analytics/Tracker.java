// Stand-in for Google Analytics' Tracker (its implementation is not served by any registry):
// adds the tracker's fields (screen name...) to each hit and hands it to GoogleAnalytics, which
// records it.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingConfig) {
        this.analytics = analytics;
        fields.put("&tid", trackingConfig);
    }

    public void set(String key, String value) {
        synchronized (fields) {
            if (value == null) {
                fields.remove(key);
            } else {
                fields.put(key, value);
            }
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (fields) {
            hit = new HashMap<>(fields);
        }
        if (params != null) {
            hit.putAll(params);
        }
        analytics.record(hit);
    }
}

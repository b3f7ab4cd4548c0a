// Stand-in for the AppsFlyer SDK (an attribution and analytics service, not rebuilt here): it keeps
// the settings it is given and writes the events it is asked to log to logcat. Nothing is sent and
// no conversion data comes back.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private String customerUserId;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Reads a deep link from the activity's intent; the stand-in has none to report. */
    public void sendDeepLinkData(Activity activity) {
        log("deep link check: " + activity.getClass().getSimpleName());
    }

    /** init: the dev key and the conversion listener. */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        // The conversion listener is ignored here, whereas the real SDK keeps it and calls it with
        // the install's conversion data.
        this.devKey = devKey;
        return this;
    }

    /** start tracking. */
    public void startTracking(Application application, String devKey) {
        this.devKey = devKey;
        log("start " + devKey);
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    /**
     * The listener is dropped here; the real SDK registers it for conversion callbacks.
     */
    public void registerConversionListener(Context context, AppsFlyerConversionListener conversionListener) {
        log("conversion listener registered");
    }

    /** Logs an event with its values. */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // The event is only written to logcat, and only with debug logging on; the real SDK sends
        // it to the AppsFlyer servers.
        Map<String, Object> values = eventValues == null ? new HashMap<String, Object>() : eventValues;
        log("event " + eventName + " " + values + " user=" + customerUserId);
    }

    private void log(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}

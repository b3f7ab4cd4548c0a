/*
 * Wraps the Countly SDK behind a lazily built, synchronized singleton. The constructor sets
 * logging from the debug environment, initializes the SDK with the configured server URL, turns on
 * session tracking and registers common parameters: new-user flag, language, tid, cookie id and a
 * device id. The event methods pass straight through to the SDK under the instance lock.
 * recordReferral and recordSource add their fields to the common parameters instead of recording
 * an event.
 */
package com.selritix.jollychic.ui.other.func.countly;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.tool.ToolApp;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

public class CountlyAnalytics {

    private static CountlyAnalytics instance;

    /**
     * Cached device id; set on first use and replaced only by updateSession.
     */
    private String deviceId;

    private CountlyAnalytics() {
        boolean debug = ToolApp.getEnvHome().isDebug();
        String serverUrl = ToolApp.getConfig().getCountlyConfig().getServerUrl();
        Countly.sharedInstance().setLoggingEnabled(debug);
        Countly.sharedInstance().init(ToolApp.getAppContext(), serverUrl, "YOUR_COUNTLY_APP_KEY");

        Countly.sharedInstance().setSessionTracking(true);

        // The map starts empty and only carries the common parameters into the SDK.
        Map<String, String> events = new HashMap<>(6);
        addCommonParams(events);
    }

    public synchronized static CountlyAnalytics getInstance() {
        if (instance == null) {
            instance = new CountlyAnalytics();
        }
        return instance;
    }

    public static void onActivityStart(Activity activity) {
        Countly.onActivityStart(activity);
    }

    public synchronized void recordEvent(@NonNull String event, Map<String, String> map) {
        Countly.sharedInstance().recordEvent(event, map);
    }

    public synchronized void recordEventCount(@NonNull String event, Map<String, String> map) {
        Countly.sharedInstance().recordEventCount(event, map);
    }

    public synchronized void startTimedEvent(String event, long count, Map<String, String> map) {
        Countly.sharedInstance().startTimedEvent(event, count, map);
    }

    public synchronized void endTimedEvent(String event, long count, Map<String, String> map) {
        Countly.sharedInstance().endTimedEvent(event, count, map);
    }

    public synchronized void recordEventWithFlag(String event, Map<String, String> map, boolean isOld) {
        Countly.sharedInstance().recordEvent(event, map, isOld);
    }

    /**
     * The three referral values go to the SDK's common parameters together with the standard ones;
     * recordSource works the same way with its own keys.
     */
    public synchronized void recordReferral(String rmdi, String rsrc, String rcam) {
        Map<String, String> params = new HashMap<>(8);
        params.put("rmdi", rmdi);
        params.put("rsrc", rsrc);
        params.put("rcam", rcam);
        addCommonParams(params);
    }

    public synchronized void recordSource(String mdi, String src, String cam) {
        Map<String, String> params = new HashMap<>(8);
        params.put("mdi", mdi);
        params.put("src", src);
        params.put("cam", cam);
        addCommonParams(params);
    }

    /**
     * Rebuilds the full common set on each call and reads the cached device id without forcing a
     * new one.
     */
    private void addCommonParams(@NonNull Map<String, String> params) {
        params.put("new", isNewUser() ? "1" : "0");
        params.put("lang", UserPreferences.getInstance().getLanguageName());
        params.put("tid", ToolApp.getEnvHome().getTid());
        params.put("kid", CookieManager.getInstance().getCookieId());
        params.put("sid2", getDeviceId(false));
        Countly.sharedInstance().addCommonParams(params);
    }

    /**
     * Sends only sid2, generated fresh; the new id also replaces the cached value used by later
     * addCommonParams calls.
     */
    public synchronized void updateSession() {
        Map<String, String> params = new HashMap<>(4);
        params.put("sid2", getDeviceId(true));
        Countly.sharedInstance().addCommonParams(params);
    }

    /**
     * Caches the unique code with hyphens removed, so a-b-c becomes abc. Passing true forces a new
     * read even when an id is cached.
     */
    @NonNull
    private String getDeviceId(boolean isAutoSession) {
        if (deviceId == null || isAutoSession) {
            deviceId = ToolApp.getUniqueCode().replace("-", "");
        }
        return deviceId;
    }

    /**
     * Any welcome-shown version other than the text 0, including null, counts as a new user.
     */
    private boolean isNewUser() {
        return !TextUtils.equals("0", UserPreferences.getInstance().getWelcomeShowedVersion());
    }

}

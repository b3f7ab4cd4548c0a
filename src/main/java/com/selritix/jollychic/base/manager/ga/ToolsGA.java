/*
 * Static helpers that send screen views, non-fatal exceptions and events through the shared
 * tracker from GoogleAnalyticsManager. Each send looks up the tracker at call time and silently
 * drops the hit when the tracker is null, for example after tracker setup failed. The string
 * constants are category and action values for callers to pass to sendEvent.
 */
package com.selritix.jollychic.base.manager.ga;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * 谷歌分析工具类
 */
public class ToolsGA {
    public static final String EVENT_ACTION_BI_JOB_DEAD = "BiJobDead";
    public static final String EVENT_ACTION_EVENT_VTM_NULL = "EvtVtmNull";
    public static final String EVENT_ACTION_PV_VTM_NULL = "PvVtmNull";
    public static final String EVENT_CATEGORY_TEST = "Test";

    /**
     * 发送当前显示collection screen
     * @param screenName String
     */
    public static void sendScreen(String screenName) {
        // The screen name is set on the tracker itself, so it stays set for later hits sent
        // through the same tracker.
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker();
        if (tracker != null) {
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * 发送Caught exception
     * @param message 消息
     */
    public static synchronized void sendCaughtException(String message) {
        HitBuilders.ExceptionBuilder builder = new HitBuilders.ExceptionBuilder();
        builder.setDescription(message);
        // Always reported as non-fatal; the message becomes the exception description.
        builder.setFatal(false);

        sendException(builder);
    }

    /**
     * 发送收集到的exception数据
     * @param builder HitBuilders.ExceptionBuilder
     */
    private static void sendException(HitBuilders.ExceptionBuilder builder) {
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker();
        if (tracker != null && builder != null) {
            tracker.send(builder.build());
        }
    }

    /**
     * 埋点发送event
     * @param category category
     * @param action action
     * @param label label
     */
    public static void sendEvent(String category, String action, String label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);
        // A null label is left unset, so the event carries only its category and action.
        if (label != null) {
            builder.setLabel(label);
        }

        sendEvent(builder);
    }

    /**
     * 发送event
     * @param builder HitBuilders.EventBuilder
     */
    public static void sendEvent(HitBuilders.EventBuilder builder) {
        // Public so callers can fill extra builder fields before sending; a null builder is
        // ignored.
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker();
        if (tracker != null && builder != null) {
            tracker.send(builder.build());
        }
    }
}

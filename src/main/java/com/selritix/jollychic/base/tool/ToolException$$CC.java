/*
 * Gathers error-reporting helpers. They turn a throwable into text, log throwables and Volley
 * failures through Logger, and log a broken rule in three helpers that throw only in debug builds.
 * Every tag parameter falls back to "ToolException" when null, and the printStackTrace overloads
 * all end in the (String, String, Throwable) one.
 */
package com.selritix.jollychic.base.tool;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;
import com.ll.lib.log.Logger;
import com.selritix.jollychic.base.manager.ga.ToolsGA;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常相关的工具方法
 */
public abstract class ToolException$$CC {

    private static final String TAG = "ToolException";

    /**
     * The throwable's class, message and stack trace as one text; "null" for a null throwable.
     */
    public static String getErrLogMsg$$STATIC$$(Throwable e) {
        if (e == null) {
            return "null";
        }
        StringWriter writer = new StringWriter();
        // printStackTrace writes the trace and any causes into the StringWriter, which then
        // returns them as one string.
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void printStackTrace$$STATIC$$(String tag, Throwable e) {
        printStackTrace$$STATIC$$(tag, null, e);
    }

    public static void printStackTrace$$STATIC$$(Class cls, Throwable e) {
        printStackTrace$$STATIC$$(cls, null, e);
    }

    public static void printStackTrace$$STATIC$$(Class cls, String msg, Throwable e) {
        // A null class is logged under "UnknownClass"; otherwise the simple name is used, for
        // example ToolBadgeNumber.
        printStackTrace$$STATIC$$(cls == null ? "UnknownClass" : cls.getSimpleName(), msg, e);
    }

    /**
     * Logs the message and throwable. (Not sent to analytics: the analytics setup reports its own
     * failures through here.)
     */
    public static void printStackTrace$$STATIC$$(String tag, String msg, Throwable e) {
        // For example, msg "load" and an IOException with message "x" give "load
        // java.io.IOException: x"; a null msg and a null throwable give an empty text.
        String text = (msg == null ? "" : msg + " ") + (e == null ? "" : e.toString());
        Logger.logThrowable(tag == null ? TAG : tag, text, e);
    }

    /**
     * Logs a failed request with its HTTP status, when the server answered.
     */
    public static void saveVolleyErrorLog$$STATIC$$(String tag, String msg, VolleyError error) {
        NetworkResponse response = error == null ? null : error.networkResponse;
        // msg is concatenated as it is, so a null msg shows as "null". msg "fetch" with a null
        // error gives "fetch, error:null", and ", statusCode:" is added only when networkResponse
        // is present.
        String text = msg + ", error:" + (error == null ? "null" : error.getClass().getSimpleName() + " " + error.getMessage())
                + (response == null ? "" : ", statusCode:" + response.statusCode);
        Logger.error(tag == null ? TAG : tag, text);
        // Unlike printStackTrace, this also sends an analytics event whose label is tag:text.
        ToolsGA.sendEvent("Test", "VolleyError", (tag == null ? TAG : tag) + ":" + text);
    }

    public static void throwIllegalAccessError$$STATIC$$(String tag, String msg) {
        report(tag, msg);
        // Outside debug the helper only logs and returns, so callers must cope with carrying on.
        if (isDebug()) {
            throw new IllegalAccessError(tag + " -> " + msg);
        }
    }

    public static void throwIllegalStateExceptionError$$STATIC$$(String tag, String msg) {
        report(tag, msg);
        if (isDebug()) {
            throw new IllegalStateException(tag + " -> " + msg);
        }
    }

    public static void throwNullPointerExceptionError$$STATIC$$(String tag, String msg) {
        report(tag, msg);
        if (isDebug()) {
            throw new NullPointerException(tag + " -> " + msg);
        }
    }

    private static void report(String tag, String msg) {
        Logger.error(tag == null ? TAG : tag, msg);
    }

    /**
     * False while no app config is set (before the application has started).
     */
    private static boolean isDebug() {
        // Any RuntimeException from the lookup counts as not debug, so the throw helpers then only
        // log.
        try {
            return ToolApp$$CC.getEnvHome$$STATIC$$().isDebug();
        } catch (RuntimeException e) {
            return false;
        }
    }
}

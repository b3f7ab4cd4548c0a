/*
 * Static entry points for reporting exceptions: logging a throwable under a tag or class with an
 * optional message, building a log message, saving a network error, and raising errors of three
 * kinds. Every method passes its arguments unchanged to the matching static method of
 * ToolException$$CC and returns its result, so all the behaviour lives there.
 */
package com.selritix.jollychic.base.tool;

import com.android.volley.error.base.VolleyError;

/**
 * 异常相关的工具方法; its helpers live in ToolException$$CC.
 * The throw* methods raise only in a debug environment; elsewhere they log and return.
 */
public interface ToolException {
    static String getErrLogMsg(Throwable e) { return ToolException$$CC.getErrLogMsg$$STATIC$$(e); }
    static void printStackTrace(String tag, Throwable e) { ToolException$$CC.printStackTrace$$STATIC$$(tag, e); }
    static void printStackTrace(Class cls, Throwable e) { ToolException$$CC.printStackTrace$$STATIC$$(cls, e); }
    static void printStackTrace(String tag, String msg, Throwable e) { ToolException$$CC.printStackTrace$$STATIC$$(tag, msg, e); }
    static void printStackTrace(Class cls, String msg, Throwable e) { ToolException$$CC.printStackTrace$$STATIC$$(cls, msg, e); }
    static void saveVolleyErrorLog(String tag, String msg, VolleyError error) { ToolException$$CC.saveVolleyErrorLog$$STATIC$$(tag, msg, error); }
    /**
     * Callers cannot count on this ending the method, because code after the call still runs
     * wherever it only logs.
     */
    static void throwIllegalAccessError(String tag, String msg) { ToolException$$CC.throwIllegalAccessError$$STATIC$$(tag, msg); }
    static void throwIllegalStateExceptionError(String tag, String msg) { ToolException$$CC.throwIllegalStateExceptionError$$STATIC$$(tag, msg); }
    static void throwNullPointerExceptionError(String tag, String msg) { ToolException$$CC.throwNullPointerExceptionError$$STATIC$$(tag, msg); }
}

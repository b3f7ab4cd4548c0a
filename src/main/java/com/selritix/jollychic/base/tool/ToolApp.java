/*
 * Gives callers ToolApp.name() forms of the helpers in ToolApp$$CC, with the same parameters,
 * return values and fallbacks, including the null, false, "" and 0 results when a context or
 * package info is missing.
 */
package com.selritix.jollychic.base.tool;

public interface ToolApp {
    // Static entry points; each forwards to its helper in ToolApp$$CC.
    static android.content.Context getAppContext() { return ToolApp$$CC.getAppContext$$STATIC$$(); }
    static com.selritix.jollychic.base.app.config.AppConfig getConfig() { return ToolApp$$CC.getConfig$$STATIC$$(); }
    /**
     * Reads through getConfig, so it needs the ApplicationBase instance to exist.
     */
    static com.selritix.jollychic.base.app.config.model.ServerConfig getEnvHome() { return ToolApp$$CC.getEnvHome$$STATIC$$(); }
    static boolean isKitKatOrLater() { return ToolApp$$CC.isKitKatOrLater$$STATIC$$(); }
    static boolean isLollipopOrLater() { return ToolApp$$CC.isLollipopOrLater$$STATIC$$(); }
    static boolean isUIThread() { return ToolApp$$CC.isUIThread$$STATIC$$(); }
    /**
     * Returns a different random UUID on each call.
     */
    static String getUniqueCode() { return ToolApp$$CC.getUniqueCode$$STATIC$$(); }
    static String getApplicationLabel() { return ToolApp$$CC.getApplicationLabel$$STATIC$$(); }
    static String getProcessName(android.content.Context context, int pid) { return ToolApp$$CC.getProcessName$$STATIC$$(context, pid); }
    /**
     * Also true when the process name cannot be found.
     */
    static boolean isMyProcessStartApp(android.content.Context context) { return ToolApp$$CC.isMyProcessStartApp$$STATIC$$(context); }
    static boolean isAppOnForeground(android.content.Context context) { return ToolApp$$CC.isAppOnForeground$$STATIC$$(context); }
    /**
     * Returns "" when the package is not found.
     */
    static String getCurrentVerName(android.content.Context context) { return ToolApp$$CC.getCurrentVerName$$STATIC$$(context); }
    static int getCurrentVerCode(android.content.Context context) { return ToolApp$$CC.getCurrentVerCode$$STATIC$$(context); }
    /**
     * A delay of zero or less kills the process immediately.
     */
    static void killApp(long killDelay) { ToolApp$$CC.killApp$$STATIC$$(killDelay); }
    static void killAppNow() { ToolApp$$CC.killAppNow$$STATIC$$(); }
}

package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolActivity$$CC.
 */
public interface ToolActivity {
    // Static entry points; each forwards to its helper in ToolActivity$$CC.
    static boolean isActivityFinishing(android.app.Activity activity) { return ToolActivity$$CC.isActivityFinishing$$STATIC$$(activity); }
}

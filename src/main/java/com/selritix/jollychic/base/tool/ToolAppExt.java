package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolAppExt$$CC.
 */
public interface ToolAppExt {
    // Static entry points; each forwards to its helper in ToolAppExt$$CC.
    static boolean isOreoOrLater() { return ToolAppExt$$CC.isOreoOrLater$$STATIC$$(); }
}

package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolAppExt$$CC.
 */
public interface ToolAppExt {



}

package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolListExt$$CC.
 */
public interface ToolListExt {



}

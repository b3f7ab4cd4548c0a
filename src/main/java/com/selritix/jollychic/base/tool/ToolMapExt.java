package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolMapExt$$CC.
 */
public interface ToolMapExt {

}

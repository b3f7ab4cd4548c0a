package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolActivity$$CC.
 */
public interface ToolActivity {

}

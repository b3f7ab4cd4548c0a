package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolApp$$CC.
 */
public interface ToolApp {



}

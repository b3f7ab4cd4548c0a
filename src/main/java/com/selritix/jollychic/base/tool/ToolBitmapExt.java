package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolBitmapExt$$CC.
 */
public interface ToolBitmapExt {


}

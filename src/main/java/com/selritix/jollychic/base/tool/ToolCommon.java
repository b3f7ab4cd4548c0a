package com.selritix.jollychic.base.tool;

/**
 * 跟任意 library 类都无关的通用工具方法
 */
public interface ToolCommon {
    // Static entry points; each forwards to its helper in ToolCommon$$CC.
    static int fetchContextColor(android.content.Context context, int colorAttrResId) { return ToolCommon$$CC.fetchContextColor$$STATIC$$(context, colorAttrResId); }
    static double getGMTOffset() { return ToolCommon$$CC.getGMTOffset$$STATIC$$(); }
    static int getSpareArraySize(android.util.SparseArray sparseArray) { return ToolCommon$$CC.getSpareArraySize$$STATIC$$(sparseArray); }
}

/*
 * Static entry points for image url, colour, layout direction, elevation, tag, HTML text and list
 * height helpers on views. Each method passes its arguments straight to the matching static method
 * of ToolViewExt$$CC, which holds all checks and defaults, so null views and unreadable colours
 * are handled there.
 */
package com.selritix.jollychic.base.tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * View 相关的工具方法; its helpers live in ToolViewExt$$CC.
 */
public interface ToolViewExt {
    static String changeUrlToWebP(String url) { return ToolViewExt$$CC.changeUrlToWebP$$STATIC$$(url); }
    static int parseColor(String color) { return ToolViewExt$$CC.parseColor$$STATIC$$(color); }
    static int parseColorHasDefault(String color, String defaultColor) { return ToolViewExt$$CC.parseColorHasDefault$$STATIC$$(color, defaultColor); }
    static void resetViewLTRForLowKitKat(View view) { ToolViewExt$$CC.resetViewLTRForLowKitKat$$STATIC$$(view); }
    static void setViewElevation(View view, float elevation) { ToolViewExt$$CC.setViewElevation$$STATIC$$(view, elevation); }
    static void setViewsTag(Object tag, View... views) { ToolViewExt$$CC.setViewsTag$$STATIC$$(tag, views); }
    static void setText4Html(TextView textView, String html) { ToolViewExt$$CC.setText4Html$$STATIC$$(textView, html); }
    static void setMaxHeight4RecycleView(RecyclerView recyclerView, int itemHeight, int maxHeight) { ToolViewExt$$CC.setMaxHeight4RecycleView$$STATIC$$(recyclerView, itemHeight, maxHeight); }
    /**
     * Compare the result with -1 before using it as an offset.
     */
    static int getFirstViewTopForRecycler(RecyclerView recyclerView) { return ToolViewExt$$CC.getFirstViewTopForRecycler$$STATIC$$(recyclerView); }
}

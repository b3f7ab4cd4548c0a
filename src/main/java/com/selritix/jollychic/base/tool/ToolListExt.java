package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolListExt$$CC.
 */
public interface ToolListExt {
    // Static entry points; each forwards to its helper in ToolListExt$$CC.
    static <T> java.util.ArrayList<T> createEmptyArrayList() { return ToolListExt$$CC.createEmptyArrayList$$STATIC$$(); }
    static <V> java.util.List<V> copyList(java.util.List<V> valueCollection) { return ToolListExt$$CC.copyList$$STATIC$$(valueCollection); }
}

package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolMapExt$$CC.
 */
public interface ToolMapExt {
    // Static entry points; each forwards to its helper in ToolMapExt$$CC.
    static <KEY, VALUE> void putNotEmptyValue(java.util.Map<KEY, VALUE> map, KEY key, VALUE value) { ToolMapExt$$CC.putNotEmptyValue$$STATIC$$(map, key, value); }
}

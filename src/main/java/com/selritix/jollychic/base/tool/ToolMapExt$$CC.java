package com.selritix.jollychic.base.tool;

import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Map 相关封装方法
 * 管理封装方法的["子主题类"] {@link ToolMapExt}
 */
public abstract class ToolMapExt$$CC {


    /**
     * @param map   任意源Map
     * @param key   键
     * @param value 值
     */
    public static <KEY, VALUE> void putNotEmptyValue$$STATIC$$(@Nullable Map<KEY, VALUE> map, @Nullable KEY key, @Nullable VALUE value) {
        // Skips the put when map, key or value is null, so no null keys or values are ever stored.
        if (map == null || key == null || value == null) {
            return;
        }

        map.put(key, value);
    }



}

/*
 * Static List helpers: one makes a fresh empty ArrayList, and the other makes a shallow copy of a
 * non-empty list.
 */
package com.selritix.jollychic.base.tool;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List 相关封装方法
 * 管理封装方法的["子主题类"]
 */
public abstract class ToolListExt$$CC {


    /**
     * 创建一个空 List
     */
    @NonNull
    public static <T> ArrayList<T> createEmptyArrayList$$STATIC$$() {
        // Each call returns a new mutable list with initial capacity 0.
        return new ArrayList<>(0);
    }

    /**
     * 复制 List的数据
     *
     * @param valueCollection 原 V类型集合
     * @return 新 V类型集合
     */
    @Nullable
    public static <V> List<V> copyList$$STATIC$$(List<V> valueCollection) {
        if(!ListUtils.isEmpty(valueCollection)) {
            List<V> valueList = new ArrayList<>(valueCollection.size());
            // addAll copies element references only, so the elements themselves are shared with
            // the source.
            valueList.addAll(valueCollection);
            return valueList;
        }
        // A null or empty input is returned as the same instance rather than copied, which is why
        // the result is @Nullable.
        return valueCollection;
    }


}

/*
 * Builds a map from each name in a string array to the resource id at the same index in a typed
 * array; stringArrayId[0] names the string array and stringArrayId[1] the typed array.
 */
package com.velsavik.pay.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;

import java.util.HashMap;
import java.util.Map;

public class ResourceIdMapper {
    public Map<String, Integer> mapStringArrayToResourceIds(Context context, @IdRes int[] stringArrayId) {
        Map<String, Integer> resourceIdMap = new HashMap<>();

        String[] names = context.getResources().getStringArray(stringArrayId[0]);
        TypedArray names_img = context.getResources().obtainTypedArray(stringArrayId[1]);

        for (int i = 0; i < names.length; i++) {
            // A missing or non-resource entry maps to 0, and a repeated name keeps the id of its
            // last occurrence.
            int imgResources = names_img.getResourceId(i, 0);
            resourceIdMap.put(names[i], imgResources);
        }
        names_img.recycle();
        return resourceIdMap;
    }
}

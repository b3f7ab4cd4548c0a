/*
 * Static helpers that edit and copy page trace models, build event trace models and assemble small
 * string parameter maps for the Countly reporting code. Invalid input is reported through
 * ToolException; the method then returns without changes or returns null, so callers of the
 * nullable methods must check the result.
 */
package com.selritix.jollychic.ui.other.func.countly;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.MapUtils;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolException;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Description：创建页面或事件Model的帮助类
 */
public class TraceModelHelper {
    /**
     * A model without segments takes the given map through setSegments; otherwise the given
     * entries are merged into the existing map with MapUtils.copyTo.
     */
    public static void mergeSegments(ViewTraceModel vm, Map<String, String> segments) {
        if (vm == null || segments == null) {
            ToolException.throwIllegalStateExceptionError("putSegments"
                , "重要值为null，viewTraceModel=" + vm + ", segments:" + segments);
            return;
        }
        if (vm.getSegments() == null) {
            vm.setSegments(segments);

        } else {
            MapUtils.copyTo(segments, vm.getSegments());
        }
    }

    /**
     * Creates a small map on the first segment; later calls put into the existing map, so a
     * repeated key replaces its value.
     */
    public static void putSegment(ViewTraceModel vm, String key, String value) {
        if (vm == null) {
            ToolException.throwIllegalStateExceptionError("putSegments"
                , "viewTraceModel为null， key：" + key + ", value:" + value);
            return;
        }
        if (vm.getSegments() == null) {
            Map<String, String> segments = new HashMap<>(4);
            segments.put(key, value);
            vm.setSegments(segments);

        } else {
            vm.getSegments().put(key, value);
        }
    }

    /**
     * A null model or an empty name is reported, and the model is left unchanged.
     */
    public static void applyPreviousViewName(ViewTraceModel vm, String pName) {
        if (vm == null || TextUtils.isEmpty(pName)) {
            ToolException.throwIllegalStateExceptionError("changePreviousViewName"
                , "重要值为空，viewTraceModel：" + vm + "， pName:" + pName);
            return;
        }
        vm.setPreviousViewName(pName);
    }

    /**
     * Same guard as applyPreviousViewName: an empty id never overwrites the model's page view id.
     */
    public static void applyPageViewId(ViewTraceModel vm, String pageViewId) {
        if (vm == null || TextUtils.isEmpty(pageViewId)) {
            ToolException.throwIllegalStateExceptionError("changePageViewId"
                , "重要值为空，viewTraceModel：" + vm + "， pageViewId:" + pageViewId);
            return;
        }
        vm.setPageViewId(pageViewId);
    }

    @NonNull
    public static String getViewNameOrPlaceholder(@Nullable ViewTraceModel viewTraceModel) {
        String viewName;
        if (viewTraceModel != null) {
            if (TextUtils.isEmpty(viewTraceModel.getViewName())) {
                viewName = "Empty[getViewName()]";
                ToolException.throwIllegalStateExceptionError("getViewName(ViewTraceModel)", " ViewName空值！");
            } else {
                viewName = viewTraceModel.getViewName();
            }
        } else {
            viewName = "Null[getViewName()]";
        }
        return viewName;
    }

    @NonNull
    public static ViewTraceModel copyViewTraceModel2(ViewTraceModel sourceViewTrace) {
        ViewTraceModel targetViewTrace = new ViewTraceModel();
        if (sourceViewTrace != null) {

            targetViewTrace.setRequestCode(sourceViewTrace.getRequestCode());
            targetViewTrace.setPreviousViewName(sourceViewTrace.getPreviousViewName());
            targetViewTrace.setViewName(sourceViewTrace.getViewName());
            targetViewTrace.setViewStartTime(sourceViewTrace.getViewStartTime());
            targetViewTrace.setPageViewId(sourceViewTrace.getPageViewId());
            targetViewTrace.setRootSpm(sourceViewTrace.getRootSpm());
            targetViewTrace.setItemSpm(sourceViewTrace.getItemSpm());
            targetViewTrace.setNonhereditarySpm(sourceViewTrace.getNonhereditarySpm());

            if (sourceViewTrace.getSegments() != null) {
                Map<String, String> segments = new HashMap<>(sourceViewTrace.getSegments().size());
                MapUtils.copyTo(sourceViewTrace.getSegments(), segments);
                targetViewTrace.setSegments(segments);
            }

        } else {
            targetViewTrace.setViewName("Null[copyViewTraceModel()]");
        }
        return targetViewTrace;
    }

    @Nullable
    public static EventTraceModel createEventTraceModel2(String eventName, Map<String, String> segments
            , ViewTraceModel viewTraceModel) {
        if (viewTraceModel == null || TextUtils.isEmpty(eventName)) {
            ToolException.throwIllegalStateExceptionError("createEventTraceModel()"
                , " 部分参数有问题， viewTraceModel=" + viewTraceModel + ", eventName:" + eventName);
            ToolsGA.sendEvent("Test", "EvtVtmNull", eventName);
            return null;
        }

        EventTraceModel eventTrace = new EventTraceModel(eventName, viewTraceModel);
        eventTrace.setSegments(segments);
        return eventTrace;
    }

    @Nullable
    public static Map<String, String> singleEntryMap(String key, Object value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>(5);
        params.put(key, value.toString());
        return params;
    }

    @Nullable
    public static String withPrefix(String source) {
        return TextUtils.isEmpty(source) ? null : "P" + source;
    }

    @Nullable
    public static Map<String, String> zipToMap(String[] keys, String[] values) {
        if (keys == null || values == null || keys.length != values.length) {
            ToolException.throwIllegalAccessError(TraceModelHelper.class.getSimpleName(), "createParamsMap() 键值对不统一");
            return null;
        }

        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            //如果key或者value为空，则不存入map
            if (!TextUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(values[i])) {
                map.put(keys[i], values[i]);
            }
        }
        return map;
    }
}

/*
 * Sends Countly page-view and event traces for a view component that implements BiEventReporter.
 * At construction the reporter fills a table of event ids to names and a map of event names to
 * fixed parameters. sendEventById looks up both, lets the reporter add instant parameters into the
 * same map, and sends. Events take their ViewTraceModel from the reporter, which must also be a
 * BaseView, or the model is null. A page-view start reuses an id carried in the intent and blanks
 * it there, or assigns a new unique one.
 */
package com.selritix.jollychic.ui.other.func.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.base.activity.ActivityParamsHelper;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

/**
 * <b>用于Fragment、RecyclerAdapter等View组件中，帮助View的Countly埋点</b>
 */
public class ViewTraceHelper {

    /**
     * Maps int event ids to event names; the reporter fills it in the constructor.
     */
    private SparseArray<String> biEventNames;
    /**
     * Keyed by event name; each value is the parameter map sent with that event, and the same map
     * objects are used again on every send.
     */
    private Map<String, Map<String, String>> biEventNameFixParams;

    private BiEventReporter viewCountly;

    /**
     * Both tables are filled here, so the reporter must be able to supply them when the helper is
     * created.
     */
    public ViewTraceHelper(@NonNull BiEventReporter viewCountly) {
        this.viewCountly = viewCountly;
        initBiEventNames(viewCountly);
        initBiEventNameFixParams(viewCountly);
    }

    private void initBiEventNames(@NonNull BiEventReporter viewCountly) {
        biEventNames = new SparseArray<>(3);
        viewCountly.putBiEventNames(biEventNames);
    }

    private void initBiEventNameFixParams(@NonNull BiEventReporter viewCountly) {
        biEventNameFixParams = new HashMap<>(3);
        viewCountly.putBiEventNameFixParams(biEventNameFixParams);
    }

    public void sendPageViewStart(Intent intent, @NonNull ViewTraceModel viewTraceModel) {
        Bundle bundle = ActivityParamsHelper.getBundleFromIntent(intent);
        // A null default means a missing id falls into the branch that generates a new one.
        String pageViewId = ActivityParamsHelper.getStringFromBundle2(bundle,
            "key_countly_pv_id", null);

        assignPageViewIdFromIntent(intent, viewTraceModel, pageViewId);

        CountlyTraceSender.getInstance().sendActivityStart(viewTraceModel);
    }

    public void sendPageViewResume(ViewTraceModel viewTraceModel) {
        CountlyTraceSender.getInstance().sendActivityStop(viewTraceModel);
    }

    public void sendPageViewPause(@Nullable ViewTraceModel viewTraceModel) {
        CountlyTraceSender.getInstance().sendFragmentStart(viewTraceModel);
    }

    /**
     * A null model is reported through ToolException instead of sent; a duplicate fragment sends
     * nothing.
     */
    public void sendFragmentPv4Stop2(@Nullable ViewTraceModel viewTraceModel, boolean isDuplicateCurrentFragment) {
        if (viewTraceModel != null) {
            if (!isDuplicateCurrentFragment) {
                CountlyTraceSender.getInstance().sendFragmentStop(viewTraceModel);
            }
        } else {
            ToolException.throwIllegalStateExceptionError(
                "sendFragmentPv4Stop()", "viewTraceModel为null");
        }
    }

    /**
     * True only when the model is present and the fragment isn't a duplicate; a null model is
     * reported through ToolException and gives false if that call returns.
     */
    public boolean isSendStartPv2(@Nullable ViewTraceModel viewTraceModel, boolean isDuplicateCurrentFragment) {
        boolean isSendStartPv = false;
        if (viewTraceModel != null) {
            if (!isDuplicateCurrentFragment) {
                isSendStartPv = true;
            }
        } else {
            ToolException.throwIllegalStateExceptionError(
                "isSendStartPv()", "viewTraceModel为null！！");
        }
        return isSendStartPv;
    }

    /**
     * Same rule as assignPageViewIdFromIntent but on a Bundle: an empty id gets a new unique code,
     * while a present id is used up by blanking it, so a later call generates a fresh one.
     */
    public void assignPageViewId(Bundle bundle, @NonNull ViewTraceModel viewTraceModel) {
        if (bundle != null) {
            String pageViewId = bundle.getString("key_countly_pv_id");
            if (TextUtils.isEmpty(pageViewId)) {
                viewTraceModel.setPageViewId(ToolApp.getUniqueCode());
            } else {
                bundle.putString("key_countly_pv_id", "");
            }
        } else {
            ToolException.throwIllegalStateExceptionError("doAppFromBackground2Top()", "bundle为null！");
        }
    }

    /**
     * 如果传入ViewTraceModel是新的，则分配id；为老的，则不需分配，直接使用即可。
     */
    private void assignPageViewIdFromIntent(Intent intent,
                                            @NonNull ViewTraceModel viewTraceModel,
                                            String pageViewId) {
        // A first launch carries no id and gets a new unique code; a carried id is left on the
        // model as it is.
        if (TextUtils.isEmpty(pageViewId)) {
            viewTraceModel.setPageViewId(ToolApp.getUniqueCode());
        } else {
            // Blanking the carried id makes a later start from the same intent get a new id
            // instead of reusing this one.
            ActivityParamsHelper.putStringToIntent2(intent, "key_countly_pv_id", "");
        }
    }

    // =====================================================================================
    // =====================================几种 sendEvent 形式=======================================
    // =====================================================================================

    public void sendEvent(String eventName) {
        // Sends the event with an empty parameter map.
        sendEventWithMap(eventName, new HashMap<String, String>(4));
    }

    public void sendEventWithParams(String eventName, String[] keys, String[] values) {
        // zipToMap pairs keys and values by position.
        sendEventWithMap(eventName, TraceModelHelper.zipToMap(keys, values));
    }

    /**
     * 通过 id 从 SparseArray 中获得对应的 eventName，并附带该 eventName 的固定参数发送。
     */
    public void sendEventById(int eventNameId) {
        // An unknown id gives a null name, so nothing is sent.
        String eventName = biEventNames.get(eventNameId);
        if (!TextUtils.isEmpty(eventName) && viewCountly != null && biEventNameFixParams != null) {
            // The reporter writes its instant values into the shared fixed-params map before the
            // lookup, so the values it puts there go out with this event.
            viewCountly.putBiEventNameInstantParams(biEventNameFixParams);
            sendEventWithMap(eventName, biEventNameFixParams.get(eventName));
        }
    }

    public void sendEventWithMap(String eventName, @Nullable Map<String, String> countlyParams) {
        BaseView baseView = resolveBaseView(viewCountly);
        // The model is null when the reporter isn't a BaseView, and it is passed on as it is.
        ViewTraceModel viewTraceModel = resolveViewTraceModel(baseView);
        sendEventTrace(eventName, countlyParams, viewTraceModel);
    }

    public void sendEventForPage(String pageEventName, ViewTraceModel viewTraceModel) {
        sendEventTrace(pageEventName, null, viewTraceModel);
    }

    /** 发送 Countly Event */
    public void sendEventTrace(String eventName, Map<String, String> countlyParams,
                               ViewTraceModel viewTraceModel) {
        EventTraceModel eventTraceModel = TraceModelHelper.
            createEventTraceModel2(eventName, countlyParams, viewTraceModel);
        CountlyTraceSender.getInstance().sendEvent(eventTraceModel);
    }

    // =====================================================================================
    // ====================================发送曝光埋点Event=====================================
    // =====================================================================================

    /** 发送曝光埋点 */
    public void sendExposureEvent(String pageEventName, @NonNull ImpressParamsModel impressModel) {
        BaseView baseView = resolveBaseView(viewCountly);
        // resolveBaseView already returns null for a null reporter, so the second check repeats
        // that case.
        if (baseView == null || viewCountly == null) {
            ToolException.throwIllegalStateExceptionError(
                "sendCountlyExposureEvent(String, ImpressParamsModel)",
                "有值==null，baseView:" + baseView + ", mViewCountly:" + viewCountly);
            return;
        }
        ViewTraceModel viewTraceModel = resolveViewTraceModel(baseView);
        CountlyTraceSender.getInstance().sendExposure(pageEventName, viewTraceModel, impressModel);
    }

    /**
     * Empties both tables, so sendEventById sends nothing until they are filled again.
     */
    public void clearCache() {
        if (biEventNames != null) {
            biEventNames.clear();
        }
        if (biEventNameFixParams != null) {
            biEventNameFixParams.clear();
        }
    }

    @Nullable
    private BaseView resolveBaseView(BiEventReporter viewCountly) {
        BaseView baseView = null;
        // A reporter that isn't a BaseView is reported through ToolException and gives null if
        // that call returns; a null reporter gives null without a report.
        if (viewCountly instanceof BaseView) {
            baseView = ((BaseView) viewCountly);
        } else if (viewCountly != null) {
            String className = viewCountly.getClass().getSimpleName();
            ToolException.throwIllegalAccessError(className, "iViewCountly不是IBaseView类型！");
        }
        return baseView;
    }

    /** 获得 ViewTraceModel */
    @Nullable
    private ViewTraceModel resolveViewTraceModel(@Nullable BaseView baseView) {
        return baseView == null ? null : baseView.getViewTraceModel();
    }
}

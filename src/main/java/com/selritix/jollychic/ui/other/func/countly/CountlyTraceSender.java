/*
 * Turns page-start, page-stop, model-based and custom events and product exposures into flat
 * string maps and queues them on a background sender thread. Each public method takes a pooled map
 * from newParamsMap tagged with c_sender, checks its trace model where one is given, and adds
 * event-specific keys; the model-based and exposure paths also add the page name, page view id and
 * user id through putViewParams. Each path then calls enqueue, which shuts down a sender thread
 * that has stopped, is not running or is dead, and lazily starts a new one. The single instance
 * and its sender field are shared by every call.
 */
package com.selritix.jollychic.ui.other.func.countly;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.Map;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Description：builds page and event parameters and hands them to the sender thread
 */

public class CountlyTraceSender {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CountlyTraceSender instance;
    /**
     * Current background sender; null until the first enqueue and after a stale thread is shut
     * down.
     */
    private CountlySenderThread sender;

    @NonNull
    public static CountlyTraceSender getInstance() {
        if (instance == null) {
            instance = new CountlyTraceSender();
        }
        return instance;
    }

    public void sendActivityStart(ViewTraceModel viewTrace) {
        sendViewTrace(viewTrace, "AtyStart");
    }

    public void sendFragmentStart(ViewTraceModel viewTrace) {
        sendViewTrace(viewTrace, "FmtStart");
    }

    public void sendActivityStop(ViewTraceModel viewTrace) {
        sendViewEnd(viewTrace, "AtyStop");
    }

    public void sendFragmentStop(ViewTraceModel viewTrace) {
        sendViewEnd(viewTrace, "FmtStop");
    }

    /**
     * Stamps the view's start time before building the map, so the later stop event built by
     * sendViewEnd can report the same value as c_v_start_time.
     */
    private void sendViewTrace(ViewTraceModel viewTrace, String sender) {
        if (checkViewTraceModel2(viewTrace, sender)) {
            viewTrace.setViewStartTime(ly.count.android.sdk.Countly.currentTimestampMs());

            Map<String, String> params = newParamsMap(sender);
            putViewParams(params, viewTrace);
            // ref and spm are put directly and segments are added afterwards, so a segment named
            // ref, spm, pag or pvid2 replaces these values.
            params.put("ref", viewTrace.getPreviousViewName());
            params.put("spm", viewTrace.getRootSpm());

            putAllParams(params, viewTrace.getSegments());
            enqueue(params);
        }
    }

    /**
     * Stop events carry only the view keys and the start time; segments, ref and spm are not sent.
     * Example: a start stamped at 1000 gives c_v_start_time "1000" on the matching stop.
     */
    private void sendViewEnd(@NonNull ViewTraceModel viewTrace, String sender) {
        if (checkViewTraceModel2(viewTrace, sender)) {
            Map<String, String> params = newParamsMap(sender);
            putViewParams(params, viewTrace);
            params.put("c_v_start_time", viewTrace.getViewStartTime() + "");
            enqueue(params);
        }
    }

    /**
     * Sends nothing when the event or its view model is null; the view model supplies pag, pvid2
     * and uid, and segments added afterwards can override them.
     */
    public void sendEvent(EventTraceModel eventTrace) {
        if (checkEventTraceModel2(eventTrace)) {
            Map<String, String> params = newParamsMap("Event");
            params.put("c_evt_name", eventTrace.getEventName());

            putViewParams(params, eventTrace.getViewTraceModel());
            putAllParams(params, eventTrace.getSegments());
            enqueue(params);
        }
    }

    /**
     * Skips all checks and view keys: only c_sender, c_evt_name, the non-empty segments and, when
     * nowSend is true, the c_evt_send_right_now flag are sent.
     */
    public void sendCustomEvent(@NonNull String eventName, Map<String, String> segments, boolean nowSend) {
        Map<String, String> params = newParamsMap("Event");
        params.put("c_evt_name", eventName);
        putAllParams(params, segments);
        putSendNow(params, nowSend);
        enqueue(params);
    }

    public void sendExposure(String eventName, ViewTraceModel viewTrace, ImpressParamsModel pm) {
        // A missing view model or impression model drops the event; only debug builds report it
        // through ToolException.
        if (viewTrace == null || pm == null) {
            if (ToolApp.getEnvHome().isDebug()) {
                ToolException.throwIllegalStateExceptionError("CountlySenderManager"
                    , "重要的值为null！evtN:" + eventName + ", vtm:" + viewTrace + ", pm:" + pm);
            }

            return;
        }

        Map<String, String> params = newParamsMap("Event");
        params.put("c_evt_name", eventName);
        putViewParams(params, viewTrace);

        // pos is always a number string and so always kept, e.g. position 0 gives "0"; ids equal
        // to 0 become empty strings below, which putParam skips, so those keys are left out.
        putParam(params, "pos", pm.getPosition() + "");
        putParam(params, "gid", pm.getGoodsId() == 0 ? "" : pm.getGoodsId() + "");
        putParam(params, "lcm", pm.getFeatureCode());
        putParam(params, "pnm", pm.getTabCode());
        putParam(params, "lbl", pm.getLabel());
        putParam(params, "are", pm.getArea());
        putParam(params, "cid", pm.getCategoryId());
        putParam(params, "alt", pm.getAlgorithm());
        putParam(params, "prc", pm.getPrice());
        putParam(params, "key", pm.getKeyword());
        putParam(params, "type", pm.getType());
        putParam(params, "pnm", pm.getPageNum());

        putParam(params, "stid", pm.getStoreId() == 0 ? "" : String.valueOf(pm.getStoreId()));
        putParam(params, "spm", pm.getSpm());
        putParam(params, "scm", pm.getScm());
        putParam(params, "pgid", pm.getBannerGoodsId());
        putParam(params, "ptype", pm.getBannerBIType());

        enqueue(params);
    }

    /**
     * Returns false only for a null model, after reporting it and sending a GA test event; an
     * empty view name, page view id or previous view name is only reported in debug builds, and
     * the method still returns true.
     */
    private boolean checkViewTraceModel2(ViewTraceModel vt, String from) {
        if (vt == null) {
            ToolException.throwIllegalAccessError(getClass().getSimpleName() + ", sender:" + from
                , "checkViewTraceModel() -> viewTraceModel==null! ");

            ToolsGA.sendEvent("Test", "PvVtmNull", from);

            return false;

        } else if (ToolApp.getEnvHome().isDebug()) {
            if (TextUtils.isEmpty(vt.getViewName())) {
                ToolException.throwIllegalAccessError(getClass().getSimpleName() + ", sender:" + from
                    , "checkViewTraceModel() -> 当前页面名称为空! ");
            }
            if (TextUtils.isEmpty(vt.getPageViewId())) {
                ToolException.throwIllegalAccessError(getClass().getSimpleName() + ", sender:" + from
                    , "checkViewTraceModel() -> 当前页面的PvId为空! ");
            }
            if (TextUtils.isEmpty(vt.getPreviousViewName())) {
                ToolException.throwIllegalAccessError(getClass().getSimpleName() + ", sender:" + from
                    , "checkViewTraceModel() -> 前一个页面名称丢失!，当前页面:" + vt.getViewName());
            }
        }

        return true;
    }

    /**
     * Returns false when the event or its view model is null; an empty event name is only
     * reported, and only in debug builds.
     */
    private boolean checkEventTraceModel2(EventTraceModel et) {
        if (et == null || et.getViewTraceModel() == null) {
            ToolException.throwIllegalAccessError(getClass().getSimpleName()
                , "checkEventTraceModel() -> 有值为null，eventTraceModel=" + et);
            return false;
        }

        if (ToolApp.getEnvHome().isDebug()) {
            if (TextUtils.isEmpty(et.getEventName())) {
                ToolException.throwIllegalStateExceptionError(CountlyAnalytics.class.getSimpleName(),
                    "checkEventTraceModel() eventTraceModel.getEventName()为空！");
            }
            if (et.getViewTraceModel() == null) {
                ToolException.throwIllegalStateExceptionError(CountlyAnalytics.class.getSimpleName(),
                    "checkEventTraceModel() eventTraceModel.getViewTraceModel()为空！");
            }
        }

        return true;
    }

    /**
     * pag and pvid2 are put unconditionally, while uid goes through putParam and is omitted when
     * the user id is empty.
     */
    private void putViewParams(@NonNull Map<String, String> params, @NonNull ViewTraceModel vt) {
        params.put("pag", vt.getViewName());
        params.put("pvid2", vt.getPageViewId());
        putParam(params, "uid", UserSecurityManager.getInstance().getUserId());
    }

    /**
     * Copies each entry through putParam, so null keys and empty values are dropped and keys
     * already in the map are overwritten.
     */
    private void putAllParams(@NonNull Map<String, String> params, Map<String, String> segments) {
        if (segments != null) {
            for (String key : segments.keySet()) {
                putParam(params, key, segments.get(key));
            }
        }
    }

    /**
     * Adds the flag only for true; false leaves the key absent instead of writing "false".
     */
    private void putSendNow(Map<String, String> params, boolean nowSend) {
        if (params != null) {
            if (nowSend) {
                params.put("c_evt_send_right_now", "true");
            }
        }
    }

    /**
     * Filter for optional keys: a null key or a null or empty value leaves the map unchanged.
     */
    private void putParam(@NonNull Map<String, String> params, String key, String value) {
        if (key != null && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Maps come from MapPool; c_sender records which entry point built the map, such as AtyStart,
     * FmtStop or Event.
     */
    @NonNull
    private Map<String, String> newParamsMap(String sender) {
        Map<String, String> map = MapPool.getInstance().obtain();
        map.put("c_sender", sender);
        return map;
    }

    /**
     * A stopped, non-running or dead thread is shut down and replaced before the map is queued.
     */
    private void enqueue(@NonNull Map<String, String> params) {
        if (isSenderStale()) {
            stopSender();
        }
        getOrCreateSender().enqueue(params);
    }

    /**
     * A null sender is not stale; getOrCreateSender creates one instead.
     */
    private boolean isSenderStale() {
        return sender != null && (sender.isStopped() || !sender.isRunning() || sender.isDead());
    }

    private void stopSender() {
        if (sender != null) {
            sender.shutdown();
            sender = null;
        }
    }

    /**
     * The new thread is started as soon as it is created, before the first map is queued on it.
     */
    private CountlySenderThread getOrCreateSender() {
        if (sender == null) {
            sender = new CountlySenderThread();
            sender.start();
        }
        return sender;
    }
}

/*
 * Declares a reporter that takes tables of event names and per-event fixed and instant parameter
 * maps, and sends named events in four forms: with no parameters, with a parameter map, with two
 * parallel string arrays, or with exposure data from an impression model.
 */
package com.selritix.jollychic.ui.other.func.countly;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.Map;

/**
 * <br>Description：BI事件上报
 */
public interface BiEventReporter {
    void putBiEventNames(@NonNull SparseArray<String> biEventNames);

    void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> biEventNameFixParams);

    void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> biEventNameInstantParams);

    void sendCountlyEvent(String eventName);

    void sendCountlyEvent(String eventName, @Nullable Map<String, String> params);

    void sendCountlyEvent(String eventName, String[] params, String[] params2);

    void sendExposureEvent(String eventName, @NonNull ImpressParamsModel pm);
}

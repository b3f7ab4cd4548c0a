/*
 * Ends a timed event named by the "pag" entry through CountlyAnalytics.endTimedEvent. The start
 * time comes from the "c_v_start_time" entry, and the other entries are sent as segmentation.
 */
package com.selritix.jollychic.ui.other.func.countly.event;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.other.func.countly.CountlyAnalytics;
import com.selritix.jollychic.ui.other.func.countly.event.base.AbstractCountlyEvent;

import java.util.Map;

public class AtyStopEvent extends AbstractCountlyEvent {

    @Override
    public String getEventName() {
        return "AtyStop";
    }

    @Override
    public void send(@NonNull Map<String, String> segmentation) {
        String pageId = segmentation.remove("pag");
        // The start time arrives as text in the same map. It is removed and converted with
        // NumberUtils.toLong, so only the remaining keys go out as segmentation.
        long startTime = NumberUtils.toLong(segmentation.remove("c_v_start_time"));
        CountlyAnalytics.getInstance().endTimedEvent(pageId, startTime, segmentation);
    }

}

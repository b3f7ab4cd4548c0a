/*
 * Ends a timed event named by the "pag" entry, with the same steps as AtyStopEvent. The start time
 * is read from "c_v_start_time", and both keys are removed before the rest goes to endTimedEvent.
 */
package com.selritix.jollychic.ui.other.func.countly.event;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.other.func.countly.CountlyAnalytics;
import com.selritix.jollychic.ui.other.func.countly.event.base.AbstractCountlyEvent;

import java.util.Map;

public class FmtStopEvent extends AbstractCountlyEvent {

    @Override
    public String getEventName() {
        return "FmtStop";
    }

    @Override
    public void send(@NonNull Map<String, String> segmentation) {
        String pageId = segmentation.remove("pag");
        // The timestamp is kept as text in the segmentation, so it has to be converted to a long
        // here.
        long startTime = NumberUtils.toLong(segmentation.remove("c_v_start_time"));
        CountlyAnalytics.getInstance().endTimedEvent(pageId, startTime, segmentation);
    }

}

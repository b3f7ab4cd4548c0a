/*
 * Counts an event named by the "pag" entry through CountlyAnalytics.recordEventCount, and sends
 * the other entries as its segmentation.
 */
package com.selritix.jollychic.ui.other.func.countly.event;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.countly.CountlyAnalytics;
import com.selritix.jollychic.ui.other.func.countly.event.base.AbstractCountlyEvent;

import java.util.Map;

public class FmtStartEvent extends AbstractCountlyEvent {

    @Override
    public String getEventName() {
        return "FmtStart";
    }

    @Override
    public void send(@NonNull Map<String, String> segmentation) {
        // The page id is taken out of the map, so it does not appear again among the segmentation
        // values.
        String pageId = segmentation.remove("pag");
        CountlyAnalytics.getInstance().recordEventCount(pageId, segmentation);
    }

}

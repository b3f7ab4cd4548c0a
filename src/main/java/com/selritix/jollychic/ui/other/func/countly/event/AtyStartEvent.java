/*
 * Records an event named by the segmentation's "pag" entry through CountlyAnalytics.recordEvent,
 * and sends the remaining entries as that event's segmentation.
 */
package com.selritix.jollychic.ui.other.func.countly.event;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.countly.CountlyAnalytics;
import com.selritix.jollychic.ui.other.func.countly.event.base.AbstractCountlyEvent;

import java.util.Map;

public class AtyStartEvent extends AbstractCountlyEvent {

    @Override
    public String getEventName() {
        return "AtyStart";
    }

    @Override
    public void send(@NonNull Map<String, String> segmentation) {
        // Removing the entry, rather than only reading it, keeps "pag" out of the data that is
        // sent. It also changes the caller's map.
        String pageId = segmentation.remove("pag");
        CountlyAnalytics.getInstance().recordEvent(pageId, segmentation);
    }

}

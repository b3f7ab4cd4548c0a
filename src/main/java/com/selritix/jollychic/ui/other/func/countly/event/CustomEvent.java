/*
 * Records an event named by the "c_evt_name" entry through recordEventWithFlag. A second entry
 * decides whether the event is sent at once, and both entries are dropped before the rest is sent.
 */
package com.selritix.jollychic.ui.other.func.countly.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.ui.other.func.countly.CountlyAnalytics;
import com.selritix.jollychic.ui.other.func.countly.event.base.AbstractCountlyEvent;

import java.util.Map;

public class CustomEvent extends AbstractCountlyEvent {

    @Override
    public String getEventName() {
        return "Event";
    }

    @Override
    public void send(@NonNull Map<String, String> segmentation) {
        String customEventName = segmentation.remove("c_evt_name");
        // Any non-empty value sets the flag, so "1" and even "false" both give true. A missing or
        // empty entry gives false, and the entry is removed in every case.
        boolean isSendRightNow = !TextUtils.isEmpty(segmentation.remove("c_evt_send_right_now"));
        CountlyAnalytics.getInstance().recordEventWithFlag(customEventName, segmentation, isSendRightNow);
    }

}

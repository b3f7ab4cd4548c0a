/*
 * Contract for an analytics event: a name, the track entry point, and the send step that track
 * runs after logging.
 */
package com.selritix.jollychic.ui.other.func.countly.event.base;

import android.support.annotation.NonNull;

import java.util.Map;

public interface CountlyEvent {

    String getEventName();

    /**
     * 打印日志后发送数据
     */
    void track(@NonNull Map<String, String> segmentation);

    /**
     * 实际发送打点数统计
     */
    void send(@NonNull Map<String, String> segmentation);

}

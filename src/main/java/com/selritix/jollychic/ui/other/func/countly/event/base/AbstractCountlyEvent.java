/*
 * Base for the event types. The final track method logs the segmentation as JSON in debug
 * environments, then passes the same map to the subclass's send.
 */
package com.selritix.jollychic.ui.other.func.countly.event.base;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolApp$$CC;
import com.ll.lib.log.Logger;

import java.util.Map;

import ly.count.android.sdk.JsonHelper;

public abstract class AbstractCountlyEvent implements CountlyEvent {

    @Override
    public final void track(@NonNull Map<String, String> segmentation) {
        // Logging runs before send because the subclasses' send methods remove keys such as "pag"
        // from the map. Logging afterwards would show an incomplete payload.
        logPayload(segmentation);

        send(segmentation);
    }

    /**
     * 打印日志
     */
    private void logPayload(@NonNull Map<String, String> segmentation) {
        if (ToolApp$$CC.getEnvHome$$STATIC$$().isDebug()) {
            Logger.log("CountlySender", getEventName() + ", 发送数据:" + JsonHelper.toJson(segmentation));
        }
    }

}

/*
 * Plain holder for an event name, the ViewTraceModel of the page it happened on, and its segments.
 */
package ly.count.android.sdk.model;

import java.util.Map;

/**
 * One event raised on a page: its name, the trace of the page it happened on and its segments.
 */
public class EventTraceModel {

    private String eventName;
    private ViewTraceModel viewTraceModel;
    /**
     * Stays null until setSegments is called, since the constructor does not set it.
     */
    private Map<String, String> segments;

    public EventTraceModel(String eventName, ViewTraceModel viewTraceModel) {
        this.eventName = eventName;
        this.viewTraceModel = viewTraceModel;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    public void setSegments(Map<String, String> segments) {
        this.segments = segments;
    }

    @Override
    public String toString() {
        // Includes viewTraceModel through its own toString.
        return "EventTraceModel{eventName=" + eventName + ", viewTraceModel=" + viewTraceModel
                + ", segments=" + segments + "}";
    }
}

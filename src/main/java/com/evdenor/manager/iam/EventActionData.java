/*
 * Mutable holder for one push-requested action. It holds the event type that triggers it, the
 * in-app message URI to open, the window between the start and expiry timestamps, and the
 * notification it came from. Every value is a string stored as set, without parsing or checks, so
 * comparing timestamps and matching event types are left to the code that reads them.
 */
package com.evdenor.manager.iam;

/**
 * An action a push asked for: the in-app message URI to open the first time an event of the given
 * type is tracked between the start and expiry timestamps.
 */
public class EventActionData {

    private String notificationId;
    private String expiryTimestamp;
    private String startTimestamp;
    private String actionUri;
    private String eventType;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getExpiryTimestamp() {
        return expiryTimestamp;
    }

    public void setExpiryTimestamp(String expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public String getActionUri() {
        return actionUri;
    }

    public void setActionUri(String actionUri) {
        this.actionUri = actionUri;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return "EventActionData{eventType=" + eventType + ", actionUri=" + actionUri + ", start="
                + startTimestamp + ", expiry=" + expiryTimestamp + ", notificationId=" + notificationId + "}";
    }
}

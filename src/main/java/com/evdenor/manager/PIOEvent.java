/*
 * Plain holder for one tracked event, with every field, id and timestamp included, kept as a
 * string exactly as set, so nothing is parsed or checked here. toString leaves out the session id
 * and the uuid.
 */
package com.evdenor.manager;

/**
 * One tracked event as it is stored in the events table and sent in a batch. The extra holds the
 * event's parameters as a URL query string.
 */
class PIOEvent {
    /**
     * Fixes the event's place in a batch, since PIOBatch takes its start and end ids from its
     * first and last event.
     */
    private String eventId;
    private String eventName;
    private String sessionId;
    private String timestamp;
    private String extra;
    private String uuid;

    String getEventId() {
        return eventId;
    }

    void setEventId(String eventId) {
        this.eventId = eventId;
    }

    String getEventName() {
        return eventName;
    }

    void setEventName(String eventName) {
        this.eventName = eventName;
    }

    String getSessionId() {
        return sessionId;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    String getTimestamp() {
        return timestamp;
    }

    void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    String getExtra() {
        return extra;
    }

    void setExtra(String extra) {
        this.extra = extra;
    }

    String getUuid() {
        return uuid;
    }

    void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "PIOEvent{id=" + eventId + ", name=" + eventName + ", ts=" + timestamp + ", extra=" + extra + "}";
    }
}

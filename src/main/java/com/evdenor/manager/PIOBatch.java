/*
 * Holds one batch of events together with the values kept in its batch row. The numeric setters
 * take Integer so a null read from storage becomes 0, and setEvents keeps the id range in step
 * with the event list so both describe the same events.
 */
package com.evdenor.manager;

import java.util.List;

/**
 * A run of stored events sent together. The batch row keeps only the first and last event id, its
 * retry count and when it was last sent; the events are read back by that id range.
 */
class PIOBatch {
    private int batchId;
    private String startEventId;
    private String endEventId;
    private int retryCount;
    private int sendTimestamp;
    private List<PIOEvent> events;

    int getBatchId() {
        return batchId;
    }

    void setBatchId(Integer batchId) {
        this.batchId = batchId == null ? 0 : batchId;
    }

    String getStartEventId() {
        return startEventId;
    }

    void setStartEventId(String startEventId) {
        this.startEventId = startEventId;
    }

    String getEndEventId() {
        return endEventId;
    }

    void setEndEventId(String endEventId) {
        this.endEventId = endEventId;
    }

    int getRetryCount() {
        return retryCount;
    }

    void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount == null ? 0 : retryCount;
    }

    int getSendTimestamp() {
        return sendTimestamp;
    }

    void setSendTimestamp(Integer sendTimestamp) {
        this.sendTimestamp = sendTimestamp == null ? 0 : sendTimestamp;
    }

    List<PIOEvent> getEvents() {
        return events;
    }

    /**
     * Also takes the id range from the first and last event, so the batch can be saved and read
     * back.
     */
    void setEvents(List<PIOEvent> events) {
        this.events = events;
        // A null or empty list leaves the earlier start and end ids in place. The list is stored
        // as given, so later changes to it alter the batch's events but not its id range.
        if (events != null && !events.isEmpty()) {
            startEventId = events.get(0).getEventId();
            endEventId = events.get(events.size() - 1).getEventId();
        }
    }

    @Override
    public String toString() {
        return "PIOBatch{id=" + batchId + ", events " + startEventId + ".." + endEventId + ", retries=" + retryCount + "}";
    }
}

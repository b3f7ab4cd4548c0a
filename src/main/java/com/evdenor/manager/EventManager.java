/*
 * Tracked events are stored in a local SQLite "events" table, grouped into batches for sending,
 * and deleted once their batch is finished. trackEvent calls storeEvent, which gathers EVENT
 * context into eventData, uses it as extras when the event has none, and inserts the row; the
 * EventCallbacks run only when the insert succeeded. getNextBatch resumes the first saved row of
 * "batches" by reloading its event id range, and otherwise builds a fresh batch from up to the
 * configured number of events. deleteBatch removes a batch's events and then its batch row. Event
 * and batch ids come from counters kept in preferences, and init must run before any of these,
 * since it sets the context and preference store.
 */
package com.evdenor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Internal class for managing events
 */
enum EventManager {
    INSTANCE;

    private Context context;
    private PersistenceManager preferenceStore;
    private BatchManager dispatcher;
    /**
     * Synchronized so that additions and iteration calls are each done under the list's lock.
     */
    private List<ContextProvider> contextProviders;
    /**
     * Scratch map rebuilt by dumpEventData for every stored event.
     */
    private Map<String, String> eventData;
    private List<EventCallback> callbacks;

    /**
     * Runs once when the enum is first used, so the collections exist before init.
     */
    EventManager() {
        Logger.verbose("PIOEM");
        contextProviders = Collections.synchronizedList(new ArrayList<ContextProvider>());
        eventData = new HashMap<>();
        callbacks = new ArrayList<>();
    }

    /**
     * Sets up the batch dispatcher, registers EventActionHandler as a default callback, opens the
     * preference store, and adds the location provider.
     */
    public void init(Context context) {
        Logger.verbose("PIOEM init");
        this.context = context;
        dispatcher = BatchManager.getInstance();
        dispatcher.init(this.context);
        // add default listeners
        addCallback(EventActionHandler.getInstance(this.context));
        preferenceStore = new PersistenceManager(context);
        registerEventProvider(context);
    }

    /**
     * add callback to event list
     */
    void addCallback(EventCallback callback) {
        Logger.verbose("PIOEM rEL");
        // Duplicates are rejected by equals, so repeated init calls keep one EventActionHandler
        // entry.
        if (callbacks!= null && !callbacks.contains(callback)) {
            Logger.debug("PIOEM rEL " + callback.getClass().getSimpleName());
            callbacks.add(callback);
        }
    }

    /**
     * With a null context only a warning is logged and no provider is added.
     */
    void registerEventProvider(Context context) {
        if (context == null)
            Logger.warn("PIOEM rCP Context missing.. call init");
        else {
            // Location provider
            LocationTracker locationTracker = LocationTracker.INSTANCE;
            locationTracker.init(context);
            contextProviders.add(locationTracker);
        }
    }

    /**
     * Clears and refills eventData from the EVENT context of each provider; for a key two
     * providers share, the later provider's value wins.
     */
    void dumpEventData() {
        Logger.verbose("PIOEM pED");
        // clear old data if any
        if (eventData != null)
            eventData.clear();
        Logger.verbose("PIOEM pED dumping event data..");
        for (ContextProvider provider : contextProviders) {
            Map<String, String> values = provider.getContext(ContextType.EVENT);
            if (values == null)
                continue;
            for (Map.Entry<String, String> entry : values.entrySet()) {
                eventData.put(entry.getKey(), entry.getValue());
                Logger.verbose("PIOEM pED ["+entry.getKey()+", "+entry.getValue()+" ]");
            }
        }
    }

    /**
     * Returns true only when the insert succeeded; a SQLiteException is logged and yields false.
     */
    private boolean storeEvent(PIOEvent event) {

        // dump event data
        dumpEventData();

        // use any passed extras
        String extras;
        // The event's own extra always wins; collected context is used only when the event has no
        // extra and some context was found.
        if (event.getExtra() == null && eventData != null && !eventData.isEmpty())
            extras = PushUtils.toUrlQuery(eventData, false);
        else
            extras = event.getExtra();

        Logger.verbose("PIOEM sE extras: "+extras);
        // save the event to local store
        ContentValues values = new ContentValues();
        values.put("eventID", event.getEventId());
        values.put("eventName", event.getEventName());
        values.put("sessionID", event.getSessionId());
        values.put("timestamp", event.getTimestamp());
        values.put("extra", extras);
        boolean result = false;
        try {
            result = PushDatabaseHelper.getInstance(context).insertRecord("events", values);
        }catch(SQLiteException e){
            Logger.debug("PIOEM sE error: "+e.getMessage());
        }
        Logger.verbose("PIOEM sE result: "+result);
        return result;
    }

    /**
     * track an event
     */
    boolean trackEvent(PIOEvent event) {
        Logger.debug("PIOEM tE " + event.getEventName());
        boolean isStored = storeEvent(event);
        if (isStored && callbacks != null) {
            Logger.verbose("PIOEM tE CallbackList not null");
            // pass on to callbacks
            for (EventCallback callback : callbacks) {
                Logger.verbose("PIOEM tE Callback: "+callback.getClass().getSimpleName());
                callback.onEventTracked(event);
            }
        }
        return isStored;
    }

    /**
     * Checks to see if events exist in the data store.
     */
    public boolean hasStoredEvents() {

        boolean result = false;
        try {
            result = PushDatabaseHelper.getInstance(context).hasRecords("events");
        }catch (SQLiteException e){
            Logger.debug("PIOEM iEAFS error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Gets the next batch(saved or fresh).
     */
    public PIOBatch getNextBatch() {
        PIOBatch batch = new PIOBatch();
        List<ContentValues> retrievedRows = null;
        try {
            retrievedRows = PushDatabaseHelper.getInstance(context).fetchRows("batches", 1);
        } catch (SQLiteException | IllegalStateException e) {
            Logger.debug("PIOEM gCB error: " + e.getMessage());
        }
        if (retrievedRows != null && !retrievedRows.isEmpty()) {
            ContentValues savedBatchData = retrievedRows.get(0);
            batch.setBatchId(savedBatchData.getAsInteger("batchID"));
            String startEventId = savedBatchData.getAsString("startEventID");
            batch.setStartEventId(startEventId);
            String endEventId = savedBatchData.getAsString("endEventID");
            batch.setEndEventId(endEventId);
            batch.setRetryCount(savedBatchData.getAsInteger("retryCount"));
            batch.setSendTimestamp(savedBatchData.getAsInteger("sendTimestamp"));
            try {
                // Loads the events whose eventID lies in the saved start to end range.
                retrievedRows = PushDatabaseHelper.getInstance(context).fetchRange("events", "eventID", new String[]{startEventId, endEventId});
            } catch (SQLiteException e) {
                Logger.debug("PIOEM gCB error: " + e.getMessage());
                // On failure the batch's event list becomes null, since toEvents maps null to
                // null.
                retrievedRows = null;
            }
            batch.setEvents(toEvents(retrievedRows));

            //Save Batch Info
            saveBatch(batch);
        } else {
            // Batch doesn't exist
            batch = buildBatchFromEvents();
        }
        return batch;
    }

    /**
     * Reads up to getMaxFileLimit event rows and wraps them with a new batch id. Start and end
     * event ids are not set, and nothing is saved here. Returns null when there are no rows or the
     * read failed.
     */
    private PIOBatch buildBatchFromEvents() {

        PIOBatch batch = null;
        int maximumSizeBatch = ConfigManager.INSTANCE.getMaxFileLimit();
        // Read up to the configured number of events from the local db
        List<ContentValues> retrievedRows = null;
        try {
            retrievedRows = PushDatabaseHelper.getInstance(context).fetchRows("events", maximumSizeBatch);
        } catch (SQLiteException e) {
            Logger.debug("PIOEM cB error: " + e.getMessage());
        }


        if (retrievedRows != null && !retrievedRows.isEmpty()) {

            // Advances the stored batch counter as soon as a batch is built.
            int nextBatchId = nextBatchId();

            batch = new PIOBatch();
            batch.setBatchId(nextBatchId);
            batch.setEvents(toEvents(retrievedRows));
            // no need to save the batch data
        }

        return batch;
    }

    /**
     * Returns false for a null batch or a database error.
     */
    public boolean saveBatch(PIOBatch batch) {
        boolean response = false;
        if (batch != null) {
            ContentValues batchContentValues = toContentValues(batch);
            try {
                response = PushDatabaseHelper.getInstance(context).insertRecord("batches", batchContentValues);
            }catch (SQLiteException e){
                Logger.debug("PIOEM sB error: " + e.getMessage());
            }
        }
        return response;
    }

    /**
     * Uses the batch's in-memory events, reloading them by id range when there are none. The
     * events are deleted first, and the batch row is deleted only when that succeeded on a
     * non-empty list. Returns true only when the batch row itself was deleted; a batch with no
     * events returns false and keeps its row.
     */
    public boolean deleteBatch(PIOBatch batch) {

        if (batch != null) {
            boolean deleteSuccess = false;
            List<PIOEvent> batchEvents = batch.getEvents();
            if (batchEvents == null || batchEvents.isEmpty()) {
                batchEvents = getBatchEvents(batch);
            }

            Logger.verbose("PIOEM dB events: "+batchEvents);
            // delete events associated with this batch
            boolean isDeleted = deleteEvents(batchEvents);
            if (isDeleted && (batchEvents != null && batchEvents.isEmpty() == false)) {
                try {
                    // delete batch from database
                    deleteSuccess = PushDatabaseHelper.getInstance(context).deleteById("batches", "batchID", batch.getBatchId());
                }catch (SQLiteException e){
                    Logger.debug("PIOEM dB error: " + e.getMessage());
                }
                if (!deleteSuccess) {
                    Logger.verbose("PIOEM dB Unable to delete batch");
                }
            }
            return deleteSuccess;
        }
        return false;
    }

    // Delete the given events from the events table
    private boolean deleteEvents(List<PIOEvent> events) {
        boolean deleteSuccess = false;
        if (events != null && !events.isEmpty()) {
            try {
                deleteSuccess = PushDatabaseHelper.getInstance(context).deleteIn("events", "eventID", getEventIds(events));
            } catch (SQLiteException e) {
                Logger.debug("PIOEM dE error: " + e.getMessage());
            }
        }
        return deleteSuccess;
    }

    /**
     * Ids keep the list order; a null list yields null.
     */
    private String[] getEventIds(List<PIOEvent> events) {
        String[] eventIds = null;
        if (events != null) {
            eventIds = new String[events.size()];
            for (int i = 0; i < events.size(); i++) {
                eventIds[i] = events.get(i).getEventId();
            }
        }
        return eventIds;
    }

    /**
     * Returns null when the batch is null or the fetch failed, and an empty list when no event
     * falls in the range.
     */
    List<PIOEvent> getBatchEvents(PIOBatch batch) {

        List<PIOEvent> batchEvents = null;
        if (batch != null) {
            List<ContentValues> batchEventRows = null;
            try {
                batchEventRows = PushDatabaseHelper.getInstance(context).fetchRange("events", "eventID", new String[]{batch.getStartEventId(), batch.getEndEventId()});
            } catch (SQLiteException e) {
                Logger.debug("PIOEM gBE error: " + e.getMessage());
            }

            if (batchEventRows != null) {
                batchEvents = toEvents(batchEventRows);
            }
        }
        return batchEvents;
    }

    /**
     * Starts at 101 when the stored value is not positive, and otherwise adds one and saves it;
     * for example, stored 105 gives 106.
     */
    int nextBatchId() {
        int nextBatchId = 101;
        int currentid = preferenceStore.getInt("PIOBatchIDStorageKey");
        if (currentid > 0) {
            nextBatchId = currentid + 1;
        }
        saveBatchId(nextBatchId);
        return nextBatchId;
    }

    /**
     * Ids are kept as strings; the first is "10001", and stored "10005" gives "10006".
     */
    String nextEventId() {
        int currentId = 10001;

        String curId = preferenceStore.getString("PIOEventIDStorageKey");
        if (!TextUtils.isEmpty(curId)) {
            int currentLastValue = Integer.parseInt(curId);
            if (currentLastValue > 0) {
                currentId = currentLastValue + 1;
            }
        }
        String nextEventId = String.valueOf(currentId);
        saveEventId(nextEventId);
        return nextEventId;
    }

    private void saveEventId(String eventId) {
        preferenceStore.putString("PIOEventIDStorageKey", eventId);
    }

    //Batch Logic
    private void saveBatchId(int batchId) {
        preferenceStore.putInt("PIOBatchIDStorageKey", batchId);
    }

    /**
     * Maps each row to a PIOEvent using the same column names that storeEvent writes; null input
     * gives null.
     */
    private List<PIOEvent> toEvents(List<ContentValues> contentValuesList) {
        List<PIOEvent> eventList = null;
        if (contentValuesList != null) {
            eventList = new ArrayList<>();
            for (ContentValues content : contentValuesList) {
                PIOEvent event = new PIOEvent();
                event.setEventId(content.getAsString("eventID"));
                event.setEventName(content.getAsString("eventName"));
                event.setExtra(content.getAsString("extra"));
                event.setSessionId(content.getAsString("sessionID"));
                event.setTimestamp(content.getAsString("timestamp"));
                eventList.add(event);
            }
        }
        return eventList;
    }

    /**
     * Uses the same column names that getNextBatch reads back.
     */
    private ContentValues toContentValues(PIOBatch batch) {
        ContentValues contentValues = null;
        if (batch != null) {
            contentValues = new ContentValues();
            contentValues.put("batchID", batch.getBatchId());
            contentValues.put("startEventID", batch.getStartEventId());
            contentValues.put("endEventID", batch.getEndEventId());
            contentValues.put("retryCount", batch.getRetryCount());
            contentValues.put("sendTimestamp", batch.getSendTimestamp());
        }
        return contentValues;
    }

    /**
     * Called with each event after it is successfully stored.
     */
    interface EventCallback {
        void onEventTracked(PIOEvent event);
    }

}

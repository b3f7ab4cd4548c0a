package com.evdenor.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Loops thru the list of available batches in the event store and sends them
 * to the server for processing.
 */
final class BatchManager extends BaseRequest
        implements EventManager.EventCallback {

    //private
    private static BatchManager instance;

    //fields
    private boolean requestInProgress;
    /**
     * Set while a batch request is posted and cleared by handleResponse or by any early exit in
     * sync(), so at most one batch is in flight at a time.
     */
    private boolean syncScheduled;
    /**
     * Kept so handleResponse can delete the batch the response belongs to; it is replaced on every
     * sendBatch call.
     */
    private PIOBatch currentBatch;

    //private
    private BatchManager() {}

    /**
     * Lazy and unsynchronized, so the first call must not race with another thread.
     */
    public static BatchManager getInstance() {

        if (null == instance) {

            instance = new BatchManager();
        }

        return instance;
    }

    @Override
    public void init(final Context context) {

        super.init(context);
        DeviceParamsProvider.INSTANCE.init(context);
        RegistrationDataProvider.INSTANCE.init(context);
        // Registers for onEventTracked, so every new stored event triggers a scheduled sync.
        EventManager.INSTANCE.addCallback(this);
    }

    @Override
    protected String getUrl() {

        return ConfigManager.INSTANCE
                .getUrl(RequestType.TYPE_BATCH);
    }

    /**
     * Initiates the batch sync process. If network is not available,
     * returns immediate. If an event is available in the local storage
     * then sync process in started. If sync is already in process,
     * another sync is scheduled. If maximum retry attempts are exceeded,
     * the batch is deleted.
     */
    void sync() {

        Logger.verbose("PIOBatReqM sB");

        // Without a network nothing is sent; the in-progress flag is cleared so that
        // onConnectivityChanged can start a fresh sync later.
        if (!NetworkMonitor.INSTANCE.isNetworkConnected()) {

            requestInProgress = false;
            return;
        }

        if (EventManager.INSTANCE
                .hasStoredEvents()) {

            Logger.verbose(
                    "PIOBatReqM sB Events available for sync");

            if (!requestInProgress) {

                Logger.debug("PIOBatReqM sB Request now in progress");

                requestInProgress = true;

                PIOBatch batch = EventManager.INSTANCE.getNextBatch();

                if (batch != null) {

                    // A batch is dropped only once its retry count goes past the maximum; at the
                    // maximum itself it is still sent. With a maximum of 3, a count of 4 is
                    // deleted unsent.
                    if (batch.getRetryCount() > ConfigManager.INSTANCE.getMaxRetries()) {

                        requestInProgress = false;
                        syncScheduled = false;

                        // Deleting here stops a batch the server keeps rejecting from blocking all
                        // later batches.
                        handleFailedBatch(batch);

                        return;
                    }

                    Logger.verbose("PIOBatReqM sB Sync Batch");

                    sendBatch(batch);
                }
                else {

                    requestInProgress = false;
                    syncScheduled = false;
                }
            }
            else {

                //schedule sync if one isn't in progress
                scheduleSync();
            }
        }
        else {

            // The store is empty, so both flags are reset and the next added event starts a new
            // cycle.
            requestInProgress = false;
            syncScheduled = false;
        }
    }

    /**
     * Schedules the sync request on the main looper after a short delay.
     */
    private void scheduleSync() {

        // This flag coalesces bursts of added events into one posted runnable. It is cleared only
        // by handleResponse or by the exits in sync(), not when the runnable runs.
        if (!syncScheduled) {

            syncScheduled = true;

            Handler handler = new Handler(Looper.getMainLooper());
            // The delay is 1 ms on the main looper, so sync() runs after the current call returns
            // rather than re-entering it.
            handler.postDelayed(createSyncRunnable(), 1L);
        }
    }

    /**
     * This is the shared class object, so every runnable synchronizes on the same monitor as any
     * other code that locks BatchManager.class.
     */
    private Object lock = BatchManager.class;

    private Runnable createSyncRunnable() {

        Runnable runnable = new Runnable() {
            public void run() {
                // Serializes the syncs that scheduled runnables start; calls to sync() from
                // onConnectivityChanged do not take this lock.
                synchronized (lock) {

                    sync();
                }
            }
        };

        return runnable;
    }

    /**
     * Deletes a sent batch from device storage.
     */
    private void handleSentBatch(final PIOBatch batch) {

        if (EventManager.INSTANCE.deleteBatch(batch)) {

            Logger.verbose("PIOBatReqM cBSS Batch successfully deleted");
        }
        else {

            Logger.verbose("PIOBatReqM cBSS Unable to delete batch");
        }
    }

    private void handleFailedBatch(final PIOBatch batch) {

        //deletes failed batch
        if (EventManager.INSTANCE.deleteBatch(batch)) {

            Logger.verbose("PIOBatReqM cBSF Batch successfully deleted: " +
                    batch.getBatchId());
        }
        else {

            Logger.verbose("PIOBatReqM cBSF Unable to delete batch: " +
                    batch.getBatchId());
        }
    }

    /**
     * Executes the batch send operation.
     */
    private void sendBatch(PIOBatch batch) {

        //init batch
        currentBatch = batch;

        //mark the batch with the current time
        long timestamp = System.currentTimeMillis();
        // Milliseconds are cast to int here, so the stored value wraps and keeps only the low 32
        // bits of the epoch time.
        currentBatch.setSendTimestamp((int) timestamp);

        if (null != currentBatch) {

            List<PIOEvent> eventList
                    = currentBatch.getEvents();

            //fetch the events from local store if the batch has none loaded
            if (eventList == null ||
                    eventList.isEmpty()) {

                // Batches can come back from the store without their events, so the events are
                // loaded lazily before sending.
                List<PIOEvent> events = EventManager.INSTANCE
                        .getBatchEvents(currentBatch);
                currentBatch.setEvents(events);
            }

            if (currentBatch.getEvents() == null
                    || currentBatch.getEvents().isEmpty()) {

                Logger.verbose("PIOBatReqM syB No events" +
                        " to fetch so deleting from local storage");

                // An empty batch is deleted here, but execution continues and a request is still
                // built for it.
                handleSentBatch(currentBatch);
            }

            String url = getUrl();
            Logger.debug("PIOBatReqM syB Request Url: " + url);

            // With no batch URL configured the batch is deleted rather than kept, so its events
            // are lost and the flags are reset.
            if (null == url) {

                requestInProgress = false;
                syncScheduled = false;

                handleSentBatch(currentBatch);
                return;
            }

            //build params
            String params = buildPayload(currentBatch);
            //create options map
            HashMap<String, String> options = new HashMap<String, String>();
            options.put("httpRequestUrl", url);
            // The payload is null if event serialization failed.
            options.put("payload", params);
            options.put("httpRequestContentType",
                    "application/json");
            options.put("httpRequestHeaderAccept",
                    "application/json");
            options.put("httpRequestType", "POST");

            dispatchRequest(options);
        }
    }

    /**
     * Builds the JSON request payload for the given batch.
     */
    private String buildPayload(PIOBatch batch) {

        Logger.verbose("PIOBatReqM gBSRP");

        String JSON = null;

        List<PIOEvent> events
                = batch.getEvents();

        Logger.verbose("PIOBatReqM gBSRP events: " + events);

        if (null != events) {

            JSON = toJson(events);
        }

        return JSON;
    }

    /**
     * Converts a given list of events to a JSON object.
     *
     * @param events The list of individual events
     * @return JSON object with global attributes and the events array
     */
    private String toJson(List<PIOEvent> events) {

        String JSON = null;

        try {
            JSONObject finalJSON = new JSONObject();

            //global attributes
            JSONObject globalAttributes = new JSONObject();
            //[required] mandatory field
            String sentAt = PushUtils
                    .currentDateString("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
            // Sent in the local time zone with its numeric offset, to millisecond precision.
            globalAttributes.put("sent_at", sentAt);
            //[required] mandatory field
            String clientId = DeviceParamsProvider.INSTANCE.getDeviceId();
            globalAttributes.put("client_id", clientId);

            JSONArray jsonEventsArray = new JSONArray();

            for (PIOEvent event : events) {

                JSONObject jsonEvent = new JSONObject();
                //[required] mandatory field
                jsonEvent.put("type", event.getEventName());
                //[required] mandatory field
                jsonEvent.put("id", event.getEventId());
                //[required] mandatory field
                String userId = RegistrationDataProvider.INSTANCE.getUserId();
                // The user id is read per event from the registration data, not from the event, so
                // all events carry the id current at send time.
                jsonEvent.put("user_id", userId);
                //[required] mandatory field
                jsonEvent.put("timestamp", event.getTimestamp());
                //[optional]
                jsonEvent.put("session_id", event.getSessionId());

                //get its extra if available
                String extra = event.getExtra();
                Logger.verbose("PIOBatReqM cJFE extra: " + extra);

                // Extras are stored as a URL query string and parsed into typed JSON values, so
                // "n=5&f=true" becomes {"n":5,"f":true}.
                if (!TextUtils.isEmpty(extra)) {

                    Map<String, Object> extraMap = PushUtils
                            .parseQuery(extra);

                    JSONObject jsonExtra = new JSONObject(extraMap);
                    //[optional] custom attributes
                    jsonEvent.put("attributes", jsonExtra);
                }

                jsonEventsArray.put(jsonEvent);
            }

            finalJSON.put("global", globalAttributes);
            finalJSON.put("events", jsonEventsArray);

            Logger.verbose("PIOBatReqM cJFE " + finalJSON.toString());

            JSON = finalJSON.toString();
        } catch (JSONException e) {

            // On a JSON error this method returns null and the error is only reported.
            ThrowableExtension.printStackTrace(e);
        }

        return JSON;
    }

    /**
     * Schedules the sync action as soon as an event comes available.
     *
     * @param event The event that was added
     */
    @Override
    public void onEventTracked(final PIOEvent event) {

        Logger.verbose("PIOBatReqM oET " + event);

        scheduleSync();
    }

    /**
     * Handles the response from server for the batch sent during
     * the sync process initiated in {@link #sync()}.
     *
     * @param response The server response
     */
    @Override
    public void handleResponse(final ServerResponse response) {

        // Both flags are cleared before the batch is handled, so the next added event can schedule
        // a new sync at once.
        requestInProgress = false;
        syncScheduled = false;

        Logger.debug("PIOBatReqM oARR" + response.getBody());

        //send status based on response
        if (response.getStatusCode() == 202
                || response.getStatusCode() == 200) {

            handleSentBatch(currentBatch);
            scheduleSync();
        }
        else {

            // The failed batch is kept with one more retry counted; the next sync sends it again,
            // and sync() drops it only once the retries are used up.
            currentBatch.setRetryCount(currentBatch.getRetryCount() + 1);
            EventManager.INSTANCE.saveBatch(currentBatch);
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {

        // Losing the connection needs no action, since sync() itself returns early while offline.
        if (isConnected) {

            sync();
        }
    }
}

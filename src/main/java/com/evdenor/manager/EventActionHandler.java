/*
 * Schedules a deferred action per event type. When a push message carries a JSON event action
 * whose action URI passes PushUtils.isIamViewUri, its start, expiry, notification id and URI are
 * stored in preferences under keys prefixed by the event type. When an event of that type is later
 * tracked and the current time falls inside the stored window, the URI is queued as work for
 * EvdeNorUrlHandlerService and the stored entry is removed. One entry per event type is kept, and
 * a newer push overwrites it unless the overlap check rejects it.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evdenor.manager.iam.EventActionData;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class EventActionHandler implements PushMessageDispatcher.PushMessageListener, EventManager.EventCallback {

    private static EventActionHandler instance;
    private Context context;
    private PersistenceManager store;

    /**
     * The first call's context is kept and used for every later enqueue; later context arguments
     * are ignored.
     */
    public static EventActionHandler getInstance(Context context) {
        if (instance == null) {
            instance = new EventActionHandler(context);
        }

        return instance;
    }

    private EventActionHandler(Context context) {

        Logger.verbose("PIOLEP init");

        this.context = context;

        if (store == null) {
            Logger.verbose("PIOLEP PIOPERM initialized");
            store = new PersistenceManager(context);
        }
    }

    @Override
    public void onPushMessage(Context context, Intent pushMessageIntent) {

        Logger.verbose("PIOLEP PushMessageReceived");

        // Messages without this extra, or with an empty value, are ignored. A parse failure or a
        // rejected overlap also leaves the store unchanged.
        if (pushMessageIntent.hasExtra("p_event_action")) {

            String eventActionData = pushMessageIntent
                    .getStringExtra("p_event_action");

            if (!TextUtils.isEmpty(eventActionData)) {

                EventActionData eventData = parseEventData(eventActionData);

                Logger.verbose("PIOLEP eventAction: " + eventData);

                if (eventData != null) {

                    // Runs before storing because storing overwrites the four keys for this event
                    // type.
                    eventData = checkEventOverlap(eventData);

                    if (eventData != null) {
                        storeEventData(eventData);
                    }
                }
            }
         }
    }

    @Override
    public void onEventTracked(PIOEvent event) {

        Logger.verbose("PIOLEP onEventTracked ");

        if (event != null) {

            String eventName = event.getEventName();

            Logger.debug("PIOLEP onEventTracked: " + eventName);

            if (!TextUtils.isEmpty(eventName)) {
                EventActionData eventAction = getEventData(eventName);

                Logger.debug("PIOLEP eventAction: " + eventAction);

                // The stored window must contain the current time. Outside it, the entry stays
                // stored and no work is queued.
                if (eventAction != null && isTimeForEvent(eventAction)) {

                    Logger.verbose("PIOLEP call URLHandlerService");

                    Intent actionIntent = new Intent(context, EvdeNorUrlHandlerService.class);
                    actionIntent.putExtra("evdenor_uri", eventAction.getActionUri());
                    actionIntent.putExtra("evdenor_event_type", eventName);

                    // The job id 4000 must stay constant for EvdeNorUrlHandlerService, since
                    // JobIntentService needs the same id for every enqueue of one service class.
                    JobIntentService.enqueueWork(
                            context,
                            EvdeNorUrlHandlerService.class,
                            4000,
                            actionIntent);

                    // Removed only after enqueueing, so a stored action is queued once. A later
                    // tracked event of the same name finds nothing until another push stores new
                    // data.
                    removeEventData(eventName);
                }
            }
        }
    }

    private EventActionData parseEventData(String data) {

        Logger.verbose("PIOLEP parseEventJSON");

        EventActionData eventData = null;

        try {
            // Any missing key throws JSONException, which is caught below and yields null.
            // start_ts, expiry_ts and event_type are read only after action_uri passes the URI
            // check.
            JSONObject root = new JSONObject(data);

            String actionUri = root.getString("action_uri");

            if (!TextUtils.isEmpty(actionUri) && PushUtils.isIamViewUri(context, Uri.parse(actionUri))) {

                String expiryTs = root.getString("expiry_ts");
                    String startTs = root.getString("start_ts");
                    String eventType = root.getString("event_type");

                    // System.nanoTime gives a per-parse id string that is not taken from the push
                    // payload.
                    String notifID = String.valueOf(System.nanoTime());

                    eventData = new EventActionData();
                    eventData.setNotificationId(notifID);
                    eventData.setExpiryTimestamp(expiryTs);
                    eventData.setStartTimestamp(startTs);
                    eventData.setActionUri(actionUri);
                    eventData.setEventType(eventType);
                }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return eventData;
    }

    private synchronized EventActionData checkEventOverlap(EventActionData eventData) {
        Logger.verbose("PIOLEP checkEventOverlap");

        String eventName = eventData.getEventType();

        // With no stored start for this event type, the new data is kept as is.
        if (store.containsKey(eventName + "_startts")) {

            Logger.verbose("PIOLEP mPersistenceManager.containsKey: " + eventName + "_startts");

            String storedTimestamp = store.getString(eventName + "_startts");

            Integer compareTimestampsResult = PushUtils.compareTimestamps(storedTimestamp, eventData.getStartTimestamp());

            Logger.verbose("PIOLEP compareTimestamp result: " + compareTimestampsResult);

            // Only a positive comparison of the stored start against the new start drops the new
            // data. A zero, negative or null result lets it replace the stored entry.
            if (compareTimestampsResult != null && compareTimestampsResult >= 0) {

                if (compareTimestampsResult > 0) {
                    eventData = null;
                }
            }
        }

        return eventData;
    }

    private void storeEventData(EventActionData eventData) {

        Logger.verbose("PIOLEP storeEventData");

        String eventName = eventData.getEventType();

        // The four keys share the event type as prefix. For example, event type purchase gives
        // purchase_startts, purchase_endts, purchase_notifid and purchase_actionuri.
        store.putString(eventName + "_startts", eventData.getStartTimestamp());
        store.putString(eventName + "_endts", eventData.getExpiryTimestamp());
        store.putString(eventName + "_notifid", eventData.getNotificationId());
        store.putString(eventName + "_actionuri", eventData.getActionUri());
    }

    private void removeEventData(String eventName) {

        Logger.verbose("PIOLEP removeEventData " + eventName);

        store.remove(eventName + "_startts");
        store.remove(eventName + "_endts");
        store.remove(eventName + "_notifid");
        store.remove(eventName + "_actionuri");
    }

    private EventActionData getEventData(String eventName) {

        Logger.verbose("PIOLEP getEventData: " + eventName);

        EventActionData eventData = null;

        // Presence of the _startts key decides whether an entry exists. The other three keys are
        // read without checks and may be null.
        if (store.containsKey(eventName + "_startts")) {

            Logger.verbose("PIOLEP mPersistenceManager.containsKey: " + eventName + "_startts");

            eventData = new EventActionData();
            eventData.setEventType(eventName);

            String actionUri = store.getString(eventName + "_actionuri");
            String endTs = store.getString(eventName + "_endts");
            String startTs = store.getString(eventName + "_startts");
            String notifID = store.getString(eventName + "_notifid");

            eventData.setActionUri(actionUri);
            eventData.setExpiryTimestamp(endTs);
            eventData.setStartTimestamp(startTs);
            eventData.setNotificationId(notifID);
        }

        return eventData;
    }

    private boolean isTimeForEvent(EventActionData event) {

        Logger.verbose("PIOLEP isTimeForEvent: " + event);

        boolean result = true;
        String strTS = event.getStartTimestamp();
        String endTS = event.getExpiryTimestamp();

        try {
            // Both stored timestamps must match this seconds-precision pattern with a zone offset;
            // a ParseException makes the result false.
            Date startTS = PushUtils.parseDate(strTS, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            Date endDate = PushUtils.parseDate(endTS, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            Date currenTime = new Date(System.currentTimeMillis());

            Logger.verbose("PIOLEP startTS: " + startTS + ", expiryTS: " + endDate+", currenTime: "+ currenTime);
            // Both ends are inclusive. With start 10:00:00 and expiry 12:00:00, a current time of
            // 12:00:00 gives true and 12:00:01 gives false.
            if (!(startTS.getTime() <= currenTime.getTime() && currenTime.getTime() <= endDate.getTime())) {
                result = false;
            }

        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            result = false;
        }

        return result;
    }

}

/*
 * Fetches message-center messages through the BaseRequest machinery and stores them, together with
 * pushes handed in by the receiver, through PushDatabaseHelper. fetchMessages builds a GET request
 * and marks a fetch as pending; handleResponse parses the answer, writes each message that has an
 * id, clears the mark and records the fetch time; onConnectivityChanged fetches again while the
 * mark is set. Use getInstance so that init has run and the store exists before any other call.
 */
package com.evdenor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's message center: messages fetched from the server and pushes received are kept in
 * the InboxMessage table. Fetches ask only for what changed since the last successful one.
 */
final class MessageCenterManager extends BaseRequest {

    private static final String KEY_MODIFIED_SINCE = "mc_modified_since";
    /**
     * Single instance, created lazily under the class lock.
     */
    private static MessageCenterManager instance;

    private PersistenceManager store;
    /** Set while a fetch could not be made, so it is made once the network is back. */
    private boolean fetchPending;

    private MessageCenterManager() {
    }

    static synchronized MessageCenterManager getInstance(Context context) {
        if (instance == null) {
            instance = new MessageCenterManager();
            // Keeps the application context when there is one.
            instance.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        store = new PersistenceManager(context);
    }

    @Override
    protected String getUrl() {
        return ConfigManager.INSTANCE.getMessageCenterUrl(context, RequestType.TYPE_MESSAGE_CENTER);
    }

    /**
     * Asks the server for the messages changed since the last fetch.
     */
    void fetchMessages() {
        String url = getUrl();
        // No URL means no request and no pending mark, so a later reconnect does not retry it.
        if (TextUtils.isEmpty(url)) {
            Logger.debug("PIOMCM fM message center url unavailable");
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("httpRequestUrl", url);
        request.put("httpRequestType", "GET");
        request.put("httpRequestHeaderAccept", "application/json");
        // Set before dispatch; only a 200 or 202 answer clears it.
        fetchPending = true;
        dispatchRequest(request);
    }

    /**
     * @return when the last successful fetch was made, null before the first one
     */
    Date getModifiedSince() {
        // A stored value of 0 or less counts as never fetched and gives null.
        long since = store == null ? 0 : store.getLong(KEY_MODIFIED_SINCE);
        return since > 0 ? new Date(since) : null;
    }

    /**
     * Stores one message; a message with the same id is replaced.
     */
    boolean storeMessage(ContentValues values) {
        return PushDatabaseHelper.getInstance(context).insertRecord("InboxMessage", values);
    }

    @Override
    public void handleResponse(ServerResponse response) {
        // Any other status, or a null response, keeps fetchPending set, so the next reconnect
        // fetches again.
        if (response == null || (response.getStatusCode() != 200 && response.getStatusCode() != 202)) {
            Logger.warn("PIOMCM hR fetch failed: " + (response == null ? null : response.getBody()));
            return;
        }
        // Cleared before parsing, so an unreadable answer is not fetched again on reconnect and
        // does not update the fetch time either.
        fetchPending = false;
        int stored = 0;
        try {
            String body = response.getBody();
            // The body may be a bare array or an object with a "messages" array. An empty body
            // counts as an empty array, while an object without that array yields null, stores
            // nothing and still updates the fetch time.
            JSONArray messages = TextUtils.isEmpty(body) ? new JSONArray()
                    : body.trim().startsWith("[") ? new JSONArray(body)
                    : new JSONObject(body).optJSONArray("messages");
            // One timestamp for the whole batch, so every message of a fetch has the same
            // fetch_datetime.
            String now = PushUtils.currentDateString("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                JSONObject message = messages.optJSONObject(i);
                String id = PushUtils.optString(message, "id");
                // Messages without an id are skipped: for [{"id":"a"},{"subject":"x"}] only "a" is
                // written.
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("id", id);
                for (String column : new String[]{"subject", "message", "icon_url", "message_center_name",
                        "deeplink_url", "richmessage_html", "richmessage_url", "sent_ts", "expiry_ts"}) {
                    values.put(column, PushUtils.optString(message, column));
                }
                values.put("user_id", RegistrationDataProvider.INSTANCE.getUserId());
                values.put("device_id", DeviceParamsProvider.INSTANCE.getDeviceId());
                // expiry_ts is stored twice, once as sent and once as expiry_datetime.
                values.put("expiry_datetime", PushUtils.optString(message, "expiry_ts"));
                values.put("fetch_datetime", now);
                if (storeMessage(values)) {
                    stored++;
                }
            }
        } catch (JSONException e) {
            Logger.warn("PIOMCM hR unreadable answer: " + e.getMessage());
            return;
        }
        // Written once every message has been handled, even when some inserts failed.
        store.putLong(KEY_MODIFIED_SINCE, System.currentTimeMillis());
        Logger.debug("PIOMCM hR stored " + stored + " messages");
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Only a reconnect while a fetch is still pending triggers a new fetch.
        if (isConnected && fetchPending) {
            fetchMessages();
        }
    }
}

/*
 * Collects analytics events in memory and posts them over HTTP on one background thread.
 * recordEvent and the timed-event pair feed record, which queues or merges an event and flushes
 * when a batch is full or an immediate send is asked for; onActivityStart begins a session once
 * and then flushes. flush moves the whole queue into one batch, post builds the form under the
 * lock and hands it to the sender thread, and send performs the POST. Until init sets serverUrl,
 * flush leaves events queued. Queue, parameter and timed-event state is guarded by this instance's
 * monitor.
 */
package ly.count.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The analytics SDK's core. Events are queued and posted in batches to
 * {serverUrl}/i as a form (app_key, device_id, timestamp, the common parameters, events as a JSON
 * array); a batch whose post fails goes back to the front of the queue and is sent with the next
 * one. The server URL is the one the app passes to {@link #init(Context, String, String)}.
 */
public class Countly {

    private static final String TAG = "Countly";
    /** A batch is posted once this many events wait. */
    static final int BATCH_SIZE = 10;
    /** Older events are dropped beyond this many, so an unreachable server cannot grow the queue. */
    static final int MAX_QUEUED = 200;

    private static final Countly INSTANCE = new Countly();

    /**
     * A single daemon thread sends requests one at a time in submission order and does not keep
     * the process alive.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "CountlySender");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Pending events, oldest first; each also carries an internal _seg copy of its segmentation
     * text.
     */
    private final List<JSONObject> queue = new ArrayList<>();
    /**
     * Keeps insertion order, so the form lists parameters in the order they were added.
     */
    private final Map<String, String> commonParams = new LinkedHashMap<>();
    /**
     * Key of each started timed event mapped to its start time in milliseconds.
     */
    private final Map<String, Long> timedEvents = new HashMap<>();

    private Context context;
    private String serverUrl;
    private String appKey;
    private boolean logging;
    private boolean sessionTracking;
    /**
     * Set once the begin_session request has been issued, so a session begins at most once per
     * process.
     */
    private boolean sessionBegun;

    Countly() {
    }

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    /** Current time in milliseconds, the SDK's clock for view start times and events. */
    public static long currentTimestampMs() {
        return System.currentTimeMillis();
    }

    /** To be called from each activity's onStart: begins the session once, when session tracking is on. */
    public static void onActivityStart(Activity activity) {
        INSTANCE.onStart(activity);
    }

    /** Turns the SDK's log output on or off. */
    public synchronized void setLoggingEnabled(boolean enabled) {
        logging = enabled;
    }

    /**
     * Starts the SDK.
     *
     * @param serverUrl base URL of the analytics server (events go to serverUrl + "/i")
     * @param appKey    key of the app on that server
     */
    public synchronized void init(Context context, String serverUrl, String appKey) {
        // The application context is kept when there is one, so an activity passed in is not held.
        this.context = context == null ? null
                : (context.getApplicationContext() == null ? context : context.getApplicationContext());
        // Trailing slashes are stripped so that appending "/i" yields exactly one slash.
        this.serverUrl = serverUrl == null ? null : serverUrl.replaceAll("/+$", "");
        this.appKey = appKey;
        log("init " + this.serverUrl);
    }

    /** Turns automatic session tracking (a begin_session request on the first activity start) on or off. */
    public synchronized void setSessionTracking(boolean enabled) {
        sessionTracking = enabled;
    }

    /** Parameters sent with every request (user, language, ids...); a later value replaces an earlier one. */
    public synchronized void addCommonParams(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                commonParams.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Records one event. */
    public void recordEvent(String key, Map<String, String> segmentation) {
        record(key, segmentation, 1, -1, false, false);
    }

    /** Records one more of an event: adds to the count of a queued event with the same key and segments. */
    public void recordEventCount(String key, Map<String, String> segmentation) {
        record(key, segmentation, 1, -1, true, false);
    }

    /** Records one event and, when sendNow is true, posts the queue at once. */
    public void recordEvent(String key, Map<String, String> segmentation, boolean sendNow) {
        record(key, segmentation, 1, -1, false, sendNow);
    }

    /**
     * Starts a timed event; {@link #endTimedEvent(String, long, Map)} with the same key ends it.
     *
     * @return false when the event was already started
     */
    public synchronized boolean startTimedEvent(String key, long count, Map<String, String> segmentation) {
        // Only the start time is stored here; count and segmentation are taken from the
        // endTimedEvent call.
        if (TextUtils.isEmpty(key) || timedEvents.containsKey(key)) {
            return false;
        }
        timedEvents.put(key, currentTimestampMs());
        return true;
    }

    /**
     * Ends a timed event and records it with its duration in seconds.
     *
     * @return false when the event was not started
     */
    public boolean endTimedEvent(String key, long count, Map<String, String> segmentation) {
        Long start;
        synchronized (this) {
            // The entry is removed under the lock; record is called outside it because record
            // takes the lock itself.
            start = key == null ? null : timedEvents.remove(key);
        }
        if (start == null) {
            return false;
        }
        // The duration is in seconds: a start at 1000 ms and an end at 3500 ms give 2.5.
        record(key, segmentation, count, (currentTimestampMs() - start) / 1000.0, false, false);
        return true;
    }

    private void record(String key, Map<String, String> segmentation, long count, double duration,
                        boolean merge, boolean sendNow) {
        if (TextUtils.isEmpty(key)) {
            log("event without key dropped");
            return;
        }
        // The JSON text is built once outside the lock. It serves both as the event's segmentation
        // and as the exact-text key for merging.
        String segments = JsonHelper.toJson(segmentation);
        boolean flush;
        synchronized (this) {
            try {
                JSONObject merged = null;
                if (merge) {
                    for (JSONObject queued : queue) {
                        // Only an event with the same key and identical segmentation text is
                        // merged.
                        if (key.equals(queued.optString("key")) && segments.equals(queued.optString("_seg"))) {
                            merged = queued;
                            break;
                        }
                    }
                }
                if (merged != null) {
                    // Merging adds to the count and keeps the first event's timestamp.
                    merged.put("count", merged.optLong("count") + count);
                } else {
                    JSONObject event = new JSONObject();
                    event.put("key", key);
                    event.put("count", count);
                    event.put("segmentation", new JSONObject(segments));
                    event.put("timestamp", currentTimestampMs());
                    // A duration of -1 marks an event with no duration, so no "dur" field is
                    // added.
                    if (duration >= 0) {
                        event.put("dur", duration);
                    }
                    event.put("_seg", segments);
                    queue.add(event);
                    // The oldest events are dropped first; a 201st event removes the one at index
                    // 0.
                    while (queue.size() > MAX_QUEUED) {
                        queue.remove(0);
                    }
                }
            } catch (Exception ex) {
                log("event not recorded: " + ex);
                return;
            }
            // The flush decision is made under the lock but flush runs after it is released; flush
            // takes the lock itself.
            flush = sendNow || queue.size() >= BATCH_SIZE;
        }
        log("event " + key + " " + segments);
        if (flush) {
            flush();
        }
    }

    private void onStart(Activity activity) {
        boolean begin;
        synchronized (this) {
            if (context == null && activity != null) {
                context = activity.getApplicationContext();
            }
            // The session begins only with tracking on, no earlier session and a server URL set.
            begin = sessionTracking && !sessionBegun && serverUrl != null;
            if (begin) {
                sessionBegun = true;
            }
        }
        if (begin) {
            Map<String, String> extra = new HashMap<>(2);
            extra.put("begin_session", "1");
            // A begin_session request carries no batch, so if it fails it is not retried.
            post(extra, null);
        }
        flush();
    }

    /** Posts every queued event; on failure they go back to the front of the queue. */
    void flush() {
        final List<JSONObject> batch;
        synchronized (this) {
            // Events stay queued when the queue is empty or no server URL is set yet.
            if (queue.isEmpty() || TextUtils.isEmpty(serverUrl)) {
                return;
            }
            // The queue is copied and then cleared, so events recorded during the send form the
            // next batch.
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        post(null, batch);
    }

    private void post(final Map<String, String> extra, final List<JSONObject> batch) {
        final Map<String, String> form = new LinkedHashMap<>();
        final String url;
        synchronized (this) {
            url = serverUrl + "/i";
            form.putAll(commonParams);
            form.put("app_key", appKey == null ? "" : appKey);
            // The device id comes from CountlyDeviceTracker, which creates and stores one on first
            // use.
            form.put("device_id", context == null ? "" : CountlyDeviceTracker.getInstance().getDeviceId(context, false));
            form.put("timestamp", String.valueOf(currentTimestampMs()));
        }
        if (extra != null) {
            // Added after the common and fixed fields, so extra values such as begin_session
            // replace entries with the same name.
            form.putAll(extra);
        }
        if (batch != null) {
            JSONArray events = new JSONArray();
            for (JSONObject event : batch) {
                // Only the sendable fields are copied, which keeps the internal _seg text out of
                // the request.
                JSONObject copy = new JSONObject();
                try {
                    copy.put("key", event.get("key"));
                    copy.put("count", event.get("count"));
                    copy.put("segmentation", event.get("segmentation"));
                    copy.put("timestamp", event.get("timestamp"));
                    if (event.has("dur")) {
                        copy.put("dur", event.get("dur"));
                    }
                } catch (Exception ignored) {
                    // every event carries these keys
                }
                events.put(copy);
            }
            form.put("events", events.toString());
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // On failure the batch goes back to the front of the queue in order, and the queue
                // is trimmed again. For example, a failed batch of 10 plus 3 newer events leaves
                // 13 queued, with the failed ones first.
                if (!send(url, form) && batch != null) {
                    synchronized (Countly.this) {
                        queue.addAll(0, batch);
                        while (queue.size() > MAX_QUEUED) {
                            queue.remove(0);
                        }
                    }
                }
            }
        });
    }

    private boolean send(String url, Map<String, String> form) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are URL-encoded as UTF-8, and null values are sent as empty
                // strings.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            byte[] bytes = body.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            int code = connection.getResponseCode();
            // The error stream is read for status 400 and above, so the server's reply can be
            // logged.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String reply = "";
            if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                reply = buffer.toString("UTF-8");
            }
            log("POST " + url + " -> " + code + " " + reply);
            // Only 2xx counts as success; every other status and every exception makes the batch
            // be requeued.
            return code >= 200 && code < 300;
        } catch (Exception ex) {
            log("POST " + url + " failed: " + ex);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }
}

/*
 * Provides a random per-install device id and a cached advertising id. getDeviceId reads the id
 * from private preferences or creates and stores a UUID. init calls getDeviceId once and starts a
 * daemon thread that reads the advertising id by reflection and stores it. getAdvertisingId
 * returns the value in memory or the stored one, so it stays empty until a read has succeeded in
 * this run or an earlier one.
 */
package ly.count.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Keeps the analytics device id (made once per install and stored in preferences) and the
 * advertising id (read from Google Play services when present, on a background thread, and
 * cached in preferences).
 */
public class CountlyDeviceTracker {

    private static final String TAG = "CountlyDeviceTracker";
    private static final String PREFS = "countly_device";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_AD_ID = "advertising_id";

    private static final CountlyDeviceTracker INSTANCE = new CountlyDeviceTracker();

    /**
     * Both fields are volatile because the advertising id is written by the reader thread and read
     * elsewhere.
     */
    private volatile String deviceId;
    private volatile String advertisingId;

    protected CountlyDeviceTracker() {
    }

    public static CountlyDeviceTracker getInstance() {
        return INSTANCE;
    }

    /**
     * @param regenerate true drops the stored id and makes a new one
     * @return the device id, never null
     */
    public synchronized String getDeviceId(Context context, boolean regenerate) {
        if (!regenerate && deviceId != null) {
            return deviceId;
        }
        SharedPreferences prefs = prefs(context);
        // With regenerate set, the stored id is ignored. Without a context there are no
        // preferences, so the new id lives only in memory for this process.
        String id = (regenerate || prefs == null) ? null : prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            if (prefs != null) {
                // apply writes asynchronously, while the id is usable at once through the field.
                prefs.edit().putString(KEY_DEVICE_ID, id).apply();
            }
        }
        deviceId = id;
        return id;
    }

    /**
     * @return the advertising id read by {@link #init(Context)}, or "" while none is known
     */
    public String getAdvertisingId(Context context) {
        // Loaded lazily from preferences; if nothing is stored the field stays null and the next
        // call reads again.
        if (advertisingId == null) {
            SharedPreferences prefs = prefs(context);
            advertisingId = prefs == null ? null : prefs.getString(KEY_AD_ID, null);
        }
        return advertisingId == null ? "" : advertisingId;
    }

    /**
     * Makes sure a device id exists and reads the advertising id in the background.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        getDeviceId(appContext, false);
        // The advertising id client blocks and may not be called on the main thread, so the read
        // runs on its own daemon thread.
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                String id = readAdvertisingId(appContext);
                // An empty or failed read leaves any earlier value in place.
                if (!TextUtils.isEmpty(id)) {
                    advertisingId = id;
                    SharedPreferences prefs = prefs(appContext);
                    if (prefs != null) {
                        prefs.edit().putString(KEY_AD_ID, id).apply();
                    }
                }
            }
        }, "CountlyAdId");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Play services' advertising id client is reached by reflection, so the SDK runs without it.
     */
    private static String readAdvertisingId(Context context) {
        try {
            // Reflection avoids a compile-time link, so a missing class ends up in the
            // ClassNotFoundException branch.
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getInfo.invoke(null, context);
            if (info != null) {
                Object id = info.getClass().getMethod("getId").invoke(info);
                return id == null ? null : id.toString();
            }
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "advertising id client not present");
        } catch (Throwable t) {
            Log.d(TAG, "advertising id not available: " + t);
        }
        return null;
    }

    private static SharedPreferences prefs(Context context) {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

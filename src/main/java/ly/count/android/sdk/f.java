package ly.count.android.sdk;

import android.content.Context;

/**
 * Shrunk name under which the app calls {@link CountlyDeviceTracker}.
 */
public class f {

    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    /** Device id; see {@link CountlyDeviceTracker#getDeviceId(Context, boolean)}. */
    public String a(Context context, boolean regenerate) {
        return CountlyDeviceTracker.getInstance().getDeviceId(context, regenerate);
    }

    /** Advertising id, "" while unknown. */
    public String a(Context context) {
        return CountlyDeviceTracker.getInstance().getAdvertisingId(context);
    }

    /** Makes the device id and starts reading the advertising id. */
    public void b(Context context) {
        CountlyDeviceTracker.getInstance().init(context);
    }
}

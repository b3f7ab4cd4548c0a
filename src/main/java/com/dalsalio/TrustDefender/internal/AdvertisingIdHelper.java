/*
 * Obtains the advertising id in two steps. The Play services bridge is asked first. Only when it
 * has no answer, and the caller is off the main thread, is the service bound through
 * AdvertisingIdProvider and waited on for at most the timeout. A RuntimeException on that path is
 * logged, and null is returned.
 */
package com.dalsalio.TrustDefender.internal;

import android.os.Looper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Reads the advertising id: through Google Play services' client when it is present, otherwise by
 * binding the advertising id service directly.
 */
final class AdvertisingIdHelper {

    private static final String logTag = TrustLog.getTag(AdvertisingIdHelper.class);

    private AdvertisingIdHelper() {
    }

    interface AdvertisingIdSource {
        /** @return false when no advertising id service can be bound */
        boolean bindService(@Nonnull Protocol2.ContextHolder contextHolder);

        /** Waits at most the given time for the bound service, then asks it for the id. */
        @Nullable
        String getAdvertisingId(int timeOutMilliseconds);
    }

    @Nullable
    static String getAdvertisingId(@Nonnull Protocol2.ContextHolder contextHolder, int timeOutMilliseconds) {
        // A non-null answer from the bridge ends the lookup without binding anything.
        String id = PlayServicesBridge.getAdvertisingId(contextHolder.context);
        if (id != null) {
            return id;
        }
        // The service connection is delivered on the main thread, so waiting there would never end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        AdvertisingIdSource source = new AdvertisingIdProvider();
        try {
            // When binding fails, the method returns null without waiting.
            if (source.bindService(contextHolder)) {
                id = source.getAdvertisingId(timeOutMilliseconds);
            }
        } catch (RuntimeException e) {
            TrustLog.debug(logTag, "advertising id service not available: " + e);
        }
        return id;
    }
}

/*
 * Every call ignores the context and returns a new Info whose id is always test-ad-id and whose
 * limit-ad-tracking flag is always false.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Test double for Play services' advertising id client (its library is not in the build; on a
 * device the id comes from Play services): the SDKs reach it by reflection and get this id.
 */
public final class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return "test-ad-id";
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}

/*
 * Holds device attributes in fields that default to null, "0" or zero; reset does nothing and
 * isEnabled always reports false.
 */
package com.dalsalio.TrustDefender.internal;

import javax.annotation.Nullable;

public class DeviceProfile {
    void reset() {
    }

    boolean isEnabled() {
        return false;
    }

    @Nullable
    String getLocale() {
        return this.locale;
    }

    int flags = 0;

    @Nullable
    String deviceId = null;
    String version = "0";

    @Nullable
    String carrier = null;
    @Nullable
    String model = null;

    @Nullable
    public String locale = null;

    @Nullable
    String token = null;

    @Nullable
    String hash = null;
}

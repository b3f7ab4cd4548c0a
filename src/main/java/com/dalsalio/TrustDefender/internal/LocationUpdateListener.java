/*
 * Callback through which a location session passes each new location to its owner.
 */
package com.dalsalio.TrustDefender.internal;

import android.location.Location;

/**
 * Receives the locations a {@link LocationSession} gets.
 */
interface LocationUpdateListener {
    void onLocationChanged(Location location);
}

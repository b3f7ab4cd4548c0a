/*
 * Single callback a location session uses to report that Play services accepted its update
 * request.
 */
package com.dalsalio.TrustDefender.internal;

/**
 * Told by a {@link LocationSession} when Play services accepted its request for updates.
 */
interface SessionHandle {
    void onLocationUpdatesRequested();
}

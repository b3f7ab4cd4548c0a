/*
 * Keeps the most recent location for the profile. start runs once per collector: it creates a
 * handler thread and posts the building of a fused-updates session there. The session reports each
 * new location back through onLocationChanged, which stores it in a volatile field that
 * getLocation reads on the profiling thread. Until an update arrives, getLocation falls back to
 * the newest last known location among the enabled providers.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Keeps the device's latest location for the profile: from Google Play services' fused location
 * updates when they are present, else from the platform's last known fixes. Nothing is asked for
 * without a location permission.
 */
final class LocationCollector implements LocationUpdateListener, SessionHandle {

    private static final String logTag = TrustLog.getTag(LocationCollector.class);
    private static final long INTERVAL_MS = 60000L;
    private static final long FASTEST_INTERVAL_MS = 10000L;

    @Nullable
    private volatile Location lastLocation;
    @Nullable
    private HandlerThread thread;

    /**
     * Starts fused location updates once. The session is built on its own handler thread, so the
     * connection callbacks (delivered there too) find it complete.
     */
    synchronized void start(@Nonnull final Context context) {
        // A non-null thread marks an earlier start, even one whose thread has since quit, so
        // updates are requested at most once and a failed start is not retried. Without location
        // permission nothing starts, and a later call may try again.
        if (thread != null || !Config2.Capabilities.hasLocationAccess()) {
            return;
        }
        final HandlerThread handlerThread = new HandlerThread("TDLocation");
        handlerThread.start();
        thread = handlerThread;
        final Handler handler = new Handler(handlerThread.getLooper());
        // The session is wired to this collector as both location listener and controller, and is
        // given the thread it runs on.
        final LocationSession session = new LocationSession();
        session.locationListener = this;
        session.sessionController = this;
        session.handlerThread = handlerThread;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlayServicesBridge.LocationSession updates = PlayServicesBridge.createLocationSession(context,
                        INTERVAL_MS, FASTEST_INTERVAL_MS, 1, session,
                        session.new LocationChangeHandler(), session.new LocationChangeHandler(), handler);
                if (updates != null) {
                    session.listenerRegistry = updates;
                } else {
                    TrustLog.log(logTag, "Play services location not available, using last known fixes");
                    // Without Play services the thread has no more work and is stopped;
                    // getLocation then relies on last known locations alone.
                    handlerThread.quit();
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null update is ignored, so the previous location is kept.
        if (location != null) {
            lastLocation = location;
        }
    }

    @Override
    public void onLocationUpdatesRequested() {
        TrustLog.log(logTag, "location updates requested");
    }

    /**
     * @return the latest fused location, else the newest last known fix of any provider
     */
    @Nullable
    Location getLocation(@Nonnull Context context) {
        Location location = lastLocation;
        // A stored fused location wins; without permission the platform is never queried.
        if (location != null || !Config2.Capabilities.hasLocationAccess()) {
            return location;
        }
        Object service = context.getSystemService(Context.LOCATION_SERVICE);
        if (!(service instanceof LocationManager)) {
            return null;
        }
        LocationManager manager = (LocationManager) service;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                // Keeps the location with the latest timestamp: readings taken at times 1000 and
                // 5000 yield the one from 5000.
                if (fix != null && (location == null || fix.getTime() > location.getTime())) {
                    location = fix;
                }
            }
        } catch (SecurityException e) {
            TrustLog.debug(logTag, "no location access: " + e);
        }
        return location;
    }
}

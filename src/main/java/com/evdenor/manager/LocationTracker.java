/*
 * Keeps one shared location listener that caches the latest Location and exposes it as string
 * fields for event and registration context. init must run first, since it stores the Context and
 * LocationManager that the other methods use. checkPermissionAndStart finds which location
 * permission the manifest declares, then either launches PIOPermissionsActivity to request it or
 * subscribes to every provider on the main looper. The first onLocationChanged replaces the cached
 * fix and unsubscribes, while getLastLocationMap falls back to the providers' last known locations
 * when nothing is cached yet.
 */
package com.evdenor.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * Singleton that can be used to
 *  - Check if location permission has been granted
 *  - Request location permission via the permissions activity
 *  - Fetch the given lat/lon
 *
 */
enum LocationTracker implements LocationListener, ContextProvider {

    INSTANCE;

    /**
     * Set only by init and null until then, which getLastLocationMap and findLocationPermission
     * check for.
     */
    private Context context;
    private LocationManager locationManager;
    /**
     * Cached fix shared by the provider scan in getLastLocationMap and by onLocationChanged; once
     * set, getLastLocationMap stops querying providers and reuses it until a new update replaces
     * it.
     */
    private Location lastLocation;

    void init(Context context) {
        this.context = context;
        // ConfigManager gets the same context here before its isLocationEnabled is consulted in
        // getLastLocationMap.
        ConfigManager.INSTANCE.init(context);
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Map<String, String> getContext(ContextType refreshContext) {
        Map<String, String> data = null;
        switch (refreshContext) {
            case EVENT:
            case REGISTER:
                return getLastLocationMap();
        }

        return data;
    }

    @SuppressLint("MissingPermission")
    private Map<String, String> getLastLocationMap() {
        Map<String, String> result = null;

        if (context == null) {
            Logger.warn("PIOLocM gRC context is null, call init first.");
        } else if (!ConfigManager.INSTANCE.isLocationEnabled()) {
            Logger.debug("PIOLocM gRC not using location.");
        } else {
            if (null == lastLocation) {
                try {
                    List<String> locationProviders = locationManager.getProviders(false);
                    if (locationProviders != null) {
                        for (String locType : locationProviders) {
                            // Keep a fix already found when a later provider has none
                            Location providerLocation = locationManager.getLastKnownLocation(locType);
                            if (providerLocation != null) {
                                lastLocation = providerLocation;
                            }
                        }
                    }
                } catch ( SecurityException se ) {
                    // Any fix found from providers queried before the exception stays cached and
                    // is still returned below.
                    Logger.warn("PIOLocM gRC Requested Last Known Location without permission:  " + se.getMessage());
                }
            }
            // Found a location?  Create map so that we can add it to the event maps
            if (lastLocation != null) {
                result = new HashMap<>();

                // Keys lat, lon, acc, alt and lt hold latitude, longitude, accuracy in metres,
                // altitude and fix time in milliseconds since epoch, each converted to a string.
                result.put("lat", "" + lastLocation.getLatitude());
                result.put("lon", "" + lastLocation.getLongitude());
                result.put("acc", "" + lastLocation.getAccuracy());
                result.put("alt", "" + lastLocation.getAltitude());
                result.put("lt", "" + lastLocation.getTime());
            }
        }
        return result;
    }

    /**
     * Checks if permission was granted and starts listening to location updates,
     * requesting the permission first when it is declared but not granted.
     */
    void checkPermissionAndStart() {

        Logger.verbose("PIOLocM sLFLU Android Version: " + Build.VERSION.SDK_INT);
        // Runtime permissions exist from Android M (API 23); below that, manifest permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check if need to ask for permission first
            String locationPermission = findLocationPermission();
            // An empty result means neither fine nor coarse location is declared in the manifest,
            // so nothing starts.
            if (TextUtils.isEmpty(locationPermission)) {
                Logger.debug("PIOLocM rLU LOCATION permission not defined in Manifest.");
            } else if (!PushUtils.hasPermission(context, locationPermission)) {
                Logger.info("PIOLocM rLU location permission not granted. Requesting permission now...");
                // Updates are not started on this path; it only launches the permission activity.
                requestPermission(LocationPermission.fromPermissionName(locationPermission));
            } else {
                startUpdates();
            }
        } else {
            // Older version, permissions must have been granted previously
            startUpdates();
        }
    }

    /**
     * Passes the permission type as the "permission" extra to PIOPermissionsActivity; if that
     * activity is not registered, the ActivityNotFoundException is logged and nothing else
     * happens.
     */
    void requestPermission(LocationPermission permissionType) {
        Intent intent = new Intent(context, PIOPermissionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // Required when started from a non-Activity context
        intent.putExtra("permission", permissionType);
        try {
            context.startActivity(intent);
        } catch ( ActivityNotFoundException anfe ) {
            Logger.info("PIOLocM rLU Permissions Activity not found:  " + anfe.getMessage());
        }
    }

    /**
     * Scans the package's requested permissions in manifest order and returns whichever of
     * ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION comes first, matched case-insensitively; for
     * example, a manifest listing coarse before fine yields coarse. Returns null when context is
     * missing, the package lookup fails, or neither permission is declared.
     */
    private String findLocationPermission() {
        String result = null;

        if (null == context) {
            Logger.debug("PIOCU iPD context is null");
        } else {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS );
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error("PIOCU iPD Error listing permissions for package: " + context.getPackageName());
                Logger.error("PIOCU iPD " + e.getMessage());
                return result;
            }
            if (packageInfo != null) {
                PushUtils.dumpArray(packageInfo.requestedPermissions);
                if (null != packageInfo.requestedPermissions) {
                    if (packageInfo.requestedPermissions.length > 0) {
                        for (String requiredPermission : packageInfo.requestedPermissions) {
                            if (requiredPermission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                return Manifest.permission.ACCESS_FINE_LOCATION;
                            }
                            if (requiredPermission.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                return Manifest.permission.ACCESS_COARSE_LOCATION;
                            }
                        }
                    }
                }
            }

        }

        return result;
    }

    @SuppressLint("MissingPermission")
    void startUpdates() {
        try {
            List<String> locationProviders = locationManager.getProviders(false);
            if (locationProviders != null) {
                for (String locType : locationProviders) {
                    locationManager.requestLocationUpdates(locType, 0, 0, this, Looper.getMainLooper());
                }
            }
        } catch ( SecurityException se ) {
            Logger.info("PIOLocM sLFLU Requested location without permission:  " + se.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    void stopUpdates() {
        if ( locationManager != null ) {
            try {
                locationManager.removeUpdates(this);
            } catch ( IllegalArgumentException iae ) {
                Logger.verbose( "PIOLocM stLFLU listener is null" );
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.info("PIOLocM oLC Location: " + location.toString() );
        // Replacing the cache here means the next getLastLocationMap returns this fix without
        // querying providers.
        lastLocation = location;
        stopUpdates();  // Stop listening after the first location update
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }

    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public void onProviderDisabled(String provider) { }

}

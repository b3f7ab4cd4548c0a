/*
 * Maps the two Android location permission names to constants and back.
 */
package com.evdenor.manager;

import android.Manifest;

/**
 * The location permissions the SDK may ask for.
 */
enum LocationPermission {
    FINE(Manifest.permission.ACCESS_FINE_LOCATION),
    COARSE(Manifest.permission.ACCESS_COARSE_LOCATION);

    final String permissionName;

    LocationPermission(String permissionName) {
        this.permissionName = permissionName;
    }

    /**
     * @return the permission of that name, COARSE for any name other than the fine one
     */
    static LocationPermission fromPermissionName(String name) {
        // Calls equals on FINE's name, so a null name does not throw and, like any unknown name,
        // gives COARSE.
        return FINE.permissionName.equals(name) ? FINE : COARSE;
    }
}

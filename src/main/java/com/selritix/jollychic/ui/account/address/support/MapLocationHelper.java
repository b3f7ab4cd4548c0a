/*
 * Finds the device's last known location and moves the Google Map camera on the address map
 * screen. tryLocate and relocate both check that GPS is on. They then either fetch the last
 * location or ask the host fragment for the fine-location permission. requestLastLocation reports
 * through MapCallback.onLocationResult, and when a location is found it turns on the map's
 * my-location layer and moves its button. MapCallback supplies the map, map view and host, and
 * most paths read it without a null check, so setCallback must come first.
 */
package com.selritix.jollychic.ui.account.address.support;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;

import pub.devrel.easypermissions.EasyPermissions;

public class MapLocationHelper {
    private Context context;
    private FusedLocationProviderClient locationClient;
    private DialogBuilder dialogHelper;
    private MapCallback callback;

    public MapLocationHelper(Context context) {
        this.context = context;
    }

    public void release() {
        // Drops the client reference only; it does not cancel a lookup that has already started.
        locationClient = null;
    }

    public void tryLocate() {
        // Quiet variant: when GPS is off it returns without any prompt.
        if(isGpsEnabled(false)) {
            locateOrRequestPermission();
        }
    }

    public void relocate() {
        // Unlike tryLocate, this needs a map and shows the settings prompt when GPS is off.
        if(callback.getMap() == null) {
            return;
        }

        if(!isGpsEnabled(true)) {
            return;
        }

        locateOrRequestPermission();
    }

    @SuppressLint("MissingPermission")
    public void requestLastLocation() {
        // Gets a new client on each request.
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        Task<Location> locationTask = locationClient.getLastLocation();

        locationTask.addOnCompleteListener(task -> {
            // A failed task stops here, and the failure listener below then reports null, so each
            // failed lookup gives one null result.
            if(!task.isSuccessful() || callback == null || callback.getMap() == null) {
                return;
            }

            Location location = task.getResult();
            // A successful task can still have no location; the callback then gets null and the
            // my-location layer is left as it was.
            if(location != null) {
                callback.getMap().setMyLocationEnabled(true);
                callback.getMap().getUiSettings().setMyLocationButtonEnabled(true);
                adjustLocationButton();
            }

            callback.onLocationResult(location);
        });

        locationTask.addOnFailureListener(e -> callback.onLocationResult(null));
    }

    /** 根据经纬度字符串移动地图视角 */
    public void moveCameraToAddress(String addressValue, float zoom) {
        double[] latLng = AddressHelper.parseLatLng(addressValue);
        // An empty array from AddressHelper.parseLatLng means there are no usable coordinates;
        // otherwise entry 0 is the latitude and entry 1 the longitude.
        if(callback.getMap() == null || latLng.length == 0) {
            return;
        }

        moveCamera(latLng[0], latLng[1], zoom);
    }

    public void moveCamera(double latitude, double longitude, float zoom) {
        if(callback.getMap() == null) {
            return;
        }

        // Sets only zoom and target, so tilt and bearing take the builder's defaults; the camera
        // animates rather than jumps.
        CameraPosition cp = new CameraPosition.Builder().zoom(zoom).target(new LatLng(latitude, longitude)).build();
        callback.getMap().animateCamera(CameraUpdateFactory.newCameraPosition(cp));
    }

    //--------------private helpers--------------

    private void locateOrRequestPermission() {
        // With the permission granted, the lookup starts at once. Otherwise the host shows the
        // rationale and asks with request code 3, and no lookup starts here.
        if(EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLastLocation();
        }else {
            EasyPermissions.requestPermissions(callback.getHost(), context.getString(R.string.address_map_location_permission),
                    R.string.ok, R.string.cancel, 3, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @SuppressLint("ResourceType")
    private void adjustLocationButton() {
        MapView mapView = callback.getMapView();
        // Finds the button through the map view's child ids 1 and 2; if id 1 is absent, the button
        // stays where it is.
        if(mapView == null || mapView.findViewById(1) == null) {
            return;
        }

        // Get the button view
        View btLocation = ((View) mapView.findViewById(1).getParent())
                .findViewById(2);
        // position on right bottom
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) btLocation
                .getLayoutParams();
        // Clears the top alignment and pins the button to the bottom, with 30-pixel right and
        // bottom margins.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 30, 30);
    }

    private boolean isGpsEnabled(boolean prompt) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // A missing LocationManager counts as GPS on; false comes back only when the GPS provider
        // reports itself disabled.
        if(locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if(prompt) {
                getDialogHelper().showCustomHint(R.string.address_map_gps_permission, R.string.address_map_gps_permission_title,
                        R.string.settings, R.string.cancel, (dialog, which) -> {
                            // The settings screen opens only while the host is active and some
                            // activity can handle the intent; it is started for result with code
                            // 3010.
                            if(callback.getHost().isActive()) {
                                Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                if (gpsIntent.resolveActivity(context.getPackageManager()) != null) {
                                    callback.getHost().startActivityForResult(gpsIntent, 3010);
                                }
                            }
                        }, null);
            }

            return false;
        }

        return true;
    }

    @NonNull
    private DialogBuilder getDialogHelper() {
        if(dialogHelper == null) {
            dialogHelper = new DialogBuilder(callback.getHost());
        }
        return dialogHelper;
    }

    //--------------setter/getter--------------

    public void setCallback(MapCallback callback) {
        this.callback = callback;
    }

    public interface MapCallback {
        GoogleMap getMap();

        void onLocationResult(Location location);

        BaseFragment getHost();

        MapView getMapView();
    }
}

/*
 * Has no layout of its own. It reads a LocationPermission from the intent, requests that one
 * permission and finishes whatever the answer, starting location updates only on a grant. A
 * missing or wrongly typed extra finishes it at once without asking.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Window-less activity that asks the user for the location permission in its "permission" extra
 * and starts location updates once it is granted.
 */
public class PIOPermissionsActivity extends Activity {

    private static final int REQUEST_LOCATION = 7001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("permission");
        if (!(extra instanceof LocationPermission)) {
            Logger.warn("PIOPermA no permission to request");
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this,
                new String[]{((LocationPermission) extra).permissionName}, REQUEST_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is requested; an empty
        // array, given when the request is interrupted, counts as a denial.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Logger.info("PIOPermA location permission granted");
            LocationTracker.INSTANCE.startUpdates();
        } else {
            Logger.info("PIOPermA location permission denied");
        }
        finish();
    }
}

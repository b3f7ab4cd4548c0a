package com.selritix.jollychic.ui.base.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.selritix.jollychic.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission results of the base pages: nothing to do when permissions are granted; when a
 * denied permission can no longer be asked for at runtime, the dialog leading to the app settings
 * is shown. Pages override either method for their own handling.
 */
public interface PermissionResultCallbacks extends EasyPermissions.PermissionCallbacks {

    @Override
    default void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    default void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        AppSettingsDialog.Builder builder = null;
        if (this instanceof Fragment) {
            if (EasyPermissions.somePermissionPermanentlyDenied((Fragment) this, perms)) {
                builder = new AppSettingsDialog.Builder((Fragment) this);
            }
        } else if (this instanceof Activity) {
            if (EasyPermissions.somePermissionPermanentlyDenied((Activity) this, perms)) {
                builder = new AppSettingsDialog.Builder((Activity) this);
            }
        }
        if (builder != null) {
            builder.a(R.string.permissions_required)
                    .b(R.string.permissions_open_settings)
                    .build()
                    .show();
        }
    }
}

// Stand-in for EasyPermissions' AppSettingsDialog (not served by any registry), with the builder's
// setters under the shrunk names the app calls: a(int) = title, b(int) = rationale. show() asks
// whether to open this app's system settings page (to grant permissions denied for good) and opens
// it with startActivityForResult(DEFAULT_SETTINGS_REQ_CODE).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final int mTitle;
    private final int mRationale;

    private AppSettingsDialog(Activity activity, Fragment fragment, int title, int rationale) {
        mActivity = activity;
        mFragment = fragment;
        mTitle = title;
        mRationale = rationale;
    }

    public void show() {
        final Context context = mActivity != null ? mActivity : mFragment.getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", context.getPackageName(), null));
                    if (mActivity != null) {
                        mActivity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    } else {
                        mFragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        // A title or rationale left at 0 is simply left out here; EasyPermissions shows its own
        // default texts instead.
        if (mTitle != 0) {
            builder.setTitle(mTitle);
        }
        if (mRationale != 0) {
            builder.setMessage(mRationale);
        }
        builder.show();
    }

    public static class Builder {

        private final Activity mActivity;
        private final Fragment mFragment;
        private int mTitle;
        private int mRationale;

        public Builder(@NonNull Activity activity) {
            mActivity = activity;
            mFragment = null;
        }

        public Builder(@NonNull Fragment fragment) {
            mActivity = null;
            mFragment = fragment;
        }

        /** Sets the dialog title. */
        public Builder a(@StringRes int title) {
            mTitle = title;
            return this;
        }

        /** Sets the text that explains why the settings page should be opened. */
        public Builder b(@StringRes int rationale) {
            mRationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(mActivity, mFragment, mTitle, mRationale);
        }
    }
}

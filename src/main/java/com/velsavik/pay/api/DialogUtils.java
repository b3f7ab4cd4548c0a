/*
 * Static guards around Dialog.show and dismiss. Nothing happens for a null dialog, for a finishing
 * activity, or for a dialog that is already showing or already dismissed.
 */
package com.velsavik.pay.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Shows and closes a loading dialog only while its activity is alive.
 */
public class DialogUtils {

    public static void showDialog(Context context, Dialog dialog) {
        if (dialog != null && isAlive(context) && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Context context, Dialog dialog) {
        if (dialog != null && isAlive(context) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static boolean isAlive(Context context) {
        // Any context that is not an Activity counts as alive.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}

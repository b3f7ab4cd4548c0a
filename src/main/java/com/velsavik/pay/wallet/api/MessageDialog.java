package com.velsavik.pay.wallet.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.velsavik.pay.wallet.R;

/**
 * Helps with dialog creation
 * for displaying a message or error alert to the user
 */

public class MessageDialog {

    private DialogInterface.OnClickListener clickListener;
    private Dialog dialog;

    /**
     * Method for setting the listener of the positive button
     */
    public void setListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Method for building the dialog with the given message
     */
    public void buildDialog(Context context, String content) {
        // Call setListener first, because the listener is read only here when the button is added.
        // A later setListener does not reach a dialog that is already built.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
            R.style.jpw_appalertdialog);
        builder.setMessage(content);
        builder.setPositiveButton("OK", clickListener);
        dialog = builder.create();
        // A tap outside the dialog does not dismiss it, so the user must press OK.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the built dialog unless it is already showing
     */
    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }
}

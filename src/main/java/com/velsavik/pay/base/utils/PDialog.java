/*
 * Builds a loading dialog from the jp_dialog_loading layout and jpw_dialog style. The user cannot
 * dismiss it by tapping outside or pressing back.
 */
package com.velsavik.pay.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velsavik.pay.base.R;

public class PDialog {

    public static Dialog getDialog(Context context) {
        Dialog mDialog = null;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Returns null when no inflater service is available.
        if (mInflater == null) {
            return mDialog;
        }
        View mView = LayoutInflater.from(context).inflate(R.layout.jp_dialog_loading, null);
        mDialog = new Dialog(context, R.style.jpw_dialog);
        mDialog.setContentView(mView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        return mDialog;
    }

}

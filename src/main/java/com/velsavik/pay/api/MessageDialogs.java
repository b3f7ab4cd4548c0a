/*
 * Static helpers for the pay screens' alerts. Every dialog uses the jp_appalertdialog style, has a
 * single OK button and cannot be cancelled, and is skipped for a null context or message or a
 * finishing activity. handleErrorCode looks codes up in the map that SdkConfig.getErrorCodes
 * returns. showOrderFailedDialog falls back to the general failure text when that lookup shows
 * nothing.
 */
package com.velsavik.pay.api;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.velsavik.pay.R;

import java.util.Map;

/**
 * Message dialogs and toasts of the pay screens. Error codes are turned into text through the
 * errorCode/errorMsg arrays that startPay loads into SdkConfig.
 */
public class MessageDialogs {

    public static void showDialog(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context, R.style.jp_appalertdialog)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .setCancelable(false)
                .show();
    }

    public static void showDialog(Context context, int messageRes) {
        if (context != null) {
            showDialog(context, context.getString(messageRes));
        }
    }

    /**
     * The text known for the code, or the general payment failure text.
     */
    public static void showOrderFailedDialog(Context context, String code) {
        // Passes no reply, so a code mapped to no resource also ends in the general text.
        if (context != null && !handleErrorCode(context, code, null)) {
            showDialog(context, R.string.jp_payment_failed);
        }
    }

    /**
     * Shows the text mapped to the code and returns true; false (nothing shown) for a code with no
     * text. A mapped code without a text resource shows the server's own message.
     */
    public static boolean handleErrorCode(Context context, String code, ApiResponse response) {
        Map<String, Integer> codes = SdkConfig.getInstance().getErrorCodes();
        // Nothing is shown when the map is not loaded yet or the code is null or not listed.
        if (context == null || code == null || codes == null || !codes.containsKey(code)) {
            return false;
        }
        Integer messageRes = codes.get(code);
        // A null or 0 resource id means the server's msg is used instead; with no msg either,
        // returning false lets the caller show its own text.
        if (messageRes != null && messageRes != 0) {
            showDialog(context, messageRes);
        } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
            showDialog(context, response.getMsg());
        } else {
            return false;
        }
        return true;
    }

    public static void showToast(Context context, int messageRes) {
        if (context != null) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        }
    }
}

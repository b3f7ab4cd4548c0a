/*
 * Validates a phone number through VerifyPhoneNo. On failure it shows a dialog with the general
 * invalid-number text, followed in parentheses by the rule's tip when there is one.
 */
package com.velsavik.pay.api;

import android.content.Context;
import android.text.TextUtils;

import com.velsavik.pay.R;
import com.velsavik.pay.base.utils.VerifyPhoneNo;

/**
 * Checks a phone number against its country's rule (res/raw/phonerule) and explains a failure in
 * a dialog.
 */
public class PhoneValidator {

    /**
     * @param countryCode dialling code, with or without the leading "+"
     */
    public static boolean isValidPhoneNumber(Context context, String countryCode, String phone) {
        // "+44" and "44" both become "44"; null inputs become empty.
        String country = StringUtils2.nullToEmpty(countryCode).replace("+", "");
        VerifyPhoneNo verifier = new VerifyPhoneNo();
        int result = verifier.verify(context, country, StringUtils2.nullToEmpty(phone));
        // verify returns the verifier's LenStart value for a number that passes; any other value
        // is an error code, which is passed on to errTip.
        if (result == verifier.LenStart) {
            return true;
        }
        String message = context.getString(R.string.jp_please_enter_valid_mobile_number);
        String tip = verifier.errTip(context, country, result);
        MessageDialogs.showDialog(context, TextUtils.isEmpty(tip) ? message : message + " (" + tip + ")");
        return false;
    }
}

/*
 * Validates login form fields and shows each verdict in the UI. A failing check makes the paired
 * error TextView visible with a message, and for email and password fields it also puts a red
 * drawable at the bottom of the EditText. Email and password rules come from LoginUtils, while the
 * phone check needs only a non-empty run of digits. validateAccountInput picks the email or phone
 * check by whether the input holds an @ and then always checks the code field too. The class also
 * maps login codes to type strings and picks email tips about whether an account exists.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selritix.android.libs.common.util.RegexUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LoginInputValidator {

    /**
     * Maps a login code to a type string: 3 gives "1", 4 gives "2", and 2 or any other value,
     * including 0 or negatives, falls to "0".
     */
    public String mapCodeToType(int loginCode) {
        switch (loginCode){
            case 3:
                return "1";
            case 4:
                return "2";
            case 2:
            default:
                return "0";
        }
    }

    public boolean validateAccountInput(Context context, TextView errorTip, EditText emailView, TextView codeError, EditText codeEditText){
        boolean isAccountCorrect = false;
        boolean emailCorrect = false;
        boolean phoneCorrect = false;

        // The trimmed text decides the route: a@b goes to the email rules, and anything without @,
        // such as 5551234, goes to the digits-only phone check.
        String account = StringUtils2.trimToNull(emailView.getText().toString());
        if (account.contains("@")) {
            emailCorrect = validateEmailInput(context, errorTip, emailView);
        } else {
            phoneCorrect = validatePhoneInput(context, errorTip, emailView);
        }
        // The code field is checked whether or not the account passed, so both errors can show at
        // once. The result needs one account check and the code check to both succeed.
        boolean codeCorrect = validateInputField(context, codeError, codeEditText);
        isAccountCorrect = (emailCorrect || phoneCorrect) && codeCorrect;

        return isAccountCorrect;
    }

    public boolean validateEmailInput(Context context, TextView errorTip, EditText emailView) {
        boolean isEmailCorrect = false;

            String email = StringUtils2.trimToNull(emailView.getText().toString());
            String errorMsg = LoginUtils.getEmailError(context, email);
            // When LoginUtils reports no error, the text already in errorTip becomes the message.
            // A tip set earlier, for example from getEmailErrorTip, keeps this check failing until
            // the tip is cleared.
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = errorTip.getText().toString();
            }

            if (!TextUtils.isEmpty(errorMsg)) {
                errorTip.setVisibility(View.VISIBLE);
                errorTip.setText(errorMsg);
                emailView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null,
                    ContextCompat.getDrawable(context, R.drawable.div_edit_rect_red)
                );
                isEmailCorrect = false;
            } else {
                // Success hides the tip and empties its text, so the fallback above cannot read an
                // old message back on the next call.
                errorTip.setVisibility(View.GONE);
                errorTip.setText("");
                isEmailCorrect = true;
            }

        return isEmailCorrect;
    }

    public boolean validateEmailAndPassword(Context context, TextView errorTip, EditText emailView, TextView codeError, EditText codeEditText) {
        boolean isEmailCorrect = false;
        boolean isCodeCorrect = false;

        // Both checks always run, so both fields show their errors at once.
        isEmailCorrect = validateEmailInput(context, errorTip, emailView);
        isCodeCorrect = validateInputField(context, codeError, codeEditText);

        return isEmailCorrect && isCodeCorrect;
    }

    /**
     * The error is shown through the box's own setError only when it is non-empty. The method
     * returns true exactly when LoginUtils gives an empty or null error.
     */
    public boolean validateInputBox(Context context, CustomEditInputBox inputBox) {
        boolean isPwdOK;
        String error = LoginUtils.getPasswordError(context, inputBox.getText());
        if (!TextUtils.isEmpty(error)) {
            inputBox.setError(error);
        }

        isPwdOK = TextUtils.isEmpty(error);
        return isPwdOK;
    }

    public boolean validateInputField(Context context, TextView errorTip, EditText pwdView) {
        // Passing null makes validateInputWithDrawable fall back to R.drawable.div_edit_rect_red.
        return validateInputWithDrawable(context, errorTip, pwdView, null);
    }

    public boolean validatePhoneInput(Context context, TextView errorTip, EditText emailView) {
        boolean isInputCorrect = false;

            String ipnutDigit = emailView.getText().toString();
            // The regex [0-9]+ needs at least one digit and nothing else, so 0551 passes while
            // +966 or 55 12 fail. Unlike the email path, the text is not trimmed here.
            if (!TextUtils.isEmpty(ipnutDigit) && RegexUtils.matches(emailView.getText().toString(), "[0-9]+")) {
                isInputCorrect = true;
            } else {
                // Only the failure branch touches errorTip. A pass leaves its visibility and text
                // as they were.
                errorTip.setVisibility(View.VISIBLE);
                errorTip.setText(context.getResources().getString(R.string.phone_error_tip));
            }

        return isInputCorrect;
    }

    public boolean validateInputWithDrawable(Context context, TextView errorTip, EditText pwdView, Drawable background) {
        boolean isInputCorrect = false;

            String password = StringUtils2.trimToNull(pwdView.getText().toString());
            String errorMsg = LoginUtils.getPasswordError(context, password);
            if (!TextUtils.isEmpty(errorMsg)){
                errorTip.setVisibility(View.VISIBLE);
                errorTip.setText(errorMsg);
                pwdView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null,
                    background == null ? ContextCompat.getDrawable(context, R.drawable.div_edit_rect_red) : background);
            } else {
                isInputCorrect = true;
            }

        return isInputCorrect;
    }

    /**
     * A login request for an existing account gives email_error_is_exist, and a non-login request
     * for a missing account gives email_is_not_register_error. The two other combinations give an
     * empty string.
     */
    public String getEmailErrorTip(Context context, boolean isRequestLogin, boolean isExist) {
        String tipText = "";
        // 提示此用户是否存在的文案
        if (isRequestLogin && isExist) {
            tipText = context.getResources().getString(R.string.email_error_is_exist);
        } else if (!isRequestLogin && !isExist) {
            tipText = context.getResources().getString(R.string.email_is_not_register_error);
        }

        return tipText;
    }

}

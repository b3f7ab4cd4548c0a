/*
 * Checks a non-empty value against a regular expression and fails with failureMessage when it does
 * not match; an empty or null value passes.
 */
package com.selritix.jollychic.ui.account.address.check.filter;

import android.text.TextUtils;

import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.address.tariff.CheckFilter;
import com.selritix.jollychic.ui.account.address.tariff.CheckResult;
import com.selritix.jollychic.ui.account.address.tariff.CheckValue;

public class RegexCheckFilter extends CheckFilter<CheckResult, CheckValue> {

    private String regex;

    public RegexCheckFilter(String regex, String failureMessage) {
        super(failureMessage);
        this.regex = regex;
    }

    @Override
    public CheckResult validate(CheckValue checkValue) {
        CheckResult result;

        // A null argument is reported through ToolException; if that returns, the result is a
        // failure.
        if (checkValue == null) {
            String message = "RegexCheckFilter -> doCheck() param checkValue is null!";
            ToolException.throwIllegalAccessError(RegexCheckFilter.class.getSimpleName(), message);
            result = new CheckResult((byte) 1, message);
        } else {
            // String.matches must match the whole value and compiles the pattern on each call;
            // with regex "[0-9]{4}", "1234" passes and "12345" fails.
            result = (!TextUtils.isEmpty(checkValue.getValue()))
                    && (!checkValue.getValue().matches(regex))
                ? new CheckResult((byte) 1, failureMessage)
                : new CheckResult((byte) 0, successMessage);
        }

        return result;
    }
}

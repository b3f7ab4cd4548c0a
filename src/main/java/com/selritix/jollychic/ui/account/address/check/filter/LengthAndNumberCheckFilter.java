/*
 * Checks that a non-empty value is numeric and has a length from minLength to maxLength inclusive,
 * returning code 0 or 1 with the matching message. An empty or null value passes this check.
 */
package com.selritix.jollychic.ui.account.address.check.filter;

import android.text.TextUtils;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.address.tariff.CheckFilter;
import com.selritix.jollychic.ui.account.address.tariff.CheckResult;
import com.selritix.jollychic.ui.account.address.tariff.CheckValue;

public class LengthAndNumberCheckFilter extends CheckFilter<CheckResult, CheckValue> {

    private int minLength;
    private int maxLength;

    /**
     * The constructor is protected, so only subclasses and classes in this package can construct
     * the filter.
     */
    protected LengthAndNumberCheckFilter(String failureMessage, int minLength, int maxLength) {
        super(failureMessage);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public CheckResult validate(CheckValue checkValue) {
        CheckResult result;

        // A null argument goes to ToolException first; if that returns, the result is a failure
        // carrying the same message.
        if (checkValue == null) {
            String message = "LengthAndNumberCheckFilter -> doCheck() param checkValue is null!";
            ToolException.throwIllegalAccessError(LengthAndNumberCheckFilter.class.getSimpleName(), message);
            result = new CheckResult((byte) 1, message);
        } else {
            // Example with minLength 6 and maxLength 10: "12345" fails on length, an 11-digit
            // value fails too, and "1234567" passes if NumberUtils.isNumeric accepts it.
            result = (!TextUtils.isEmpty(checkValue.getValue()))
                    && ( (minLength > checkValue.getValue().length())
                                || (checkValue.getValue().length() > maxLength)
                                || !NumberUtils.isNumeric(checkValue.getValue()))
                            ? new CheckResult((byte) 1, failureMessage)
                            : new CheckResult((byte) 0, successMessage);
        }

        return result;
    }
}

/*
 * Checks a value against a list of exact allowed lengths plus a numeric test, returning code 0
 * with successMessage or code 1 with failureMessage.
 */
package com.selritix.jollychic.ui.account.address.check.filter;

import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.address.tariff.CheckFilter;
import com.selritix.jollychic.ui.account.address.tariff.CheckResult;
import com.selritix.jollychic.ui.account.address.tariff.CheckValue;

import java.util.List;

public class MoreLengthAndNumCheckFilter extends CheckFilter<CheckResult, CheckValue> {

    /**
     * The caller's list is stored as given rather than copied, so later changes to that list
     * change which values pass.
     */
    private List<Integer> allowedLengths;

    public MoreLengthAndNumCheckFilter(String failureMessage, List<Integer> allowedLengths) {
        super(failureMessage);
        this.allowedLengths = allowedLengths;
    }

    @Override
    public CheckResult validate(CheckValue checkValue) {
        CheckResult result;

        // A null argument goes to ToolException; if that call returns, a failure carrying the
        // report message is returned.
        if (checkValue == null) {
            String message = "MoreLengthAndNumCheckFilter -> doCheck() param checkValue is null!";
            ToolException.throwIllegalAccessError(LengthAndNumberCheckFilter.class.getSimpleName(), message);
            result = new CheckResult((byte) 1, message);
        } else {
            // An empty value passes; otherwise its length must be allowed (if any are given) and it must be numeric
            boolean fault = !TextUtils.isEmpty(checkValue.getValue())
                                && ((!ListUtils.isEmpty(allowedLengths) && (!allowedLengths.contains(checkValue.getValue().length())))
                                        || !NumberUtils.isNumeric(checkValue.getValue()));

            result = fault
                    ? new CheckResult((byte) 1, failureMessage)
                    : new CheckResult((byte) 0, successMessage);
        }

        return result;
    }
}

/*
 * Checks that a CheckValue holds a non-empty string, returning code 0 with successMessage or code
 * 1 with failureMessage.
 */
package com.selritix.jollychic.ui.account.address.check.filter;

import android.text.TextUtils;

import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.address.tariff.CheckFilter;
import com.selritix.jollychic.ui.account.address.tariff.CheckResult;
import com.selritix.jollychic.ui.account.address.tariff.CheckValue;

public class EmptyCheckFilter extends CheckFilter<CheckResult, CheckValue> {

    public EmptyCheckFilter(String failureMessage) {
        super(failureMessage);
    }

    @Override
    public CheckResult validate(CheckValue checkValue) {
        CheckResult result;

        // A null argument is reported through ToolException; if that call returns, a failure
        // result carrying the report message is returned.
        if (checkValue == null) {
            String message = "EmptyCheckFilter -> doCheck() param checkValue is null!";
            ToolException.throwIllegalAccessError("EmptyCheckFilter", message);
            result = new CheckResult((byte) 1, message);
        } else {
            // TextUtils.isEmpty treats both null and "" as empty, so either fails.
            result = TextUtils.isEmpty(checkValue.getValue())
                    ? new CheckResult((byte) 1, failureMessage)
                    : new CheckResult((byte) 0, successMessage);
        }

        return result;
    }
}

/*
 * Checks the text of an address form field against a list of validators and shows the first
 * failing message through the subclass's error view. Subclasses supply the text and the way errors
 * are shown. Callers set the validators with setCheckFilters before calling checkValueText; until
 * then every check passes.
 */
package com.selritix.jollychic.ui.widget.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.account.address.check.filter.EmptyCheckFilter;
import com.selritix.jollychic.ui.account.address.tariff.CheckResult;
import com.selritix.jollychic.ui.account.address.tariff.CheckValue;
import com.selritix.jollychic.ui.account.address.tariff.Validator;

import java.util.List;

public abstract class LinearLayoutAddressBase extends FrameLayout {
    protected List<Validator<CheckResult, CheckValue>> mCheckFilters;

    public LinearLayoutAddressBase(Context context) {
        super(context);
    }

    public LinearLayoutAddressBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckFilters(List<Validator<CheckResult, CheckValue>> checkFilters){
        mCheckFilters = checkFilters;
    }

    /**
     * Returns true without checking when no validators are set or the view is GONE. Validators run
     * in list order, and the first failure that counts ends the loop with false. A failing
     * EmptyCheckFilter counts only when checkEmpty is true; otherwise the loop goes on to the next
     * validator. For example, an empty field checked with checkEmpty false can still fail a later
     * validator in the list.
     */
    public boolean checkValueText(boolean checkEmpty){
        if (ListUtils.isEmpty(mCheckFilters) || getVisibility() == View.GONE) {
            return true;
        }

        for (Validator<CheckResult, CheckValue> filter : mCheckFilters) {
            CheckResult result = filter.validate(new CheckValue(getValueText()));
            // code 1: the value did not pass this filter
            if (result.getCode() == 1) {
                if (filter instanceof EmptyCheckFilter) {
                    if (checkEmpty) {
                        showErrorView(result.getMessage());
                        return false;
                    }
                } else {
                    showErrorView(result.getMessage());
                    return false;
                }
            }
        }

        return true;
    }

    public abstract String getValueText();

    public abstract void showErrorView(Object error);
}

/*
 * Contract for checking one CheckValue and returning a CheckResult subtype.
 */
package com.selritix.jollychic.ui.account.address.tariff;

public interface Validator<T extends CheckResult, V extends CheckValue> {

    T validate(V checkValue);
}

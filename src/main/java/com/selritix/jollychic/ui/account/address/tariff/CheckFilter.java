/*
 * Base class holding the messages that subclasses put into their results from validate.
 * successMessage is never set here, so it stays null unless a subclass assigns it.
 */
package com.selritix.jollychic.ui.account.address.tariff;

public abstract class CheckFilter<T extends CheckResult, V extends CheckValue> implements Validator<T, V> {

    protected String successMessage;
    protected String failureMessage;

    public CheckFilter(String failureMessage) {
        this.failureMessage = failureMessage;
    }
}

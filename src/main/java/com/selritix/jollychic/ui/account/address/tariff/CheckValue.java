/*
 * Wraps the single string to check; the value may be null, and the filters treat null as empty.
 */
package com.selritix.jollychic.ui.account.address.tariff;

public class CheckValue {

    private String value;

    public CheckValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

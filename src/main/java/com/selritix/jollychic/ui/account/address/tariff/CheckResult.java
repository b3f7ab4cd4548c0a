/*
 * Outcome of one validation: a code and a message, both fixed at construction and read through
 * getters.
 */
package com.selritix.jollychic.ui.account.address.tariff;

public class CheckResult {

    // 0 when the check passed, 1 when it failed
    private byte code;
    private String message;

    public CheckResult(byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

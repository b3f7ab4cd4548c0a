/*
 * Tests whether an int is non-zero; zero alone gives false.
 */
package com.selritix.jollychic.ui.account.address.support;

public class IntValueChecker {

    public boolean isNonZero(int value) {
        return value != 0;
    }
}

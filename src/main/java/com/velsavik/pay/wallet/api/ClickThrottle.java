/*
 * Reports a click as too fast when it comes under 100 ms after the previous call; every call, fast
 * or not, updates the stored time.
 */
package com.velsavik.pay.wallet.api;

public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean fast = timeD < 100;
        lastClickTime = time;
        return fast;
    }
}

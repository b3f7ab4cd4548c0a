/*
 * Maps a redirect pay name to its drawable. Names are first normalised by trimming and lowercasing
 * with the English locale, then looked up in a table that is filled once when the class loads.
 * Only paypal has its own drawable. The other listed names share the default one, which getIconRes
 * also returns for an unknown name, so only hasIcon tells a listed name from an unlisted one.
 */
package com.selritix.jollychic.ui.pay.cashier.method;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.selritix.jollychic.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Icons of the pay methods that pay on another site (redirect pay), by pay name. A pay name without
 * an icon here is a method the app does not support.
 */
public final class PayMethodIcons {

    private static final Map<String, Integer> ICONS = new HashMap<>();

    static {
        ICONS.put("paypal", R.drawable.ic_pay_redirect_paypal);
        ICONS.put("sofort", R.drawable.ic_pay_redirect_default);
        ICONS.put("ideal", R.drawable.ic_pay_redirect_default);
        ICONS.put("poland", R.drawable.ic_pay_redirect_default);
        ICONS.put("knet", R.drawable.ic_pay_redirect_default);
        ICONS.put("fawry", R.drawable.ic_pay_redirect_default);
    }

    private PayMethodIcons() {
    }

    private static String key(String payName) {
        // Null or empty maps to the empty key, which is never in the table, so hasIcon returns
        // false for it. Locale.ENGLISH makes " IDEAL " become "ideal" on every device, whatever
        // its language setting.
        return TextUtils.isEmpty(payName) ? "" : payName.trim().toLowerCase(Locale.ENGLISH);
    }

    public static boolean hasIcon(String payName) {
        return ICONS.containsKey(key(payName));
    }

    @DrawableRes
    public static int getIconRes(String payName) {
        Integer res = ICONS.get(key(payName));
        return res != null ? res : R.drawable.ic_pay_redirect_default;
    }
}

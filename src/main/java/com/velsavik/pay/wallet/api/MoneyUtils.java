/*
 * Helpers for money amounts held as BigDecimal, keeping two decimals and dropping extra digits
 * toward zero rather than rounding, plus a reader for one query-string parameter.
 */
package com.velsavik.pay.wallet.api;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyUtils {

    public static boolean enabled = false;

    /**
     * get url param by key, or an empty string if it is missing
     */
    public static String getQueryParam(String queryUrl, String key) {
        // With no "?" indexOf gives -1, so the whole string is scanned; e.g. "pay?id=7&ref=x" with
        // key "ref" yields "x", and a missing key yields "".
        queryUrl = queryUrl.substring(queryUrl.indexOf("?") + 1);
        String[] params =queryUrl.split("&");
        for (String param: params) {
            if (param.startsWith(key + "=")) {
                return param.replace(key + "=", "");
            }
        }
        return "";
    }

    /**
     * Truncates the amount to the given scale
     */
    public static BigDecimal truncate(String value, int scale) {
        // RoundingMode.DOWN cuts toward zero: "12.349" at scale 2 gives 12.34, and "-1.239" gives
        // -1.23.
        return new BigDecimal(value).setScale(scale, RoundingMode.DOWN);
    }

    /**
     * always truncate the amounts to two decimals
     */
    public static String formatAmount(BigDecimal value) {
        value = value.setScale(2, RoundingMode.DOWN);
        DecimalFormat formatter = (DecimalFormat)NumberFormat.getNumberInstance(Locale.US);
        // Locale.US and the fixed pattern give a dot separator and no grouping: 1234.5 formats as
        // "1234.50".
        formatter.applyPattern("0.00");
        return formatter.format(value);
    }

    public static BigDecimal multiplyAll(BigDecimal... values) {
        BigDecimal value = null;
        for (BigDecimal var: values) {
            // Needs at least one value; 2.5 times 3.333 is 8.3325, which is truncated to 8.33.
            value = (value == null ? var : value.multiply(var));
        }
        return value.setScale(2, RoundingMode.DOWN);
    }

    public static BigDecimal divideBy(BigDecimal value, String byValue) {
        // 10 divided by "3" gives 3.33; a zero divisor throws ArithmeticException.
        return value.divide(new BigDecimal(byValue), 2, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal roundToCents(BigDecimal value) {
        // With no rounding mode, setScale throws ArithmeticException when digits would be lost:
        // 1.5 becomes 1.50, but 1.234 throws.
        return value.setScale(2);
    }

    public static int compareAmounts(BigDecimal v1, BigDecimal v2) {
        // The same scale rule applies to both inputs; scaling first makes 1.5 and 1.50 compare as
        // 0.
        return v1.setScale(2).compareTo(v2.setScale(2));
    }
}

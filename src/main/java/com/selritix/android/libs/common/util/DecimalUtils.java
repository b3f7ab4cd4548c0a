/*
 * Does price arithmetic on doubles by passing each operand through BigDecimal.valueOf, which uses
 * the double's shortest decimal text, so add(0.1, 0.2) gives 0.3 and not 0.30000000000000004. All
 * four comparison methods share compare, which treats any difference below TOLERANCE as equality.
 */
package com.selritix.android.libs.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price arithmetic on doubles through BigDecimal, so results carry no binary noise, and
 * comparisons that treat values closer than one millionth as equal.
 */
public final class DecimalUtils {

    /**
     * A difference must be at least this large before two values count as unequal.
     */
    private static final BigDecimal TOLERANCE = new BigDecimal("0.000001");

    private DecimalUtils() {
    }

    private static int compare(double a, double b) {
        BigDecimal diff = BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b));
        // Returns 0 when |a - b| is below 0.000001 and otherwise the sign of a - b. For example,
        // compare(1.0000004, 1.0) is 0 and compare(1.00001, 1.0) is 1.
        return diff.abs().compareTo(TOLERANCE) < 0 ? 0 : diff.signum();
    }

    public static boolean greaterThan(double a, double b) {
        return compare(a, b) > 0;
    }

    public static boolean greaterOrEqual(double a, double b) {
        return compare(a, b) >= 0;
    }

    public static boolean lessThan(double a, double b) {
        return compare(a, b) < 0;
    }

    public static boolean lessOrEqual(double a, double b) {
        return compare(a, b) <= 0;
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract2(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply2(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a / b rounded half up to scale places; a zero divisor gives 0.
     */
    public static double divide2(double a, double b, int scale) {
        // This check runs before BigDecimal.divide, which would throw ArithmeticException on a
        // zero divisor.
        if (b == 0) {
            return 0;
        }
        // A negative scale is treated as 0. For example, divide2(10, 3, 2) gives 3.33 and
        // divide2(2, 3, -1) gives 1.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to scale places.
     */
    public static double round(double value, int scale) {
        // round(2.345, 2) gives 2.35 because valueOf keeps 2.345 exactly. Scaling the double
        // itself by 100 would give 234.49999999999997, which rounds down.
        return BigDecimal.valueOf(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }
}

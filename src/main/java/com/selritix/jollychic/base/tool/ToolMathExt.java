/*
 * Gives the ToolMathExt$$CC helpers shorter ToolMathExt names, with identical parameters and
 * results.
 */
package com.selritix.jollychic.base.tool;

/**
 * Math 相关封装方法
 * ["子主题类"], 用于管理封装方法 {@link ToolMathExt$$CC}
 */
public interface ToolMathExt {
    // Static entry points; each forwards to its helper in ToolMathExt$$CC.
    static String getOffNum(double salePrice, double shopPrice) { return ToolMathExt$$CC.getOffNum$$STATIC$$(salePrice, shopPrice); }
    /**
     * Whole-number percent; 0 when salePrice is negative or shopPrice is zero or less.
     */
    static int getDiscount(double salePrice, double shopPrice) { return ToolMathExt$$CC.getDiscount$$STATIC$$(salePrice, shopPrice); }
    /**
     * Rounds half-up from the double's string form, so 2.675 at scale 2 gives 2.68.
     */
    static double doubleRound(double v, int scale) { return ToolMathExt$$CC.doubleRound$$STATIC$$(v, scale); }
    /**
     * Rounds to a multiple of perfectNum, e.g. (47.6, 5) gives 50; a perfectNum of 0 throws.
     */
    static double doubleRoundForPreciseDigits(double value, double perfectNum) { return ToolMathExt$$CC.doubleRoundForPreciseDigits$$STATIC$$(value, perfectNum); }
    static java.text.DecimalFormat getDecimalFormat() { return ToolMathExt$$CC.getDecimalFormat$$STATIC$$(); }
    static double formatPrice(double price) { return ToolMathExt$$CC.formatPrice$$STATIC$$(price); }
    /**
     * Null or empty text gives "".
     */
    static String getPrettyNumber(String number) { return ToolMathExt$$CC.getPrettyNumber$$STATIC$$(number); }
    /**
     * Returns 0 for a null, empty or all-negative list.
     */
    static int getMaxNumberForList(java.util.List<Integer> list) { return ToolMathExt$$CC.getMaxNumberForList$$STATIC$$(list); }
}

/*
 * Static price and number helpers. They compute a whole-number discount percent and its display
 * string, round doubles half-up through BigDecimal, snap values to multiples of a step, trim
 * prices to two decimals, strip trailing zeros from numeric text, and find a list maximum.
 * getOffNum builds on getDiscount, which builds on doubleRound, and formatPrice builds on
 * getDecimalFormat.
 */
package com.selritix.jollychic.base.tool;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Math 相关封装方法
 * ["父主题类"] 管理封装方法的["子主题类"] {@link ToolMathExt}
 */
public abstract class ToolMathExt$$CC {


    /**
     * 获取打折百分比的字符串
     *
     * @return 例如：[$21.70 -->$13.00] 打折出来为 40%
     */
    @NonNull
    public static String getOffNum$$STATIC$$(double salePrice, double shopPrice) {
        // Arabic and Turkish put the percent sign before the number ("%40"); all other languages
        // put it after ("40%").
        if (BusinessLanguage.isLanguageArab() || BusinessLanguage.isLanguageTr()){
            return  "%"+getDiscount$$STATIC$$(salePrice,shopPrice);
        }else {
            return  getDiscount$$STATIC$$(salePrice,shopPrice)+"%";
        }
    }

    /**
     * 计算打折的百分比: 四舍五入
     */
    public static int getDiscount$$STATIC$$(double salePrice, double shopPrice) {
        BigDecimal bigDecimal;

        // A negative sale price or a shop price of zero or less yields 0, which also avoids
        // dividing by zero below.
        if (DecimalUtils.lessThan(salePrice, 0.0)
            || DecimalUtils.lessOrEqual(shopPrice, 0.0)) {
            bigDecimal = new BigDecimal(0);
        } else {
            // Example: shop 21.70, sale 13.00 gives 8.70 / 21.70 * 100 = 40.09, rounded to 40; a
            // sale price above the shop price gives a negative percent, e.g. 12 against 10 gives
            // -20.
            double offNum = (shopPrice - salePrice) / shopPrice * 100;
            double offNumFormat = doubleRound$$STATIC$$(offNum, 0);//四舍五入

            bigDecimal = new BigDecimal(offNumFormat);
        }

        return bigDecimal.intValue();
    }

    /**
     * 四舍五入, 保留几位小数
     *
     * @param v     原数据
     * @param scale 保留几位小数
     */
    public static double doubleRound$$STATIC$$(double v, int scale) {
        // Building from the double's string keeps the decimal as printed: 2.675 becomes "2.675"
        // and rounds to 2.68 at scale 2, and HALF_UP rounds halves away from zero, so -2.5 becomes
        // -3 at scale 0.
        BigDecimal bd = new BigDecimal("" + v);
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue(); //四舍五入
    }

    /**
     * 按 perfectNum 的整数倍取整
     *
     * @param value      原数(浮点数)
     * @param perfectNum 倍数基数
     * @return perfectNum 的整数倍
     * <p>
     * 例，(40,5); (45.0,5); (45.2,5);
     */
    public static double doubleRoundForPreciseDigits$$STATIC$$(double value, double perfectNum) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        BigDecimal perfectNumBigDecimal = BigDecimal.valueOf(perfectNum);

        // The quotient is cut to one decimal (ROUND_DOWN) before the half-up round to an integer.
        // For example, (47.6, 5) gives 9.52, then 9.5, then 10, then 50, and (47.4, 5) gives 9.48,
        // then 9.4, then 9, then 45. A perfectNum of 0 makes divide throw ArithmeticException.
        double valueDouble = bigDecimal.divide(perfectNumBigDecimal, 1, BigDecimal.ROUND_DOWN).doubleValue();
        double valueDoubleInteger = doubleRound$$STATIC$$(valueDouble, 0);

        return DecimalUtils.multiply2(valueDoubleInteger, perfectNum);
    }

    /**
     * 获取格式型
     */
    public static DecimalFormat getDecimalFormat$$STATIC$$() {
        // The fixed Locale.CHINA format writes '.' as the decimal separator whatever the device
        // locale is, which formatPrice depends on when it feeds the output to Double.parseDouble.
        DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(Locale.CHINA);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
        return decimalFormat;
    }

    /**
     * 格式化double价格
     */
    public static double formatPrice$$STATIC$$(double price) {
        DecimalFormat decimalFormat = getDecimalFormat$$STATIC$$();

        //最多保留小数点后两位
        decimalFormat.applyPattern(".##");

        // With ".##" and HALF_UP, 3.14159 becomes "3.14" and parses back as 3.14.
        return Double.parseDouble(decimalFormat.format(price));
    }


    /**
     * 获取好看的数字的 String 字符串
     *
     * @param number 有效的数字String
     * @return 无效不补0的数字（转化后仍为String型）
     * <p>
     * 例如 4.00 变4  0.00 变 0    2.10 变 2.1
     */
    public static String getPrettyNumber$$STATIC$$(String number) {
        // Null or empty text gives ""; otherwise the text must parse as a double, or parseDouble
        // throws NumberFormatException. Scientific results are written out in plain form, so
        // "1500.0" gives "1500".
        return TextUtils.isEmpty(number) ? "" : BigDecimal.valueOf(Double.parseDouble(number)).stripTrailingZeros().toPlainString();
    }


    /**
     * 获取 List 中数字最大的
     * 考虑 List 为空
     *
     * @return 最大的数，或默认0
     */
    public static int getMaxNumberForList$$STATIC$$(List<Integer> list) {
        // The maximum starts at 0, so an all-negative, empty or null list returns 0; a null
        // element throws NullPointerException when it is unboxed.
        int maxNum = 0;
        if (!ListUtils.isEmpty(list)) {
            for (int product : list) {
                if (product > maxNum) {
                    maxNum = product;
                }
            }
        }
        return maxNum;
    }


}

/*
 * Holds one currency's display settings: its short code, precision, a custom format string, a
 * replacement string and the DecimalFormat used for its decimals. The class only stores values
 * through getters and setters. No field is validated or derived here, and setting the precision
 * does not change the DecimalFormat, nor the other way round.
 */
package com.selritix.jollychic.base.logic.model;

import java.text.DecimalFormat;

public class CurrencyConfigModel {

    private String currency;             //当前使用货币的简称
    private double preciseDigits;        //货币的精度
    private String formatStr;            //货币的(自定义)格式
    private String replaceStr;           //货币的(自定义)替换
    private DecimalFormat decimalFormat; //货币的小数格式化

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getPreciseDigits() {
        return preciseDigits;
    }

    public void setPreciseDigits(double preciseDigits) {
        this.preciseDigits = preciseDigits;
    }

    public String getFormatStr() {
        return formatStr;
    }

    public void setFormatStr(String formatStr) {
        this.formatStr = formatStr;
    }

    public String getReplaceStr() {
        return replaceStr;
    }

    public void setReplaceStr(String replaceStr) {
        this.replaceStr = replaceStr;
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }
}

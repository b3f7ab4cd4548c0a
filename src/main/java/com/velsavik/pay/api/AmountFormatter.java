/*
 * Turns a numeric amount string and a currency code into display text for payment screens.
 * formatPayAmount checks its inputs and passes them to formatCurrencyAmount. That method rounds
 * the amount up to two places, then picks a symbol or label and a two- or zero-decimal format per
 * currency. addCurrencyLabel then orders the pieces and optionally adds the pay word in front.
 * subtractAmounts is a standalone helper for amount differences.
 */
package com.velsavik.pay.api;

import android.content.Context;

import com.velsavik.pay.R;
import com.velsavik.pay.sdk.a.Language;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AmountFormatter 
{	
	/**
	 * 格式化金额显示（'￥100' 或 '100 $美元' ）
	 * @param labelMode 显示模式(0:带支付前缀 1:仅金额和币种)
	 */
	public static String formatPayAmount(Context context,String language, String currency, String amount, int labelMode,String isDecimal)
	{
		// A null context, language or currency, or an amount rejected by StringUtils2.isNumeric,
		// gives a bare "0.00" with no label.
		if(context==null || language==null || currency==null 
				|| !StringUtils2.isNumeric(amount)){
			return "0.00";
		}else{
			return  formatCurrencyAmount(context,language, currency, amount, labelMode,isDecimal);
		}	
	}
	
	private static String formatCurrencyAmount(Context context, String language, String currency, String amount, int labelMode,String isDecimal)
	{
		// Every branch works on this rounded text, so a JPY "100.001" first becomes "100.01" and
		// is only then made whole.
		amount = formatTwoDecimals(amount);
		// Codes match exactly and case-sensitively; an unlisted code reaches the final branch and
		// is shown as its own label with two decimals.
		if("USD".equals(currency))
		{
			return addCurrencyLabel(context,language, "$", formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("EUR".equals(currency))
		{
			return addCurrencyLabel(context,language, "€", formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("GBP".equals(currency))
		{
			return addCurrencyLabel(context,language, "£", formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("CNY".equals(currency))
		{
			return addCurrencyLabel(context,language, "¥", formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("JPY".equals(currency))
		{
			// With isDecimal "N" yen round up, so "100.01" shows "101"; otherwise DecimalFormat
			// rounds half-even, so "100.50" shows "100" and "101.50" shows "102".
			if("N".equals(isDecimal)) {
				return addCurrencyLabel(context,language, "¥", formatWithoutDecimals(new BigDecimal(amount).setScale(0, RoundingMode.UP)), labelMode);
			}else {
				return addCurrencyLabel(context,language, "¥", formatWithoutDecimals(new BigDecimal(amount)), labelMode);
			}
		}
		else if("TWD".equals(currency))
		{
			return addCurrencyLabel(context,language, "NT$", formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("HKD".equals(currency))
		{
			return addCurrencyLabel(context,language, "HK$", formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("SAR".equals(currency))
		{
			// These labels come from string resources; addCurrencyLabel reads the same resources
			// again to decide where the label goes, so both places must use the same strings.
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_SAR), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("AED".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_AED), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("EGP".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_EGP), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("OMR".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_OMR), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("KWD".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_KWD), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("QAR".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_QAR), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("BHD".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_BHD), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}else if("TRY".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_TRY), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("IDR".equals(currency))
		{
			String str = "";
			// With "N" the amount is raised to the next whole thousand; otherwise it is shown
			// whole with half-even rounding.
			if("N".equals(isDecimal)) {
				str = formatRoundedThousands(amount);
			}else {
				str = formatWithoutDecimals(new BigDecimal(amount));
			}
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_IDR), str, labelMode);
		}
		else if("INR".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_INR), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("MYR".equals(currency))
		{
			return addCurrencyLabel(context,language, context.getResources().getString(R.string.jp_MYR), formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
		else if("KRW".equals(currency))
		{
			if("N".equals(isDecimal)) {
				// KRW uses its code as the label and, with "N", rounds up to a whole unit like
				// JPY.
				return addCurrencyLabel(context,language, currency, formatWithoutDecimals(new BigDecimal(amount).setScale(0, RoundingMode.UP)), labelMode);
			}else {
				return addCurrencyLabel(context,language, currency, formatWithoutDecimals(new BigDecimal(amount)), labelMode);
			}
		}else
		{
			return addCurrencyLabel(context,language, currency, formatWithTwoDecimals(new BigDecimal(amount)), labelMode);
		}
	}
	
	private static String addCurrencyLabel(Context context,String language, String currency, String amount, int labelMode)
	{	
		// labelMode 0 adds the jp_pay resource text, 1 shows only label and amount, and any other
		// value returns the formatted amount with no label.
		if(labelMode==0){
			// Matches only when language is already lowercase, since only the enum side is
			// lowercased. The Arabic form wraps the parts in Unicode bidi controls: U+202E forces
			// right-to-left, U+202D left-to-right, and U+202C ends each override. This way the
			// label, the digits and the pay word each keep their own direction.
			if(Language.AR.language.toLowerCase().equals(language)){
				amount = "\u202e"+currency+"\u202c\u202d \u202c\u202d"+amount+"\u202c\u202d \u202c\u202e"+context.getResources().getString(R.string.jp_pay)+"\u202c";
			}else{
				// Labels equal to one of these symbols go before the amount, as in "<pay> $
				// 12.50"; €, the resource labels and any other label follow the amount.
				if("$".equals(currency) || "£".equals(currency) || "¥".equals(currency) || "TL".equals(currency) || "Rp".equals(currency) || "RM".equals(currency) || "NT$".equals(currency) || "HK$".equals(currency) || "Rs".equals(currency)){
					amount = context.getResources().getString(R.string.jp_pay)+" "+currency+" "+amount;
				}else if(context.getResources().getString(R.string.jp_SAR).equals(currency)||context.getResources().getString(R.string.jp_AED).equals(currency)||context.getResources().getString(R.string.jp_EGP).equals(currency)||context.getResources().getString(R.string.jp_OMR).equals(currency)||context.getResources().getString(R.string.jp_KWD).equals(currency)
						||context.getResources().getString(R.string.jp_QAR).equals(currency)||context.getResources().getString(R.string.jp_BHD).equals(currency)||"€".equals(currency)){
					amount = context.getResources().getString(R.string.jp_pay)+" "+amount+" "+currency;
				}else{
					amount = context.getResources().getString(R.string.jp_pay)+" "+amount+" "+currency;
				}
			}
		}else if(labelMode==1){
			if(Language.AR.language.toLowerCase().equals(language)){
				amount = "\u202e"+currency+"\u202c\u202d"+amount+"\u202c";
			}else{
				if("$".equals(currency) || "£".equals(currency) || "¥".equals(currency) || "TL".equals(currency) || "Rp".equals(currency) || "RM".equals(currency) || "NT$".equals(currency) || "HK$".equals(currency) || "Rs".equals(currency)){
					amount = currency+" "+amount;
				}else if(context.getResources().getString(R.string.jp_SAR).equals(currency)||context.getResources().getString(R.string.jp_AED).equals(currency)
						||context.getResources().getString(R.string.jp_EGP).equals(currency)||context.getResources().getString(R.string.jp_OMR).equals(currency)||context.getResources().getString(R.string.jp_KWD).equals(currency)
						||context.getResources().getString(R.string.jp_QAR).equals(currency)||context.getResources().getString(R.string.jp_BHD).equals(currency)||"€".equals(currency)){
					amount = amount+" "+currency;
				}else{
					amount = amount+" "+currency;
				}
			}
			
		}

		return amount;
	}
	
	public static String formatTwoDecimals(String amount){
		// Null and empty map to "0.00"; other non-numeric text makes the BigDecimal constructor
		// throw NumberFormatException.
		if(amount==null)  return "0.00";
		if("".equals(amount))  return "0.00";
		BigDecimal b = new BigDecimal(amount);
		double d = b.doubleValue();
		// BigDecimal.valueOf takes the double's shortest decimal text, so "0.1" stays 0.1 rather
		// than its binary expansion. UP then rounds any extra digit away from zero, e.g. "1.001"
		// gives "1.01".
		BigDecimal df = BigDecimal.valueOf(d).setScale(2, RoundingMode.UP);//注意此次为decimal格式化BigDecimal.valueOf(d)
		return formatWithTwoDecimals(df);
	}
//	计算金额按千位向上取整
	private static String formatRoundedThousands(String amount){
		BigDecimal decimal = new BigDecimal(amount);
		// Counts thousands rounding up, then multiplies back: 12345.00 gives 13 and "13000", while
		// 12000.00 stays "12000".
		return formatWithoutDecimals(decimal.divide(BigDecimal.valueOf(1000), 0,RoundingMode.UP).multiply(BigDecimal.valueOf(1000)));
	}

	
	private static String formatWithTwoDecimals(BigDecimal amount)
	{
	    DecimalFormat df = (DecimalFormat)NumberFormat.getNumberInstance(new Locale("en", "US"));
	    // The en-US locale fixes '.' as the decimal separator and the pattern has no grouping, so
	    // 1234567.5 prints "1234567.50".
	    df.applyPattern("######0.00");
	    return df.format(amount);
	}
	
	private static String formatWithoutDecimals(BigDecimal amount){
		 DecimalFormat df = (DecimalFormat)NumberFormat.getNumberInstance(new Locale("en", "US"));
		    df.applyPattern("######0");
		    return df.format(amount);
	}
	
	public static String subtractAmounts(String x,String y) {
		if(x==null || y==null) return "0.00";
		if("".equals(x) || "".equals(y)) return "0.00";
		// longValue drops the fraction, so only a difference with a negative whole part becomes
		// "0.00". Otherwise BigDecimal keeps the larger scale, e.g. "10.50" minus "3.2" gives
		// "7.30".
		if((new BigDecimal(x).subtract(new BigDecimal(y))).longValue()<0) return "0.00";
		return (new BigDecimal(x).subtract(new BigDecimal(y))).toString();
	}
	
}

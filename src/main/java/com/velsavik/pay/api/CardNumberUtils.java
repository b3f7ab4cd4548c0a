/*
 * Classifies a card number by its leading digits and checks its Luhn checksum. getCardBrand tries
 * each brand's prefix pattern in turn, and each check removes dashes first. The prefixes do not
 * overlap, so the order does not change the answer. Every pattern accepts any number of trailing
 * digits, so a partial entry such as "4" is already reported as VISA.
 */
package com.velsavik.pay.api;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CardNumberUtils {

	private static Pattern DIGITS_PATTERN = Pattern.compile("[0-9]+");

	private static Pattern VISA_PATTERN = Pattern.compile("^4[0-9]*$");
	/**
	 * Matches 51–55, or 2221–2720 by spelling out the four-digit ranges piece by piece: 2720
	 * matches via 7 then 20, while 2721 fails.
	 */
	private static Pattern MASTERCARD_PATTERN = Pattern.compile("^(5[1-5]|2(2(2[1-9]|[3-9])|[3-6]|7([0-1]|20)))[0-9]*$");
	private static Pattern DISCOVER_PATTERN = Pattern.compile("^6(011|22(1(2[6-9]|[3-9])|[2-8]|9([0-1]|2[0-5]))|4[4-9]|5)[0-9]*$");
	private static Pattern AMEX_PATTERN = Pattern.compile("^3(4|7)[0-9]*$");
	private static Pattern JCB_PATTERN = Pattern.compile("^35(2[8-9]|[3-8])[0-9]*$");

	public static String getCardBrand(String number) {
		if (number == null)
			return "UNKNOWN_CARD";
		if (isVisa(number))
			return "VISA";
		if (isMastercard(number))
			return "MASTERCARD";
		if (isDiscover(number))
			return "DISCOVER";
		if (isAmex(number))
			return "AE";
		if (isJcb(number))
			return "JCB";

		return "UNKNOWN_CARD";
	}

	/**
	 * Luhn 算法
	 */
	public static boolean isValidLuhn(String ccNumber) {
		// Digits are read right to left; every second digit is doubled and, when the double
		// exceeds 9, reduced by 9. For "79927398713" the sum is 70, so it is valid. Only '-' is
		// stripped, and an empty or null input returns false.
		int sum = 0;
		if ((TextUtils.isEmpty(ccNumber))) {
			return false;
		}
		ccNumber = ccNumber.replaceAll("-", "");
		int[] mNumbers = new int[ccNumber.length()];
		StringBuffer temp = new StringBuffer(ccNumber);
		ccNumber = temp.reverse().toString();
		for (int i = 0; i < ccNumber.length(); i++) {
			mNumbers[i] = Character.digit(ccNumber.charAt(i), 10);
		}
		for (int i = 0; i < mNumbers.length; i++) {
			int n = mNumbers[i];
			if (i%2==0) {
				sum = sum + n;
			} else {
				sum = sum +(2 * n) - (n >= 5 ? 9 : 0);
			}
		}
	    return ((sum % 10) == 0);
	}

	/**
	 * 是否为Visa卡：以4开头。
	 */
	private static boolean isVisa(String number) {
		number = number.replaceAll("-", "");
		return VISA_PATTERN.matcher(number).matches();
	}

	/**
	 * 是否为万事达卡：51-55 或 2221-2720 开头。
	 */
	private static boolean isMastercard(String number) {
		number = number.replaceAll("-", "");
		return MASTERCARD_PATTERN.matcher(number).matches();
	}

	/**
	 * 前6位验证：6011 | 622126-622925 | 644-649 | 65
	 */
	private static boolean isDiscover(String number) {
		number = number.replaceAll("-", "");
		return DISCOVER_PATTERN.matcher(number).matches();
	}

	/**
	 * 是否为美国运通卡
	 */
	public static boolean isAmex(String number) {
		number = number.replaceAll("-", "");
		return AMEX_PATTERN.matcher(number).matches();
	}

	/**
	 * 前4位验证：3528-3589
	 */
	private static boolean isJcb(String number) {
		number = number.replaceAll("-", "");
		return JCB_PATTERN.matcher(number).matches();
	}

}

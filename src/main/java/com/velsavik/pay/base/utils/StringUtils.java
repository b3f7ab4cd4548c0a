/*
 * Static string helpers: password checks against one repeated character or exactly five ascending
 * or descending code steps, normalization of null-like text, random digit strings, and adding or
 * removing spaces in card numbers.
 */
package com.velsavik.pay.base.utils;

import java.util.Random;

public class StringUtils {

    public static boolean isSameChars(String str) throws IllegalArgumentException {
        if (str == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }
        // An empty string throws StringIndexOutOfBoundsException here.
        char base = str.charAt(0);
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != base) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOrder(String str) throws IllegalArgumentException {
        if (str == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }
        int count = 0;
        // Counts adjacent pairs whose char codes rise by one. The result is true only at exactly
        // 5, so "123456" passes but "1234567" (6 steps) does not.
        for (int i = 0; i < str.length() - 1; i++) {
            if (Integer.valueOf(str.charAt(i)) + 1 == str.charAt(i + 1)) {
                count++;
            }
        }
        if (count == 5) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFlashback(String str) throws IllegalArgumentException {
        if (str == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }
        int count = 0;
        // Mirror of isOrder with falling codes: "654321" gives 5 steps and returns true.
        for (int i = 0; i < str.length() - 1; i++) {
            if (Integer.valueOf(str.charAt(i)) - 1 == str.charAt(i + 1)) {
                count++;
            }
        }
        if (count == 5) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkPwdOk(String pwd) {
        boolean f = true;
        // The password is rejected if any one of the three checks holds.
        if (!isSameChars(pwd) && !isFlashback(pwd) && !isOrder(pwd)) {
        } else {
            f = false;
        }
        return f;
    }

    public static String isEmpty(String str) {
        // Returns "" for null, blank or any-case "null" text; other input is returned untrimmed.
        return str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim()) ? "" : str;
    }

    public static String randomOrder() {
        Random random = new Random();
        String result = "";
        for (int i = 0; i < 10; i++) {// 0-9的数字,10个数字的随机数
            // Each of the 10 appended digits is 0-9, so the result may start with 0.
            result += random.nextInt(10);
        }
        return result;
    }

    /**
     * 银行卡号每4位加个空格
     */
    public static String bankCardNoSpace(String str) {
        char[] c = str.toCharArray();
        String result = "";
        for (int i = 0; i < c.length; i++) {
            // A space goes before every fourth character after the first: "1234567890" becomes
            // "1234 5678 90".
            if (i % 4 == 0 && i > 0) {
                result += " ";
            }
            result += c[i];
        }
        return result;
    }

    public static String cleanSpace(String data) {
        return data.replace(" ", "");
    }

}

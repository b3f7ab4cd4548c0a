/*
 * Holds string checks used for amounts, card numbers and weak numeric passwords. isSimplePattern
 * flags a password as simple when any of the three sequence checks passes. All three checks throw
 * IllegalArgumentException on null.
 */
package com.velsavik.pay.api;

public class StringUtils2 {
	
	/**
     * 判断字符串是否都是相同字符
     */
    public static boolean isAllSameChars(String arg) {
    	if (arg == null)
    		throw new IllegalArgumentException("Input string should not be null.");
        // An empty string throws StringIndexOutOfBoundsException here; a single character counts
        // as all same.
        char argChar = arg.charAt(0);
        int length = arg.length();
        int count = 1;
        for (int i = 1; i < length; i++) {
            if (arg.charAt(i) == (argChar)) {
                count++;
            }
        }
        if (count == length) {
            return true;
        } else
            return false;
    }
    
    /**
     * 判断字符串的是否按照 12345 或 23456依次递增，
     * 如果是则返回true
     */
    public static boolean isAscendingSequence(String string) {
    	if (string == null)
    		throw new IllegalArgumentException("Input string should not be null.");
		int ascCount = 0;
		for (int i = 0; i < string.length()-1; i++) {
			// Compares character codes, not digit values, so "abcdef" also counts. The result is
			// true only when exactly five adjacent pairs step up by one, anywhere in the string:
			// "123456" has five and passes, while "1234567" has six and fails.
			int temp = Integer.valueOf(string.charAt(i)) + 1;
			if (temp == string.charAt(i + 1)) {
				ascCount++;
			}
		}
		if (ascCount == 5 ) {
			return true;
		} else
			return false;
	}
    
    /**
     * 判断字符串的是否按照 98765 或 87654依次递减，
     * 如果是则返回true
     */
    public static boolean isDescendingSequence(String string) {
    	if (string == null)
    		throw new IllegalArgumentException("Input string should not be null.");
    	int ascCount = 0;
		for (int i = 0; i < string.length()-1; i++) {
			int temp = Integer.valueOf(string.charAt(i)) - 1;
			if (temp == string.charAt(i + 1)) {
				ascCount++;
			}
		}
		if (ascCount == 5 ) {
			return true;
		} else
			return false;
    }
    
    
    /**
     * 空字符转换成"" ( 原字符，null, " ", "NULL" 进行转换)
     */
    public static  String nullToEmpty(String str){
    	 // Whitespace-only text and "null" in any case, with or without surrounding spaces, become
    	 // ""; any other string is returned untrimmed.
    	 if(str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim())) {
    		 return "";
    	 }else {
    		 return str;
    	 }
    }
    
    
    /**
     * 是否为数字(包括小数类型 )
     */
    public static boolean isNumeric(String str){
    	if(str==null) return false;
        // Allows digits with an optional fraction part; there is no sign, so "-1" and ".5" fail.
        return str.matches("^[0-9]+(.[0-9]+)?$");
  }
    
    /**
     * 去掉字符串中的短横线 " - "
     */
    public static String removeDashes(String str) {
    	if(str == null) return "";
		return str.replace("-", "");
	}
    
    
    /**
     * 判断是否为简单密码
     * 返回参数：true 简单密码；false 不是简单密码
     */
    public static boolean isSimplePattern(String password) {
		return (   StringUtils2.isAscendingSequence(password)
				|| StringUtils2.isDescendingSequence(password)
				|| StringUtils2.isAllSameChars(password));
	}

}

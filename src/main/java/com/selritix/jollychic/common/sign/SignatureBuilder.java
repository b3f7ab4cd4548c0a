/*
 * Adds a timestamp, a client value and a digest signature to a request parameter map. sign() first
 * compares a value already in the map with the given sign. On a match it drops null entries, adds
 * the timestamp and client entries, joins the sorted keys with their simple values, wraps the text
 * in the salt, hashes it, and stores the hex digest under the sign key. The config and the
 * parameter key name are built lazily from decoded strings and kept for reuse.
 */
package com.selritix.jollychic.common.sign;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 签名构建
 * sign Builder
 */
class SignatureBuilder {

    private SignConfig signConfig;
    private String cachedSignKey;
    private StringDecoder decoder;

    void sign(Map<String, Object> params, String sign){
        if(!isSignatureValid(params, sign)){
            if(params != null){
                // On a mismatch, the only change is an "E101" entry holding the parameter key, its
                // current value and the given sign, joined by commas; a null map is left
                // untouched.
                params.put("E101", getSignParamKey() + "," + params.get(getSignParamKey()) + "," + sign);
            }
            return;
        }

        // This must run before hashing: computeSignature appends every key name, so a null-valued
        // entry would still add its key to the signed text.
        removeNullValues(params);

        SignConfig config = getSignConfig();

        params.put(config.getTimestampKey(), config.getCurrentTimestamp());
        params.put(config.getClientKey(), config.getClientValue());

        String sign2 = computeSignature(params, config.getSignSalt());
        params.put(config.getSignKey(), sign2);
    }

    /**
     * 检查签名有效性
     * Check for valid signature
     */
    private boolean isSignatureValid(Map<String, Object> params, String sign) {
        // A missing map, a missing parameter or an empty sign counts as a mismatch.
        if (params == null || params.get(getSignParamKey()) == null || TextUtils.isEmpty(sign)) {
            return false;
        }

        String keySign = params.get(getSignParamKey()).toString().trim();
        // The stored value is trimmed and compared without case, so " ABC " matches "abc".
        return sign.equalsIgnoreCase(keySign);
    }

    /**
     * 移除空的请求参数
     * Removing empty request parameters
     */
    private void removeNullValues(Map<String, Object> params) {
        if(params == null){
            return;
        }

        // Keys are collected first and removed afterwards, because removing from a standard map
        // while iterating its key set throws ConcurrentModificationException.
        List<String> nullKeyList = new ArrayList<>(2);
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                nullKeyList.add(key);
            }
        }

        for(int i = 0; i < nullKeyList.size(); i++){
            params.remove(nullKeyList.get(i));
        }
    }

    /**
     * 计算签名
     * Compute signature
     */
    private String computeSignature(Map<String, Object> params, String salt) {
        Set<String> keyValues = params.keySet();
        String[] keys = keyValues.toArray(new String[keyValues.size()]);
        // Sorting makes the text independent of the map's order. Example: {b=2, a=x} gives
        // "a"+"x"+"b"+"2" = "axb2", and a salt s then gives "saxb2s".
        Arrays.sort(keys);

        StringBuilder builder = new StringBuilder();
        for (String key: keys) {
            builder.append(key);

            Object val = params.get(key);
            // A value that fails the check adds only its key, with no separator.
            if(isSignableValue(val)){
                val = normalizeNumber(val);
                builder.append(val);
            }
        }

        String arg = salt + builder.toString() + salt;
        try {
            // The text is encoded with the configured charset and decoded with the platform
            // default. If the charset name is unknown, the exception is ignored and the text stays
            // unchanged.
            arg = new String(arg.getBytes(getSignConfig().getCharset()));
        } catch (Exception ignore) {
            //ignored
        }

        return digest(arg, getSignConfig().getAlgorithm());
    }

    private boolean isSignableValue(Object val){
        boolean result = true;

        // Strings pass unless they are empty or bracketed like JSON, and boxed primitives pass.
        // Everything else fails, including null, since null matches no instanceof check.
        if(val instanceof String) {
            String str = (String) val;
            if (TextUtils.isEmpty(str) || isJsonString(str)) {
                result = false;
            }
        } else if(!(val instanceof Double || val instanceof Integer || val instanceof Long ||
                val instanceof Short || val instanceof Byte || val instanceof Float ||
                val instanceof Boolean || val instanceof Character)){

            result = false;
        }

        return result;
    }

    /**
     * 正常化数字范围
     *  2.00 -> 2
     *  2.0  -> 2
     *  2.1  -> 2.1
     */
    public <T> Object normalizeNumber(Object value){
        // Only Double and Float values are changed. Example: 2.0 prints as "2.0" and becomes the
        // String "2", while 2.1 stays a Double and is appended as "2.1".
        if(!(value instanceof Double || value instanceof Float)){
            return value;
        }

        String valueStr = value.toString();
        if(valueStr.endsWith(".0")){
            return valueStr.substring(0, valueStr.length() - 2);
        }

        return value;
    }

    /**
     * 简单判断json字符串
     */
    private boolean isJsonString(String arg){
        //{"":""}或[{"":""},]
        String reg = "\\{.*\\}|\\[.*\\]";

        // The whole string must start with { and end with }, or start with [ and end with ]. So
        // "{a}" and "[1,2]" match but "x{a}" does not. Because . skips line breaks, JSON spread
        // over several lines does not match.
        return TextUtils.isEmpty(arg) || Pattern.compile(reg).matcher(arg).matches();
    }

    /**
     * 摘要算法
     */
    private String digest(String string, String digest){
        // Returns null for empty input; a NoSuchAlgorithmException also leaves the result null.
        if (TextUtils.isEmpty(string)) {
            return null;
        }

        // getBytes() with no argument uses the platform default charset.
        byte[] btInput = string.getBytes();
        String signature = null;
        try {
            //获取摘要算法
            MessageDigest mDigest = MessageDigest.getInstance(
                    TextUtils.isEmpty(digest) ? getSignConfig().getDefaultAlgorithm() : digest);
            //使用指定的字节更新摘要
            mDigest.update(btInput);
            //获得密文
            byte[] md = mDigest.digest();
            signature = toHex(md);
        } catch (NoSuchAlgorithmException ignore) {
            //ignored
        }
        return signature;
    }

    private String toHex(byte[] bytes) {
        String hexStr = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps a negative byte into 0..255, so (byte)-1 gives "ff" rather
            // than "ffffffff". A single digit gets a leading zero so each byte is always two
            // characters.
            String temp = Integer.toHexString(bytes[i] & 0xff);
            if (temp.length() == 1) {
                hexStr += "0" + temp;
            } else {
                hexStr += temp;
            }
        }

        return hexStr;
    }

    private String getSignParamKey(){
        if(TextUtils.isEmpty(cachedSignKey)){
            // Decoded once and cached; an empty result would be decoded again on the next call.
            cachedSignKey = getStringDecoder().decode("291 336 336 258 303 342 345 315 333 330");
        }

        return cachedSignKey;
    }

    private StringDecoder getStringDecoder(){
        if(decoder == null){
            decoder = new StringDecoder();
        }

        return decoder;
    }

    /**
     * Built on first use and kept. SignParams supplies encoded values that are decoded one by one
     * into the config.
     */
    private SignConfig getSignConfig() {
        if (signConfig == null) {
            signConfig = new SignConfig();

            StringDecoder decoder = getStringDecoder();
            SignParams signParams = new SignParams();
            signConfig.setAlgorithm(decoder.decode(signParams.getAlgorithm()));
            signConfig.setDefaultAlgorithm(decoder.decode(signParams.getDefaultAlgorithm()));
            signConfig.setCharset(decoder.decode(signParams.getCharset()));
            signConfig.setTimestampKey(decoder.decode(signParams.getTimestampKey()));
            signConfig.setClientKey(decoder.decode(signParams.getClientKey()));
            signConfig.setClientValue(decoder.decode(signParams.getClientValue()));
            signConfig.setSignKey(decoder.decode(signParams.getSignKey()));
            signConfig.setSignSalt(decoder.decode(signParams.getSignSalt()));
        }

        return signConfig;
    }
}

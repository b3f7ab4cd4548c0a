/*
 * A thin wrapper over fastjson's JSON.parseObject that returns null for missing input instead of
 * calling the parser.
 */
package com.velsavik.pay.base.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON helpers for the wallet responses.
 */
public class JsonUtil {

    /**
     * Parses the text into the given class; null text or class gives null.
     */
    public static Object parseObject(String json, Class<?> clz) {
        if (json == null || clz == null) {
            return null;
        }
        // The result comes back as Object, so the caller casts it to clz.
        return JSON.parseObject(json, clz);
    }
}

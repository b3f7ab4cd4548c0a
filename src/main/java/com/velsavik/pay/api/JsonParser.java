/*
 * Thin static wrappers over fastjson's JSON.parseObject.
 */
package com.velsavik.pay.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON helpers for the pay server's replies and the merchant's bizContent.
 */
public class JsonParser {

    /**
     * Top-level fields of a JSON object as text; nested values keep their JSON text. Empty for
     * text that is not a JSON object.
     */
    public static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        JSONObject object = JSON.parseObject(json);
        if (object != null) {
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                Object value = entry.getValue();
                // String.valueOf turns numbers into their text and nested objects or arrays into
                // JSON text; a null value is kept as a null entry rather than dropped.
                map.put(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return map;
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        return JSON.parseObject(json, clz);
    }

    /**
     * Makes the same call as fromJson but returns Object, for callers that hold only a Class<?>.
     */
    public static Object parse(String json, Class<?> clz) {
        return JSON.parseObject(json, clz);
    }
}

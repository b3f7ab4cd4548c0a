/*
 * Static helpers that turn a JSON string into one object or a list, delegating to fastjson's
 * JSONObject.
 */
package com.selritix.jollychic.base.base.entity.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class DefaultJsonParser {

    public static <T> T transform2Object(String jsonStr, Class<T> tClass) {
        return JSONObject.parseObject(jsonStr, tClass);
    }

    public static <T> List<T> transform2Array(String jsonStr, Class<T> tClass) {
        return JSONObject.parseArray(jsonStr, tClass);
    }

}

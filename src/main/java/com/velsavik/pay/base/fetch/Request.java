package com.velsavik.pay.base.fetch;

import java.util.Map;

/**
 * Plain mutable holder filled by HttpTask and read by the adapter; every field is public and
 * unchecked.
 */
public class Request {
    /**
     * The constant DEFAULT_TIMEOUT_MS.
     */
    public static final int DEFAULT_TIMEOUT_MS = 15;
    /**
     * The Request type.
     */
    public int requestType = 1;//1 json, 2 form
    /**
     * The Url.
     */
    public String url;
    /**
     * The Body.
     */
    public String body;
    /**
     * The Method.
     */
    public String method = "POST";
    /**
     * The Param map.
     */
    public Map<String, String> paramMap;
    /**
     * The Timeout ms.
     */
    public int timeoutMs = DEFAULT_TIMEOUT_MS;

    /**
     * The Code.
     */
    public int code = 1;
}

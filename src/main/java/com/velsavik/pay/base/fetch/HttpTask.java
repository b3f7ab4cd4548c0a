package com.velsavik.pay.base.fetch;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Process-wide entry point for client requests; every request is handed to the adapter set through
 * setHttpAdapter, and nothing is sent until one is set.
 */
public class HttpTask {

    /**
     * The Base url.
     */
    private String Base = "";
    private IHttpAdapter httpAdapter;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private volatile static HttpTask instance = null;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static HttpTask getInstance() {
        // First check skips the lock once created; the second check inside the lock stops two
        // racing threads from each creating an instance.
        if (instance == null) {
            synchronized (HttpTask.class) {
                if (instance == null) {
                    instance = new HttpTask();
                }
            }
        }
        return instance;
    }

    /**
     * Sets http adapter.
     *
     * @param httpAdapter the http adapter
     */
    public void setHttpAdapter(IHttpAdapter httpAdapter) {
        this.httpAdapter = httpAdapter;
    }

    /**
     * Gets client.
     *
     * @return the client
     */
    public OkHttpClient getClient() {
        // Null when no adapter has been set yet, so callers must handle a missing client.
        if (httpAdapter != null) {
            return httpAdapter.getClient();
        }
        return null;
    }

    /**
     * Sets base.
     *
     * @param base the base
     */
    public void setBase(String base) {
        this.Base = base;
    }

    /**
     * Json request.
     *
     * @param url    the url
     * @param map    the json data
     * @param listen the listen
     */
    public void req(String url, Map map, final OnHttpListener listen) {

        Request request = new Request();
        String json = JSON.toJSONString(map);
        String uri = url.startsWith("http") ? url : String.format("%s/api/client/%s", Base, url);
        request.url = uri;
        request.body = json;
        request.method = "POST";
        // With no adapter the request is silently dropped and the listener is never called.
        if (httpAdapter != null) {
            httpAdapter.sendRequest(request, listen);
        }
    }

    /**
     * Json request.
     *
     * @param url    the url
     * @param data   the json data
     * @param listen the listen
     */
    public void req(String url, Object data, final OnHttpListener listen) {

        Request request = new Request();
        String json = JSON.toJSONString(data);
        String uri = url.startsWith("http") ? url : String.format("%s/api/client/%s", Base, url);
        request.url = uri;
        request.body = json;
        request.method = "POST";
        if (httpAdapter != null) {
            httpAdapter.sendRequest(request, listen);
        }
    }

    /**
     * 转为form
     *
     * @param fromMap
     * @return Form表单
     */
    public String map2Form(Map fromMap) {
        StringBuilder from = new StringBuilder();
        // Iterates a copy, so the caller's map is not touched; HashMap order means field order in
        // the output is not fixed.
        Map map = new HashMap(fromMap);
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Object val = entry.getValue();
            // Null and empty values are left out entirely; keys and values are appended without
            // URL encoding.
            if (val != null && !"".equals(val.toString())) {
                from.append(key + "=" + val + "&");
            }
        }
        // Drops the trailing separator, e.g. {a=1, b=2} gives "a=1&b=2"; an empty map gives "".
        if (from.length() > 0 && from.lastIndexOf("&") == from.length() - 1) {
            from.setLength(from.length() - 1);
        }
        return from.toString();
    }

    /**
     * Content type request.
     *
     * @param url         the url
     * @param contentType the content type
     * @param data        the data
     * @param listen      the listen
     */
    public void req(String url, int contentType, Map data, final OnHttpListener listen) {

        Request request = new Request();
        String uri = url.startsWith("http") ? url : String.format("%s/api/client/%s", Base, url);
        request.url = uri;
        request.requestType = contentType;
        // Type 1 sends JSON, any other value sends form text, matching the 1/2 convention on
        // Request.requestType.
        if (contentType == 1) {
            request.body = JSON.toJSONString(data);
        } else {
            request.body = map2Form(data);
        }
        request.method = "POST";
        if (httpAdapter != null) {
            httpAdapter.sendRequest(request, listen);
        }
    }

    /**
     * 自定义 url 请求接口
     *
     * @param code
     * @param url
     * @param data
     * @param listen
     */
    public void req(int code, String url, Map data, final OnHttpListener listen) {

        Request request = new Request();
        String json = JSON.toJSONString(data);
        String uri = url.startsWith("http") ? url : String.format("%s/api/client/%s", Base, url);
        request.url = uri;
        request.body = json;
        // The code is copied onto the request so the adapter can tell this call apart; the default
        // on Request is 1.
        request.code = code;
        request.method = "POST";
        if (httpAdapter != null) {
            httpAdapter.sendRequest(request, listen);
        }
    }
}

/*
 * Singleton that turns a relative API path and a map of fields into a JSON POST. It hands that
 * POST to the configured HttpTransport together with the caller's ResponseCallback. Each post
 * variant fills a fresh RequestParams and differs only in whether it sets apiVersion, requestType
 * or both; other fields keep their RequestParams defaults. buildUrl prefixes relative paths with a
 * host chosen by baseUrlIndex.
 */
package com.velsavik.pay.api;

import com.alibaba.fastjson.JSON;
import com.velsavik.pay.base.PayHosts;

import java.util.Map;

/**
 * 请求API,使用单例
 */
public class ApiClient {
    private static volatile ApiClient instance;
    private HttpTransport transport;
    /**
     * This is an index into ApiConfig.HOSTS. Out-of-range values, negatives included, make
     * buildUrl fall back to ApiEndpoints.BASE_URL.
     */
    private int baseUrlIndex = 0;

    // 设置请求地址 baseUrlIndex
    public void setBaseUrlIndex(int index) {
        this.baseUrlIndex = index;
    }

    /**
     * This is double-checked locking. The volatile field makes the fully built instance visible to
     * threads that skip the lock.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public void setTransport(HttpTransport transport) {
        this.transport = transport;
    }

    public void post(String u, Map data, ResponseCallback respCallback) {
        RequestParams params = new RequestParams();
        String postData = JSON.toJSONString(data);
        params.url = buildUrl(u);
        params.body = postData;
        params.method = "POST";

        // Until setTransport has been called, nothing is sent and respCallback never receives
        // onRequestStart or onResponse.
        if (transport != null) {
            transport.execute(params, respCallback);
        }
    }

    public void postWithVersion(String version, String u, Map data, ResponseCallback respCallback) {
        RequestParams params = new RequestParams();
        String postData = JSON.toJSONString(data);
        params.url = buildUrl(u);
        params.body = postData;
        params.apiVersion = version;
        params.method = "POST";

        if (transport != null) {
            transport.execute(params, respCallback);
        }
    }

    public void postWithType(int requestType, String u, Map data, ResponseCallback respCallback) {
        RequestParams params = new RequestParams();
        String postData = JSON.toJSONString(data);
        params.url = buildUrl(u);
        params.body = postData;
        params.requestType = requestType;
        params.method = "POST";

        if (transport != null) {
            transport.execute(params, respCallback);
        }
    }

    public void postWithVersionAndType(String version, int requestType, String u, Map data, ResponseCallback respCallback) {
        RequestParams params = new RequestParams();
        String postData = JSON.toJSONString(data);
        params.url = buildUrl(u);
        params.body = postData;
        params.apiVersion = version;
        params.requestType = requestType;
        params.method = "POST";

        if (transport != null) {
            transport.execute(params, respCallback);
        }
    }


    public String buildUrl(String u) {
        // Paths that already start with http are returned unchanged, so absolute URLs pass
        // through. For example, with index 0 and path pay/create, the result is the value of
        // PayHosts.host for the adjusted host, followed by /api/client/pay/create.
        if (!u.startsWith("http")) {
            if (baseUrlIndex > -1 && baseUrlIndex < ApiConfig.HOSTS.length) {
                // 从index指定的host取
                u = String.format("%s/api/client/%s", PayHosts.host(HostCompat.toCompatibleHost(ApiConfig.HOSTS[baseUrlIndex])), u);
            } else {
                u = String.format("%s/api/client/%s", PayHosts.host(ApiEndpoints.BASE_URL), u);
            }
        }
        return u;
    }
}

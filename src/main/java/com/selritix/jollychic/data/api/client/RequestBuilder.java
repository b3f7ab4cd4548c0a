/*
 * Turns an endpoint and a parameter map into an a_2<String> that carries the config's shared
 * success and error listeners. GET calls merge in the common parameters and write them as an
 * encoded query string. POST and multipart calls merge the same parameters, sign the map and set
 * it on the request. A non-null caller map is filled in place.
 */
package com.selritix.jollychic.data.api.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.android.volley.d.PostStringRequest;
import com.android.volley.d.StringRequest;
import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.api.client.multipart.MultipartRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds Volley requests from endpoint URLs and parameters.
 * Supports GET, POST and multipart requests with automatic parameter signing.
 */
public class RequestBuilder {

    private NetworkConfig config;

    RequestBuilder(@NonNull NetworkConfig config) {
        this.config = config;
    }

    @NonNull
    public a_2<String> buildGetRequest(String endpoint, @Nullable HashMap<String, Object> paramsMap) {
        // The URL is rebuilt only when it carries no query yet; a rejected URL is used unchanged
        // if the ToolException call returns. These GET parameters are never passed to signParams.
        endpoint = appendParams(endpoint, paramsMap);
        return new StringRequest(endpoint, config.getSuccessListener(), config.getErrorListener());
    }

    @NonNull
    public a_2<String> buildPostRequest(String endpoint, @Nullable HashMap<String, Object> paramsMap) {
        PostStringRequest request = new PostStringRequest(endpoint, config.getSuccessListener(), config.getErrorListener());
        // setPostParams compares request.d() with Request.POST, and only a request that matches
        // gets the merged, signed map.
        setPostParams(request, paramsMap);
        return request;
    }

    @NonNull
    public a_2<String> buildMultipartRequest(String endpoint,
                                             Map<String, List<File>> fileParams,
                                             HashMap<String, Object> stringParams) {
        // MultipartRequest also receives the whole config and the file map. Its string params go
        // through the same merge-and-sign path as a plain POST.
        a_2<String> request = new MultipartRequest(endpoint, config, fileParams, stringParams);
        setPostParams(request, stringParams);
        return request;
    }

    private String appendParams(String endpoint, @Nullable HashMap<String, Object> paramsMap) {
        if (isUrlLegal4Get(endpoint)) {
            StringBuffer urlBuilder = new StringBuffer(endpoint.trim());
            appendQuestionMark(urlBuilder);
            endpoint = buildQuery(urlBuilder, mergeCommonParams(paramsMap));
        }
        return endpoint;
    }

    private String buildQuery(@NonNull StringBuffer urlBuilder, @NonNull HashMap<String, Object> paramsMap) {
        // isFirst becomes true once a pair has been written, and then means the next pair needs a
        // leading '&'.
        boolean isFirst = false;

        for (String key : paramsMap.keySet()) {

            // Skips empty keys, null values and values that trim to empty. For example, {page=" 2
            // ", q=null, tag="  "} contributes only page=2. HashMap order decides the order of the
            // pairs.
            if (!TextUtils.isEmpty(key) &&
                    (paramsMap.get(key) != null)) {
                String value = StringUtils2.trimToNull(paramsMap.get(key).toString());

                if (!TextUtils.isEmpty(value)) {
                    urlBuilder.append((isFirst ? "&" : ""));
                    // The key is trimmed but not URL-encoded, unlike the value.
                    urlBuilder.append(StringUtils2.trimToNull(key));
                    urlBuilder.append("=");
                    urlBuilder.append(EncodingUtils.urlEncode(value));
                    isFirst = true;
                }
            }

        }

        return urlBuilder.toString();
    }

    /**
     * 判断url是否符合get请求规则
     * @param url 请求的url
     * @return true：url符合get规则；false：url不符合get规则
     */
    private boolean isUrlLegal4Get(String url) {
        boolean resultFlag;

        if (TextUtils.isEmpty(url)) {
            resultFlag = false;
            ToolException.throwIllegalStateExceptionError(RequestBuilder.class.getSimpleName(), "isUrlLegal4Get() -> url=为null! ic_error");
        } else {
            // Only a '?' with something after it is refused: "/p" and "/p?" pass. "/p?a=1" finds
            // '?' at index 2 of length 6, so isLastMark is true and the URL is rejected.
            int isMark = url.lastIndexOf("?");
            boolean isLastMark = isMark >= 0 && isMark != url.length() - 1;
            resultFlag = !isLastMark;

            if (!resultFlag) {
                ToolException.throwIllegalStateExceptionError(RequestBuilder.class.getSimpleName(), "isUrlLegal4Get() -> 通过get方式请求，参数不能带在链接后面。请将参数放在customParamsMap中。url:" + url);
            }
        }

        return resultFlag;
    }

    private void appendQuestionMark(@NonNull StringBuffer urlBuilder) {
        String strBuffer = urlBuilder.toString();
        int isMark = strBuffer.lastIndexOf("?");
        // A URL that already ends in '?' keeps it; otherwise one is added, so buildQuery writes
        // its pairs right after it.
        if (isMark < 0) {
            urlBuilder.append("?");
        }
    }

    private void setPostParams(@NonNull a_2<?> request, HashMap<String, Object> paramsMap) {
        int method = request.d();
        // Any method other than POST is reported as unsupported.
        if (Request.POST == method) {
            // mergeCommonParams returns a new map when paramsMap is null, hence the reassignment
            // before signing.
            paramsMap = mergeCommonParams(paramsMap);
            signParams(paramsMap);
            request.a(paramsMap);
        } else {
            ToolException.throwIllegalStateExceptionError(
                    RequestBuilder.class.getSimpleName(),
                    " setPostParams() -> request.getMethod():" + method + ", 不支持此请求类型。");
        }
    }

    @NonNull
    private HashMap<String, Object> mergeCommonParams(@Nullable HashMap<String, Object> paramsMap) {
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }

        Map<String, String> commonParams = config.getDataSource().getParams();

        for (String key : commonParams.keySet()) {

            // Caller values win: common params fill only keys that are missing or mapped to null,
            // and empty common values are never added.
            if (paramsMap.get(key) == null) {
                String value = commonParams.get(key);

                if (!TextUtils.isEmpty(value)) {
                    paramsMap.put(key, value);
                }
            }

        }

        return paramsMap;
    }


    private void signParams(Map<String, Object> params) {
        // appVersion is read from the data source, not from the merged map, so a caller's own
        // appVersion does not change the version given to the signer.
        String currentVersion = config.getDataSource().getParams().get("appVersion");
        config.getSigner().sign(params, currentVersion);
    }
}

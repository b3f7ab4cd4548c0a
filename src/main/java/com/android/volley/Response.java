package com.android.volley;

import com.android.volley.cache.Cache;
import com.android.volley.error.base.VolleyError;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Response<T> {
    /**
     * Callback interface for delivering parsed responses.
     *
     * @param <T> 解析后的泛型
     */
    public interface ResultListener<T> {
        /**
         * Called when a response is received.
         *
         * @param result   解析后的数据
         * @param url      接口链接地址
         * @param errorNum 错误码
         * @param costTime 耗时
         */
        void onResult(T result, String url, int errorNum, long costTime);
    }

    /**
     * Callback interface for delivering a parsed response with where it came from.
     *
     * @param <T> 解析后的泛型
     */
    public interface Listener<T> {
        /**
         * @param response 解析后的数据
         * @param url      接口链接地址
         * @param seqNum   请求序号
         * @param costTime 耗时
         * @param source   来源: Request.SOURCE_CACHE / Request.SOURCE_NETWORK
         * @param tag      Response.tag
         */
        void onResponse(T response, String url, int seqNum, long costTime, byte source, Object tag);
    }

    /**
     * Callback interface for delivering error.
     */
    public interface ErrorListener {
        /**
         * Callback method that an error has occurred.
         *
         * @param error    网络错误
         * @param url      接口链接地址
         * @param errorNum 错误码
         * @param costTime 耗时
         */
        void onError(VolleyError error, String url, int errorNum, long costTime);
    }

    /**
     * Callback interface for progress listener.
     *
     * @param <T> 结果类型
     */
    public interface ProgressListener<T> {

        /**
         * Callback method that delivers progress.
         *
         * @param result   进度泛型body
         * @param url      接口链接地址
         * @param errorNum 错误码
         * @param costTime 耗时
         * @param type     类型
         * @param other    附加数据
         */
        void onProgress(T result, String url, int errorNum, long costTime, byte type, Object other);
    }

    /**
     * Returns whether this response is considered successful.
     */
    public boolean isSuccess() {
        // Success depends on error alone, so a success response may still hold a null result or
        // cacheEntry.
        return error == null;
    }

    /**
     * Returns a successful response containing the parsed result.
     */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        // This form leaves tag null.
        return new Response<T>(result, cacheEntry, null);
    }

    /**
     * @param result   解析结果
     * @param response 缓存
     * @param obj      参数
     */
    public static <T> Response<T> success(T result, Cache.Entry response, Object obj) {
        return new Response<T>(result, response, obj);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(error);
    }

    /** Parsed response, or null in the case of error. */
    public final T result;

    /** Cache metadata for this response, or null in the case of error. */
    public final Cache.Entry cacheEntry;

    /**
     * Unlike the other fields, tag is mutable; the three-argument success() sets it.
     */
    public Object tag;

    /** Whether this is an intermediate response. */
    public boolean intermediate = false;

    /** Detailed error information, or null on success. */
    public final VolleyError error;

    /**
     * Success constructor: error is always null here, so isSuccess() returns true.
     */
    private Response(T result, Cache.Entry cacheEntry, Object tag) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.tag = tag;
        this.error = null;
    }

    /**
     * Error constructor: result, cacheEntry and tag are always null. Because isSuccess() checks
     * only error, passing a null error here gives a response that reports success.
     */
    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.tag = null;
        this.error = error;
    }
}

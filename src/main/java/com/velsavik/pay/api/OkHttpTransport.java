/*
 * HttpTransport built on OkHttp that runs each request synchronously on a worker thread and
 * delivers a RawResponse through a Handler. execute reports onRequestStart on the caller's thread
 * and then queues the call. buildCall adds the SDK headers and picks the body type from
 * RequestParams. Every outcome, whether success, HTTP error or exception, produces one onResponse
 * call, with errorCode 0 only for 2xx statuses.
 */
package com.velsavik.pay.api;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpTransport implements HttpTransport {

    private OkHttpClient client;
    private Handler handler;
    private ExecutorService executor;
    private final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    private final MediaType formType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public OkHttpTransport() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // new Handler() binds to the constructing thread's Looper. That thread must have one, and
        // all responses are delivered on it.
        handler = new Handler();
    }

    private Call buildCall(final RequestParams params) {
        // Client-Agent is a fixed string, a slash, then Build.FINGERPRINT.
        String clientAgent = String.format("%s/%s", "2.3.0.3", Build.FINGERPRINT);
        Request.Builder req = new Request.Builder()
                .url(params.url)
                .addHeader("Token", TextUtils.isEmpty(SdkConfig.getInstance().getMerchantId()) ?
                        "" :
                        SdkConfig.getInstance().getMerchantId())
                .addHeader("Client-Agent", clientAgent)
                .addHeader("APIVersion", params.apiVersion)
                .addHeader("Client-Type", "1")
                .addHeader("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String method = params.method != null ?
                params.method :
                "GET";
        RequestBody reqBody = null;
        if (params.body != null) {
            // contentType 1 sends JSON, and any other value sends form-urlencoded. A null body
            // means the request has no body at all.
            MediaType mediaType = params.contentType == 1 ?
                    jsonType :
                    formType;
            reqBody = RequestBody.create(mediaType, params.body);
        }
        req.method(method, reqBody);
        return client.newCall(req.build());
    }

    private void submit(Runnable runable) {
        // The pool of eight threads is created on first use and reused by later requests. Calls
        // beyond eight wait in its queue.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(8);
        }
        executor.submit(runable);
    }

    @Override
    public void execute(final RequestParams params, final ResponseCallback callback) {
        if (callback != null) {
            // This runs before the work is queued, so the start hook always precedes the response.
            callback.onRequestStart();
        }

        submit(new Runnable() {
            @Override
            public void run() {
                final RawResponse result = new RawResponse();
                Call call = null;
                try {
                    call = buildCall(params);
                    Response resp = call.execute();
                    int httpCode = resp.code();
                    result.httpCode = httpCode;
                    result.requestType = params.requestType;
                    // Reading the body can throw IOException, which the catch below turns into
                    // errorCode -1.
                    String respBody = resp.body().string();
                    // Only 2xx leaves errorCode at 0. For example, a 404 sets errorCode to 404 and
                    // moves the body into errorMessage, leaving body null.
                    if (httpCode >= 200 && httpCode <= 299) {
                        result.body = respBody;
                    } else {
                        result.errorMessage = respBody;
                        result.errorCode = httpCode;
                    }
                } catch (IOException | IllegalArgumentException e) {
                    ThrowableExtension.printStackTrace(e);
                    if (call != null) {
                        call.cancel();
                    }
                    result.requestType = params.requestType;
                    // -1 marks failures caught as exceptions. httpCode stays 0 unless a status had
                    // already been read.
                    result.errorCode = -1;
                    result.errorMessage = e.getMessage();
                }

                // The result is posted to the Handler, so callbacks run on the Looper thread
                // rather than on the pool thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }
}

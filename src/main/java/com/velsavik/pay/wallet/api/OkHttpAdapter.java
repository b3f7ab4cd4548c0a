/*
 * HTTP adapter that runs each Request with OkHttp on a background pool and hands a filled Response
 * to the listener on the thread that built the adapter. sendRequest calls onHttpStart at once. A
 * pool thread then builds the call with the session token and client headers, runs it
 * synchronously and records status, body or error. onHttpFinish is posted through mainHandler.
 * Statuses outside 200 to 299, IOException and IllegalArgumentException all become an error
 * Response rather than a thrown exception.
 */
package com.velsavik.pay.wallet.api;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.velsavik.pay.base.fetch.IHttpAdapter;
import com.velsavik.pay.base.fetch.OnHttpListener;
import com.velsavik.pay.base.fetch.Request;
import com.velsavik.pay.base.fetch.Response;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public final class OkHttpAdapter implements IHttpAdapter {

    private final OkHttpClient httpClient;

    public OkHttpAdapter() {
        // Connect and read timeouts are 15 seconds each; a stalled server yields an IOException
        // and an errorCode of -1.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public OkHttpClient getClient() {
        return httpClient;
    }

    private Call buildCall(Request request) {
        final String agentFormatter = "%s/%s";
        final String version = "1.0.1";
        // The user agent is 1.0.1, a slash, then the device build fingerprint.
        final String ua = String.format(agentFormatter, version, Build.FINGERPRINT);
        MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
        MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        // The Token header is sent empty when the session has no token. Method defaults to GET, a
        // null body sends no body, and requestType 1 selects JSON while any other value selects
        // form encoding.
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(request.url).addHeader("Token", TextUtils.isEmpty(WalletSession.getInstance().getToken()) ? "" : WalletSession.getInstance().getToken()).addHeader("Client_Agent", ua).addHeader("Client_Type", "1").method(request.method == null ? "GET" : request.method, request.body == null ? null : RequestBody
                .create(request.requestType == 1 ? jsonMediaType : formMediaType,
                        request.body)).build();
        return httpClient.newCall(httpRequest);
    }


    private ExecutorService threadPool;
    /**
     * new Handler() binds to the Looper of the constructing thread, which must have one;
     * onHttpFinish runs on that thread.
     */
    private Handler mainHandler = new Handler();

    private void submitTask(Runnable task) {
        // The pool of 8 threads is created on first use.
        if (threadPool == null) {
            threadPool = Executors.newFixedThreadPool(8);
        }
        threadPool.submit(task);
    }

    @Override
    public void sendRequest(final Request request, final OnHttpListener listener) {
        if (listener != null) {
            listener.onHttpStart();
        }
        submitTask(new Runnable() {
            @Override
            public void run() {
                final Response response = new Response();
                Call call = null;
                okhttp3.Response res;
                try {
                    call = buildCall(request);
                    res = call.execute();
                    res.headers().toMultimap();
                    int statusCode = res.code();
                    response.statusCode = statusCode;
                    // Echoes the caller's request code so the listener can match the reply to its
                    // request.
                    response.code = request.code;
                    // The body is read before the status check, so an error response's text ends
                    // up in errorMsg.
                    String body = res.body().string();
                    if (statusCode >= 200 && statusCode <= 299) {
                        response.data = body;
                    } else {
                        response.errorMsg = body;
                        response.errorCode = statusCode;
                    }
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                    call.cancel();
                    response.code = request.code;
                    response.errorCode = -1;
                    response.errorMsg = e.getMessage();
                }catch (IllegalArgumentException ex){
                    ThrowableExtension.printStackTrace(ex);
                    // The call may still be null here when building the request threw, for example
                    // on a malformed URL.
                    if (call != null) {
                        call.cancel();
                    }
                    response.code = request.code;
                    response.errorCode = -1;
                    response.errorMsg = ex.getMessage();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onHttpFinish(response);
                        }
                    }
                });
            }
        });
    }
}

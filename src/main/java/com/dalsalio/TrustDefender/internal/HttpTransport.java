/*
 * Builds the OkHttp client used by this transport and hands out connection objects created with
 * the transport's URL list. createClient applies one millisecond timeout to connect, write and
 * read, and limits protocols to HTTP/1.1. It optionally installs a TLS socket factory, and adds a
 * shared interceptor that gzip-compresses any request body not already carrying a Content-Encoding
 * header. client stays null until createClient runs.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HttpTransport extends BaseTransport {
    private static final String logTag = TrustLog.getTag(HttpTransport.class);

    /**
     * One instance holding no fields, shared by every client built here.
     */
    private static final HttpTransport.GzipInterceptor gzipInterceptor = new HttpTransport.GzipInterceptor();

    /**
     * Each createClient call replaces it with a newly built client.
     */
    OkHttpClient client;

    public HttpTransport(@Nullable List<String> url) {
	super(url);
    }

    @Override
    public final void createClient(int nTimeOutMS, boolean filterSSLv3) {
	TrustLog.log(logTag, "Creating OkHttpClient instance");

	OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
	// The pool keeps at most 3 idle connections, each evicted after 30 seconds idle.
	builder.connectTimeout((long) nTimeOutMS, TimeUnit.MILLISECONDS).writeTimeout((long) nTimeOutMS, TimeUnit.MILLISECONDS).readTimeout((long) nTimeOutMS, TimeUnit.MILLISECONDS).followRedirects(true).followSslRedirects(true).connectionPool(new ConnectionPool(3, 30L, TimeUnit.SECONDS));
	// The custom factory is installed only when the SDK level permits it and the caller asks for
	// SSLv3 filtering.
	if (Config2.SdkLevels.supportsCustomTls && filterSSLv3) {
	    builder.sslSocketFactory(new TlsSocketFactory());
	}

	builder.interceptors().add(gzipInterceptor);
	ArrayList<Protocol> list = new ArrayList<>();
	list.add(Protocol.HTTP_1_1);
	// Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
	builder.protocols(list).retryOnConnectionFailure(true);
	client = builder.build();
    }

    @Override
    @Nonnull
    public final BaseHttpConnection newCall(RequestListener requestListener) {
        return new OkHttpConnection(this, requestListener, urls);
    }

    static final class GzipInterceptor implements Interceptor {
	@Override
	public final Response intercept(@Nonnull Interceptor.Chain chain) throws IOException {
	    Request originalRequest = chain.request();
	    Response response;
	    // Bodies that already declare an encoding pass through unchanged, so they are never
	    // compressed twice; requests without a body are also left untouched.
	    if (originalRequest.body() != null && originalRequest.header("Content-Encoding") == null) {
		Request.Builder builder = originalRequest.newBuilder().header("Content-Encoding", "gzip");
		String method = originalRequest.method();
		RequestBody body = originalRequest.body();
		GzipRequestBody gzipBody = new GzipRequestBody(this, body);
		// Compress the body into a buffer before sending it
		Buffer buffer = new Buffer();
		gzipBody.writeTo(buffer);
		// The request keeps its original method, with Content-Encoding set to gzip on the builder.
		response = chain.proceed(builder.method(method, new BufferedBody(this, gzipBody, buffer)).build());
	    } else {
		response = chain.proceed(originalRequest);
	    }
	    return response;
	}
    }
}

/*
 * Wraps another OkHttp request body so that its bytes are gzip-compressed as they are written,
 * keeping the wrapped body's content type.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

final class GzipRequestBody extends RequestBody {
    final HttpTransport.GzipInterceptor gzipInterceptor;
    final RequestBody body;

    GzipRequestBody(HttpTransport.GzipInterceptor gzipInterceptor, RequestBody body) {
	super();
	this.gzipInterceptor = gzipInterceptor;
	this.body = body;
    }

    @Override
    public final MediaType contentType() {
	return this.body.contentType();
    }

    /**
     * -1 tells OkHttp the length is unknown, since the compressed size differs from the wrapped
     * body's length and is only known after writing.
     */
    @Override
    public final long contentLength() {
	return -1L;
    }

    @Override
    public final void writeTo(@Nonnull BufferedSink sink) throws IOException {
	BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
	this.body.writeTo(gzipSink);
	// Closing the gzip sink writes the gzip trailer and also closes the sink passed in.
	gzipSink.close();
    }
}

/*
 * Wraps a request body whose bytes already sit gzipped in an okio Buffer, reporting the source's
 * content type and the buffer's size as its length.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * A request body already written (gzipped) into a buffer, so its length is known.
 */
final class BufferedBody extends RequestBody {
    final HttpTransport.GzipInterceptor gzipInterceptor;
    private final RequestBody source;
    private final Buffer buffer;

    BufferedBody(HttpTransport.GzipInterceptor gzipInterceptor, RequestBody source, Buffer buffer) {
        this.gzipInterceptor = gzipInterceptor;
        this.source = source;
        this.buffer = buffer;
    }

    @Override
    public MediaType contentType() {
        return source.contentType();
    }

    @Override
    public long contentLength() {
        // The size is exact because the whole gzipped body is already buffered, so OkHttp can send
        // a fixed Content-Length instead of a chunked body.
        return buffer.size();
    }

    @Override
    public void writeTo(@Nonnull BufferedSink sink) throws IOException {
        // A copy is written, so the body can be sent again on a retry.
        sink.write(buffer.clone(), buffer.size());
    }
}

/*
 * Sends a request over HttpURLConnection and turns the outcome into a NetworkResponse or a
 * VolleyError. performRequest loops. Each pass opens a new connection, during which open applies
 * the timeouts, conditional and custom headers and writes any POST body. It then reads the status,
 * headers and body. A 304 is answered from the request's cache entry, and a non-2xx status becomes
 * an AuthFailureError or a ServerError. A socket timeout asks the request to retry, which either
 * loops again with a longer timeout or throws. Every pass disconnects its connection in finally,
 * and all messages are resolved from the context's string resources.
 */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.R;
import com.android.volley.cache.Cache;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.base.VolleyError;
import com.android.volley.f.VolleyErrorHelper;
import com.android.volley.f.NetworkSwitches;
import com.android.volley.request.base.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A {@link Network} over HttpURLConnection. Errors carry the user-facing messages of
 * {@link R}: timeouts (retried as the request allows), no connection, HTTP error statuses.
 */
public class BasicNetwork implements Network {

    private final Context context;
    private final String userAgent;

    public BasicNetwork(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Checked before any connection is opened; while the switch is set, every request fails at
        // once with a ServerError that has no response.
        if (NetworkSwitches.serverDisabled) {
            throw new ServerError(null, text(R.string.general_server_down));
        }
        // Repeats only when request.retry accepted a SocketTimeoutException; every other path
        // returns or throws.
        while (true) {
            HttpURLConnection connection = null;
            try {
                connection = open(request);
                int status = connection.getResponseCode();
                // HttpURLConnection gives -1 when the answer is not valid HTTP; that case goes to
                // the IOException handler below and becomes a NetworkError.
                if (status == -1) {
                    throw new IOException("Could not retrieve response code from HttpUrlConnection.");
                }
                Map<String, String> headers = readHeaders(connection);
                if (status == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // Returns before reading the body, because the data of a 304 comes from the
                    // cache entry.
                    return notModified(request.getCacheEntry(), headers);
                }
                // The body is read before the status is checked, so error answers keep their body
                // inside the thrown error.
                NetworkResponse response = new NetworkResponse(status, readBody(connection), headers, false);
                if (status < 200 || status > 299) {
                    String message = text(VolleyErrorHelper.getHttpMessageId(status));
                    // 401 and 403 become AuthFailureError. Every other non-2xx status, such as
                    // 500, becomes a ServerError whose message is chosen by status.
                    if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                        throw new AuthFailureError(response, message);
                    }
                    throw new ServerError(response, message);
                }
                return response;
            } catch (SocketTimeoutException e) {
                // A timeout in connecting, writing the body or reading lands here. retry either
                // returns, and the loop opens a new connection, or it throws the TimeoutError out
                // of performRequest.
                request.retry(new TimeoutError(text(R.string.network_timeout)));
            } catch (MalformedURLException e) {
                // MalformedURLException is an IOException, so it has to be caught before the
                // general IOException handler. It surfaces as an unchecked exception instead of a
                // VolleyError.
                throw new RuntimeException("Bad URL " + request.getUrl(), e);
            } catch (UnknownHostException | ConnectException e) {
                // These are also IOExceptions and must precede the general handler; both mean the
                // host could not be reached.
                throw new NoConnectionError(text(R.string.no_internet), e);
            } catch (IOException e) {
                throw new NetworkError(text(R.string.net_general_error), e);
            } finally {
                if (connection != null) {
                    // Runs on the retry path as well, so every attempt releases its own
                    // connection.
                    connection.disconnect();
                }
            }
        }
    }

    private HttpURLConnection open(Request<?> request) throws IOException, AuthFailureError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        // Both limits come from the request's current timeout, which retry may have grown.
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        // Revalidation goes through the cache entry's conditional headers below, not through the
        // platform cache.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", userAgent);

        Cache.Entry entry = request.getCacheEntry();
        if (entry != null) {
            if (entry.etag != null) {
                connection.setRequestProperty("If-None-Match", entry.etag);
            }
            // Zero means no Last-Modified is known, because parseDate returns 0 for a missing or
            // unreadable date.
            if (entry.lastModified > 0) {
                connection.setRequestProperty("If-Modified-Since", HttpHeaderParser.formatDate(entry.lastModified));
            }
        }
        // Applied after the conditional headers, so a request header with the same name replaces
        // them.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }

        switch (request.getMethod()) {
            case Request.GET:
                connection.setRequestMethod("GET");
                break;
            case Request.POST:
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    // A Content-Type supplied through getHeaders wins; otherwise
                    // getBodyContentType is used.
                    if (connection.getRequestProperty("Content-Type") == null) {
                        connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    }
                    // Declares the exact length up front, so the connection streams the body
                    // instead of buffering it whole.
                    connection.setFixedLengthStreamingMode(body.length);
                    // The body is written inside open, so getResponseCode afterwards only waits
                    // for the answer.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unknown method type " + request.getMethod());
        }
        return connection;
    }

    /** The last value of each header, looked up without regard to case. */
    private static Map<String, String> readHeaders(HttpURLConnection connection) {
        // The case-insensitive order lets lookups such as "ETag" match whatever case the server
        // used.
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection files the status line under a null key; it is skipped, as are
            // headers with no values.
            if (header.getKey() != null && header.getValue() != null && !header.getValue().isEmpty()) {
                // getHeaderField returns the last value of a repeated header, so only that value
                // is kept.
                headers.put(header.getKey(), connection.getHeaderField(header.getKey()));
            }
        }
        return headers;
    }

    /** The body of a success or of an error answer; empty when there is none. */
    private static byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
            // With no error stream, a status of 400 or above yields an empty body, and anything
            // else rethrows the original exception.
            if (in == null) {
                if (connection.getResponseCode() >= 400) {
                    return new byte[0];
                }
                throw e;
            }
        }
        // Closes whichever stream was chosen, the input stream or the error stream.
        try (InputStream body = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = body.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        }
    }

    /** A 304 answers with the cached data, its headers updated by the new ones. */
    private static NetworkResponse notModified(Cache.Entry entry, Map<String, String> headers) {
        if (entry == null) {
            // Without a cache entry, the 304 carries no data, only the new headers.
            return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, null, headers, true);
        }
        Map<String, String> merged = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // The cached headers go in first and the new ones overwrite them on equal names, compared
        // without case.
        merged.putAll(entry.responseHeaders);
        merged.putAll(headers);
        return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, entry.data, merged, true);
    }

    private String text(int resId) {
        // Looks up the message when the error happens, in the context's current locale.
        return context.getString(resId);
    }
}

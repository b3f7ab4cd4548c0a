/*
 * Runs one HTTP request off the main thread and reports its outcome through a ResultReceiver.
 * onHandleWork reads the request map and the receiver from the intent. execute then opens the
 * connection, sets the optional headers, writes the payload for non-GET methods and fills the
 * result bundle with the body and message. Every path, including a missing URL or a thrown
 * exception, leaves a message in the bundle and returns the HTTP status or -1, which becomes the
 * receiver's result code.
 */
package com.evdenor.manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Performs one API request in the background. The intent carries the request ("requestParams":
 * httpRequestUrl, httpRequestType, httpRequestContentType, httpRequestHeaderAccept,
 * httpUserAgent, payload) and the {@link PIOAPIResultReceiver} told the status and body.
 */
public class PIOAPIConnectorService extends JobIntentService {

    /**
     * Used for both connecting and reading, so a stalled server ends the request in the catch
     * below with -1.
     */
    private static final int TIMEOUT_MS = 30000;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        @SuppressWarnings("unchecked")
        Map<String, String> params = (Map<String, String>) intent.getSerializableExtra("requestParams");
        ResultReceiver receiver = intent.getParcelableExtra("resultReceiver");
        Bundle result = new Bundle();
        // The request is made even when the receiver is missing; only the report is dropped.
        int status = execute(params, result);
        if (receiver != null) {
            receiver.send(status, result);
        }
    }

    /**
     * @return the HTTP status, or -1 when no answer came (the reason is in the result's message)
     */
    static int execute(Map<String, String> params, Bundle result) {
        // A null map or a missing or empty URL stops here with -1 before any connection is opened.
        String url = params == null ? null : params.get("httpRequestUrl");
        if (TextUtils.isEmpty(url)) {
            result.putString(PIOAPIResultReceiver.KEY_MESSAGE, "No request url");
            return -1;
        }
        String method = TextUtils.isEmpty(params.get("httpRequestType")) ? "GET" : params.get("httpRequestType");
        String payload = params.get("payload");
        HttpURLConnection connection = null;
        try {
            Logger.debug("PIOAPIC " + method + " " + url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            setHeader(connection, "Content-Type", params.get("httpRequestContentType"));
            setHeader(connection, "Accept", params.get("httpRequestHeaderAccept"));
            setHeader(connection, "User-Agent", params.get("httpUserAgent"));
            // A GET never sends a body, even with a payload; other methods send one whenever the
            // payload is non-null, so an empty string sends a zero-length body.
            if (!"GET".equalsIgnoreCase(method) && payload != null) {
                byte[] body = payload.getBytes("UTF-8");
                connection.setDoOutput(true);
                // The length is the UTF-8 byte count, not the character count: e.g. three
                // characters, one of them two bytes long, give 4.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, which may be null
            // and then stores an empty body; e.g. 404 reads the error stream, 302 the normal one.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            result.putString(PIOAPIResultReceiver.KEY_BODY, in == null ? "" : PushUtils.readStream(in).trim());
            result.putString(PIOAPIResultReceiver.KEY_MESSAGE, connection.getResponseMessage());
            Logger.debug("PIOAPIC " + url + " -> " + status);
            return status;
        } catch (IOException | RuntimeException e) {
            Logger.warn("PIOAPIC request failed: " + e);
            // String.valueOf stores the text "null" when the exception has no message.
            result.putString(PIOAPIResultReceiver.KEY_BODY, String.valueOf(e.getMessage()));
            result.putString(PIOAPIResultReceiver.KEY_MESSAGE, e.toString());
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void setHeader(HttpURLConnection connection, String name, String value) {
        // A null or empty value leaves the header unset.
        if (!TextUtils.isEmpty(value)) {
            connection.setRequestProperty(name, value);
        }
    }
}

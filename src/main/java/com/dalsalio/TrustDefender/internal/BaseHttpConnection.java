/*
 * Runs one request against a list of base URLs until one of them answers 2xx. post tries each base
 * URL in turn. Before every attempt it checks the task's cancel state and clears the status, then
 * calls the subclass's fetch method. Subclasses report IO failures through handleException, which
 * writes a status that post reads back afterwards. A 2xx answer's body goes to the listener before
 * closeBody runs in finally. Subclasses also call checkCertificates to make sure an https request
 * was answered over https.
 */
package com.dalsalio.TrustDefender.internal;

import com.dalsalio.TrustDefender.THMStatusCode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLException;

/**
 * One request to the SDK's server, tried against each of the transport's base URLs in turn.
 * Subclasses do the HTTP work; this class keeps the headers, the outcome and the cancel state.
 */
abstract class BaseHttpConnection {

    private static final String LOG_TAG = TrustLog.getTag(BaseHttpConnection.class);

    /**
     * The transport that made this connection; it supplies the User-Agent header.
     */
    @Nonnull
    final BaseTransport newUserAgentHeader;
    @Nullable
    final RequestListener requestListener;
    @Nonnull
    final List<String> urls;

    /** Headers sent with every request of this connection. */
    @Nonnull
    final Map<String, String> headers = new LinkedHashMap<>();

    /** Outcome of the last request. */
    @Nonnull
    volatile THMStatusCode status = THMStatusCode.THM_NotYet;

    /** Cancel state of the task this connection works for, null when it cannot be cancelled. */
    @Nullable
    volatile StoppableTask.Controller cancelState;

    @SuppressWarnings("unchecked")
    BaseHttpConnection(@Nonnull BaseTransport transport, @Nullable RequestListener requestListener, @Nullable List urls) {
        this.newUserAgentHeader = transport;
        this.requestListener = requestListener;
        // A null list becomes empty, so post then returns THM_ConfigurationError without sending
        // anything.
        this.urls = urls == null ? Collections.<String>emptyList() : (List<String>) urls;
    }

    /** GETs the URL. @return the HTTP status, -1 when there was no usable answer */
    abstract long fetchStatusCode(@Nonnull String url);

    /** POSTs the form to the URL. @return the HTTP status, -1 when there was no usable answer */
    abstract long fetchStatusCodeWithForm(@Nonnull String url, ParameterMap poststate);

    @Nullable
    abstract String getUrl();

    @Nullable
    abstract String getHost();

    abstract void cancel();

    @Nullable
    abstract InputStream getBodyStream() throws IOException;

    abstract void closeBody();

    abstract int getStatusCode();

    /**
     * Sends the form (a GET when it is null) to path below each base URL until one answers 2xx,
     * then hands the outcome and the answer's body to the listener.
     */
    @Nonnull
    final THMStatusCode post(@Nonnull String path, @Nullable ParameterMap form) {
        // No URLs means a configuration problem. Otherwise Connection_Error stands until an
        // attempt reports something more specific.
        THMStatusCode result = urls.isEmpty() ? THMStatusCode.THM_ConfigurationError : THMStatusCode.THM_Connection_Error;
        for (String base : urls) {
            // Reads the volatile field once, so the check and its use see the same controller.
            StoppableTask.Controller cancel = cancelState;
            if (cancel != null && cancel.isCancelled()) {
                result = THMStatusCode.THM_Interrupted_Error;
                break;
            }
            // Clears the status left by the previous base URL, so an earlier failure cannot be
            // blamed on this attempt.
            status = THMStatusCode.THM_NotYet;
            String url = base + path;
            long code = form == null ? fetchStatusCode(url) : fetchStatusCodeWithForm(url, form);
            try {
                if (code >= 200 && code < 300) {
                    TrustLog.log(LOG_TAG, "request to " + getHost() + " answered " + code);
                    InputStream body = null;
                    try {
                        body = getBodyStream();
                    } catch (IOException e) {
                        TrustLog.log(LOG_TAG, "answer not readable: " + e);
                    }
                    // The listener receives the body while it is still open. closeBody runs in
                    // finally as soon as this returns, so the body must be read inside
                    // onRequestComplete.
                    notifyListener(THMStatusCode.THM_OK, body);
                    return THMStatusCode.THM_OK;
                }
                TrustLog.log(LOG_TAG, "request to " + url + " failed: " + code + " " + status);
                // A fetch that failed without recording a failure leaves the status at THM_NotYet
                // or THM_OK, for example on a 500 answer, and counts as Connection_Error. Only the
                // last attempt's outcome survives: a timeout on the first URL and a 500 on the
                // second end as Connection_Error.
                result = (status == THMStatusCode.THM_OK || status == THMStatusCode.THM_NotYet)
                        ? THMStatusCode.THM_Connection_Error : status;
            } finally {
                closeBody();
            }
        }
        // After every URL has failed, the listener is told once, with no body.
        notifyListener(result, null);
        return result;
    }

    private void notifyListener(@Nonnull THMStatusCode result, @Nullable InputStream body) {
        // The status is set before the listener runs, so a listener that reads it sees the final
        // outcome.
        status = result;
        if (requestListener != null) {
            try {
                requestListener.onRequestComplete(this, result, body);
            } catch (IOException e) {
                // The server took the request; only its answer could not be read.
                TrustLog.log(LOG_TAG, "answer not readable: " + e);
            }
        }
    }

    /**
     * A request made over https must have been answered over https with the server's certificates;
     * an answer without them (say, after a redirect to plain http) is refused.
     */
    @Nonnull
    final THMStatusCode checkCertificates(boolean secured, @Nullable List<Certificate> certificates, String logTag) {
        String url = getUrl();
        // Plain-http URLs, and connections with no URL, are not checked.
        if (url == null || !url.startsWith("https:")) {
            return THMStatusCode.THM_OK;
        }
        // An https request answered without TLS or without certificates is refused.
        if (!secured || certificates == null || certificates.isEmpty()) {
            TrustLog.log(logTag, "no server certificate from " + getHost());
            return THMStatusCode.THM_Certificate_Mismatch;
        }
        return THMStatusCode.THM_OK;
    }

    /**
     * Records the status a failed request ends with.
     *
     * @return the exception given
     */
    @Nonnull
    final IOException handleException(@Nonnull IOException e) {
        status = handleStatus(e);
        return e;
    }

    @Nonnull
    private THMStatusCode handleStatus(@Nonnull IOException e) {
        StoppableTask.Controller cancel = cancelState;
        // Cancellation is checked first, so a timeout or socket error caused by stopping the task
        // reports THM_Interrupted_Error.
        if (cancel != null && cancel.isCancelled()) {
            return THMStatusCode.THM_Interrupted_Error;
        }
        // SocketTimeoutException extends InterruptedIOException, so it has to be tested before the
        // InterruptedIOException branch, or timeouts would be reported as interruptions.
        if (e instanceof SocketTimeoutException) {
            return THMStatusCode.THM_NetworkTimeout_Error;
        }
        if (e instanceof UnknownHostException) {
            return THMStatusCode.THM_HostNotFound_Error;
        }
        // Any TLS failure, such as a handshake that fails, counts as a certificate mismatch.
        if (e instanceof SSLException) {
            return THMStatusCode.THM_Certificate_Mismatch;
        }
        if (e instanceof InterruptedIOException) {
            return THMStatusCode.THM_Interrupted_Error;
        }
        return THMStatusCode.THM_Connection_Error;
    }
}

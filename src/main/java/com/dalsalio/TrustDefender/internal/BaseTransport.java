/*
 * Holds the server base URLs and the User-Agent that a transport's connections share. Subclasses
 * build the HTTP client with createClient and then hand out one connection per request through
 * newCall. The User-Agent may be set from another thread while the transport is already in use, so
 * it is kept in a volatile field.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Makes the connections the SDK talks to its server with.
 */
abstract class BaseTransport {

    /**
     * Base URLs of the server, tried in this order.
     */
    @Nonnull
    final List<String> urls;

    @Nullable
    private volatile String userAgent;

    BaseTransport(@Nullable List<String> urls) {
        // A null list becomes empty; otherwise it is copied into an unmodifiable list, so later
        // changes to the caller's list never reach the transport.
        this.urls = urls == null ? Collections.<String>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(urls));
    }

    /**
     * Builds the client every connection of this transport shares.
     *
     * @param nTimeOutMS  connect, read and write timeout
     * @param filterSSLv3 keep SSLv3 off the connections
     */
    abstract void createClient(int nTimeOutMS, boolean filterSSLv3);

    @Nonnull
    abstract BaseHttpConnection newCall(RequestListener requestListener);

    /** User-Agent sent with every request, null for the client's own. */
    @Nullable
    String getUserAgent() {
        return userAgent;
    }

    void setUserAgent(@Nullable String userAgent) {
        this.userAgent = userAgent;
    }
}

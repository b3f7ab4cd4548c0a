/*
 * Defines the storage that RequestQueue reads and writes by cache key, and the Entry record that
 * carries a cached answer with its freshness times. Entry's two checks compare ttl and softTtl
 * against the current wall-clock time in milliseconds. Before softTtl an entry is served as it is;
 * between softTtl and ttl it is served and then refreshed; after ttl it is fetched again.
 */
package com.android.volley.cache;

import java.util.Collections;
import java.util.Map;

/**
 * An interface for a cache keyed by a String with a byte array as data.
 */
public interface Cache {

    /** Returns the entry for key, or null when there is none. */
    Entry get(String key);

    void put(String key, Entry entry);

    /** Loads what the cache already holds; called once on the cache thread before any get. */
    void initialize();

    void remove(String key);

    void clear();

    /**
     * Data and metadata for an entry returned by the cache.
     */
    class Entry {
        /** The data returned from cache. */
        public byte[] data;

        /** ETag for cache coherency. */
        public String etag;

        /** Date of this response as reported by the server. */
        public long serverDate;

        /** The last modified date for the requested object. */
        public long lastModified;

        /** Wall-clock time after which the entry may no longer be served. */
        public long ttl;

        /** Wall-clock time after which the entry is served but refreshed from the network. */
        public long softTtl;

        /** Response headers as received from server. */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        public boolean isExpired() {
            // A ttl of 0, the default, counts as expired, so an Entry whose ttl was never set
            // always goes to the network.
            return ttl < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }
}

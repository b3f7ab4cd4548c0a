/*
 * Keeps up to five cleared string maps for reuse, behind a synchronized lazy singleton. obtain
 * returns the oldest pooled map, or a new HashMap with capacity 8 when the pool is empty. recycle
 * clears a map and keeps it only while fewer than five are held. The sender thread recycles maps
 * after tracking them, and its shutdown empties the pool.
 */
package com.selritix.jollychic.ui.other.func.countly;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MapPool {

    private static final int MAX = 5;

    private static MapPool instance;

    private List<Map<String, String>> pool;

    @NonNull
    synchronized static MapPool getInstance() {
        if (instance == null) {
            instance = new MapPool();
        }
        return instance;
    }

    /**
     * The map is cleared even when the pool is full and the map is dropped, so callers must not
     * use it after recycling.
     */
    synchronized void recycle(Map<String, String> map) {
        if (map != null) {
            map.clear();
            if (getPool().size() < MAX) {
                getPool().add(map);
            }
        }
    }

    synchronized void clear() {
        if (pool != null) {
            pool.clear();
        }
    }

    /**
     * @return HashMap<String, String>
     */
    @NonNull
    synchronized Map<String, String> obtain() {
        return createMap(8);
    }

    @NonNull
    private Map<String, String> createMap(int initialCapacity) {
        Map<String, String> map;
        // Takes from the front of the list. A null entry, which recycle never adds, still falls
        // back to a new map.
        if (getPool().isEmpty()) {
            map = new HashMap<>(initialCapacity);
        } else {
            map = getPool().remove(0);
            if (map == null) {
                map = new HashMap<>(initialCapacity);
            }
        }
        return map;
    }

    @NonNull
    private List<Map<String, String>> getPool() {
        if (pool == null) {
            pool = new ArrayList<>(MAX);
        }
        return pool;
    }

}

package com.library.zomato.ordering.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The in-memory picture cache of the ordering screens: at most maxEntries values, the least
 * recently used one dropped first. close() empties it and leaves it not ready.
 */
public class BitmapCache<K, V> {

    private final LinkedHashMap<K, V> entries;
    private boolean ready = true;

    public BitmapCache(final int maxEntries) {
        entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxEntries;
            }
        };
    }

    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized void put(K key, V value) {
        if (key != null && value != null) {
            entries.put(key, value);
        }
    }

    public synchronized void clear() {
        entries.clear();
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized void close() {
        entries.clear();
        ready = false;
    }
}

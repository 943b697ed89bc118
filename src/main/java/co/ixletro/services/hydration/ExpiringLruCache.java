/*
 * Wraps an access-ordered LinkedHashMap whose removeEldestEntry drops the least recently used
 * entry once the size passes maxSize. Each entry is stamped with an expiry time from
 * SystemClock.elapsedRealtime(), which does not jump when the wall clock is changed. Every public
 * method is synchronized on the cache, so two threads never touch the map at once.
 */
package co.ixletro.services.hydration;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An LRU cache of at most maxSize entries whose entries also expire ttlMs after they were put. An
 * expired entry reads as absent and is dropped on that read.
 */
public class ExpiringLruCache<K, V> {

    private final long mTtlMs;
    private final LinkedHashMap<K, Entry<V>> mMap;

    private static final class Entry<V> {
        final V value;
        final long expiresAt;

        Entry(V value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    public ExpiringLruCache(final int maxSize, long ttlMs) {
        mTtlMs = ttlMs;
        // Access order, so the eldest entry is the least recently used one.
        mMap = new LinkedHashMap<K, Entry<V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, Entry<V>> eldest) {
                // Checked after each insertion. Example: with maxSize 2, putting a third key makes
                // the size 3, so the key least recently read or written is evicted.
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        Entry<V> entry = mMap.get(key);
        if (entry == null) {
            return null;
        }
        // Example: with ttlMs 5000 and a put at clock 1000, expiresAt is 6000, so a read at 6000
        // or later drops the entry and returns null.
        if (SystemClock.elapsedRealtime() >= entry.expiresAt) {
            mMap.remove(key);
            return null;
        }
        return entry.value;
    }

    /**
     * Returns the value the key held before, expired or not.
     */
    public synchronized V put(K key, V value) {
        // A put on an existing key replaces the entry, so the expiry starts again from now and the
        // key becomes the most recently used.
        Entry<V> previous = mMap.put(key, new Entry<>(value, SystemClock.elapsedRealtime() + mTtlMs));
        return previous != null ? previous.value : null;
    }

    public synchronized V remove(K key) {
        Entry<V> previous = mMap.remove(key);
        return previous != null ? previous.value : null;
    }

    public synchronized int size() {
        // Counts entries that have expired but were not read since, because expired entries leave
        // only through get, remove or eviction.
        return mMap.size();
    }
}

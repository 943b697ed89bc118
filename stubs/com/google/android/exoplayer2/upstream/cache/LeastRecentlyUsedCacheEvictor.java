package com.google.android.exoplayer2.upstream.cache;

/*
 * Stand-in for ExoPlayer 2.11's LeastRecentlyUsedCacheEvictor (the library is not served at 2.11): only the members the app calls.
 */
public final class LeastRecentlyUsedCacheEvictor {

    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        // This stub only stores the limit, so nothing is evicted.
        this.maxBytes = maxBytes;
    }
}

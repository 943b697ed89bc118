package com.google.android.exoplayer2.upstream.cache;

/*
 * Stand-in for ExoPlayer 2.11's SimpleCache (the library is not served at 2.11): only the members the app calls.
 */
import java.io.File;

/** A media cache in a folder of its own; the folder is created with the cache. */
public final class SimpleCache {

    private final File cacheDir;
    private final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        // This stub takes no lock on the folder, whereas ExoPlayer's SimpleCache throws if another
        // instance already uses it.
        cacheDir.mkdirs();
    }
}

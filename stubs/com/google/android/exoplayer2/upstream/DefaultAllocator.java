package com.google.android.exoplayer2.upstream;

/*
 * Stand-in for ExoPlayer 2.11's DefaultAllocator (the library is not served at 2.11): only the members the app calls.
 */
public final class DefaultAllocator {

    private final boolean trimOnReset;
    private final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        // This stub only stores the values and allocates no buffers.
        this.individualAllocationSize = individualAllocationSize;
    }
}

package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's DefaultLoadControl (the library is not served at 2.11): only the members the app calls.
 */
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/** Buffering policy; the stand-in player does not buffer media data. */
public class DefaultLoadControl implements LoadControl {

    private final DefaultAllocator allocator;

    public DefaultLoadControl() {
        this(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
    }

    public DefaultLoadControl(DefaultAllocator allocator) {
        this.allocator = allocator;
    }
}

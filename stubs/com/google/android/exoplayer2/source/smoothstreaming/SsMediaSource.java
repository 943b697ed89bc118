package com.google.android.exoplayer2.source.smoothstreaming;

/*
 * Stand-in for ExoPlayer 2.11's SsMediaSource (the library is not served at 2.11): only the members the app calls.
 */
import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** A SmoothStreaming stream given by its manifest URI. */
public final class SsMediaSource extends BaseMediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public SsMediaSource createMediaSource(Uri manifestUri) {
            // This stub ignores the data source factory and keeps only the URI, whereas
            // ExoPlayer's factory uses it to load the manifest and media chunks.
            return new SsMediaSource(manifestUri);
        }
    }

    private SsMediaSource(Uri manifestUri) {
        super(manifestUri);
    }
}

package com.google.android.exoplayer2.source.dash;

/*
 * Stand-in for ExoPlayer 2.11's DefaultDashChunkSource (the library is not served at 2.11): only the members the app calls.
 */
import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            // Stores the factory but creates no chunk sources.
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}

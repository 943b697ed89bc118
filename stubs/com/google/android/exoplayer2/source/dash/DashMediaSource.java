package com.google.android.exoplayer2.source.dash;

/*
 * Stand-in for ExoPlayer 2.11's DashMediaSource (the library is not served at 2.11): only the members the app calls.
 */
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** A DASH stream given by its manifest URI. */
public final class DashMediaSource extends BaseMediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri manifestUri) {
            return new DashMediaSource(manifestUri, dataSourceFactory, new DefaultDashChunkSource.Factory(dataSourceFactory), null, null);
        }
    }

    public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
            DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler, Object eventListener) {
        // Only the manifest URI is kept, and no manifest is ever loaded, unlike the library.
        super(manifestUri);
    }
}

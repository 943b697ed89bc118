package com.google.android.exoplayer2.source.hls;

/*
 * Stand-in for ExoPlayer 2.11's HlsMediaSource (the library is not served at 2.11): only the members the app calls.
 */
import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** An HLS stream given by its playlist URI. */
public final class HlsMediaSource extends BaseMediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            // The data source factory is unused, and no playlist is loaded, unlike the library.
            return new HlsMediaSource(playlistUri);
        }
    }

    private HlsMediaSource(Uri playlistUri) {
        super(playlistUri);
    }
}

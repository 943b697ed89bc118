package com.google.android.exoplayer2.source;

/*
 * Stand-in for ExoPlayer 2.11's ProgressiveMediaSource (the library is not served at 2.11): only the members the app calls.
 */
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** A progressive media file (mp4, webm, mp3 ...). */
public final class ProgressiveMediaSource extends BaseMediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            // The data source factory is unused here; the library loads through it.
            return new ProgressiveMediaSource(uri);
        }
    }

    private ProgressiveMediaSource(Uri uri) {
        super(uri);
    }
}

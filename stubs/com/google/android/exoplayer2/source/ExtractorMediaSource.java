package com.google.android.exoplayer2.source;

/*
 * Stand-in for ExoPlayer 2.11's ExtractorMediaSource (the library is not served at 2.11): only the members the app calls.
 */
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/** A progressive media file (mp4, webm, mp3 ...). */
public final class ExtractorMediaSource extends BaseMediaSource {

    public interface EventListener {
    }

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
        // Only the URI is kept; the library uses the other arguments to load and report.
        super(uri);
    }
}

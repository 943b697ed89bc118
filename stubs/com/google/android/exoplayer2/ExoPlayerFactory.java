package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's ExoPlayerFactory (the library is not served at 2.11): only the members the app calls.
 */
import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).build();
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
            TrackSelector trackSelector, LoadControl loadControl,
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        // The DRM session manager is dropped here, unlike the library, which passes it on to the
        // player.
        return new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
    }
}

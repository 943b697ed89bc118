package com.google.android.exoplayer2.trackselection;

/*
 * Stand-in for ExoPlayer 2.11's AdaptiveTrackSelection (the library is not served at 2.11): only the members the app calls.
 */
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {

    public static final class Factory implements TrackSelection.Factory {

        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            // This stub only stores the meter, whereas ExoPlayer's adaptive selections read its
            // estimate to switch bitrate.
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}

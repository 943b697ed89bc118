package com.google.android.exoplayer2.trackselection;

/*
 * Stand-in for ExoPlayer 2.11's DefaultTrackSelector (the library is not served at 2.11): only the members the app calls.
 */
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Chooses among a media's tracks; the stand-in player plays a single track of each kind. */
public class DefaultTrackSelector extends TrackSelector {

    private final TrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
        // This stub only stores the factory and never selects tracks with it, unlike ExoPlayer.
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public DefaultTrackSelector(BandwidthMeter bandwidthMeter) {
        this(new AdaptiveTrackSelection.Factory(bandwidthMeter));
    }
}

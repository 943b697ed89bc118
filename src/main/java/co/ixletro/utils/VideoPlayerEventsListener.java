/*
 * Provides empty bodies for every callback of Player.EventListener and VideoRendererEventListener,
 * so a subclass overrides only the events it needs, as VideoPlayer's anonymous listener does.
 * Because one object implements both interfaces, the same instance can be passed to addListener
 * and to setVideoDebugListener. Every method returns at once without touching any state, so an
 * override that calls super, as VideoPlayer does in onRenderedFirstFrame, gains nothing and loses
 * nothing.
 */
package co.ixletro.utils;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * An empty implementations of the event listener to avoid implementing all the methods each time.
 */
public class VideoPlayerEventsListener implements Player.EventListener, VideoRendererEventListener {


    /** 
     * @see com.google.android.exoplayer2.Player.EventListener#onTimelineChanged(com.google.android.exoplayer2.Timeline, Object, int)
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    /**
     * @see com.google.android.exoplayer2.Player.EventListener#onTracksChanged(TrackGroupArray, TrackSelectionArray)
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * @see com.google.android.exoplayer2.Player.EventListener#onLoadingChanged(boolean)
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * @see com.google.android.exoplayer2.Player.EventListener#onPlayerStateChanged(boolean, int)
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    /**
     * @see com.google.android.exoplayer2.Player.EventListener#onRepeatModeChanged(int)
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * @see com.google.android.exoplayer2.Player.EventListener#onPlayerError(ExoPlaybackException)
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    /**
     * @see com.google.android.exoplayer2.Player.EventListener#onPositionDiscontinuity(int)
     */
    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * @see com.google.android.exoplayer2.Player.EventListener#onPlaybackParametersChanged(PlaybackParameters)
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Called after the player has finished handling a seek, such as one started by
     * VideoPlayer.seekTo; left empty, so subclasses see nothing for seeks unless they override it.
     */
    @Override
    public void onSeekProcessed() {

    }

    /** 
     * @see com.google.android.exoplayer2.video.VideoRendererEventListener#onVideoEnabled(com.google.android.exoplayer2.decoder.DecoderCounters)
     */
    @Override
    public void onVideoEnabled(DecoderCounters counters) {

    }

    /** 
     * @see com.google.android.exoplayer2.video.VideoRendererEventListener#onVideoDecoderInitialized(java.lang.String, long, long)
     */
    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
                                          long initializationDurationMs) {

    }

    /** 
     * @see com.google.android.exoplayer2.video.VideoRendererEventListener#onVideoInputFormatChanged(com.google.android.exoplayer2.Format)
     */
    @Override
    public void onVideoInputFormatChanged(Format format) {

    }

    /** 
     * @see com.google.android.exoplayer2.video.VideoRendererEventListener#onDroppedFrames(int, long)
     */
    @Override
    public void onDroppedFrames(int count, long elapsedMs) {

    }

    /** 
     * @see com.google.android.exoplayer2.video.VideoRendererEventListener#onVideoSizeChanged(int, int, int, float)
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {

    }

    /** 
     * @see com.google.android.exoplayer2.video.VideoRendererEventListener#onRenderedFirstFrame(Surface)
     */
    @Override
    public void onRenderedFirstFrame(Surface surface) {

    }

    /** 
     * @see com.google.android.exoplayer2.video.VideoRendererEventListener#onVideoDisabled(com.google.android.exoplayer2.decoder.DecoderCounters)
     */
    @Override
    public void onVideoDisabled(DecoderCounters counters) {

    }
}

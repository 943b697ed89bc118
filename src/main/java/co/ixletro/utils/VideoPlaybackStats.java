/*
 * Collects playback-quality figures for one ExoPlayer session by registering as its video
 * renderer, player and bandwidth listener. Each callback overwrites or increments fields as events
 * arrive. The caller must call onPrepareCalled before the first frame renders so that
 * timeToFirstFrame is measured from prepare. toString formats a short report, and reset restores
 * start values between sessions.
 */
package co.ixletro.utils;

import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class VideoPlaybackStats implements VideoRendererEventListener, Player.EventListener, BandwidthMeter.EventListener {
    int videoWidth;
    int videoHeight;
    float frameRate;
    long decoderInitDuration;
    String decoderName;
    int droppedFrames;
    long initStartTime;
    long timeToFirstFrame;
    long prepareStartTime;
    int rebufferingCount;
    boolean finishedWithError;
    int videoTrackDuration;
    String mimetype;

    /**
     * A value of -1 means no bandwidth sample has arrived yet; reset restores it.
     */
    private long observedBandwidth = -1;

    public VideoPlaybackStats() {

    }

    public void onPrepareCalled() {
        // Start point for timeToFirstFrame. If this is never called, prepareStartTime stays 0 and
        // the first-frame figure becomes the raw current clock time.
        prepareStartTime = System.currentTimeMillis();
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {

    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.decoderName = decoderName;
        this.decoderInitDuration = initializationDurationMs;
        this.initStartTime = initializedTimestampMs;
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        this.frameRate = format.frameRate;
        this.mimetype = format.containerMimeType;
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        Log.d("ExoPlayer", "Dropped " + count + " frames in " + elapsedMs + " ms");
        // Keeps only the latest reported batch, not a running total: reports of 5 and then 3 leave
        // 3.
        this.droppedFrames = count;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        // Wall-clock milliseconds elapsed since onPrepareCalled.
        timeToFirstFrame = System.currentTimeMillis() - prepareStartTime;
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {

    }

    @Override
    public String toString() {
        // Reports only codec, resolution, first-frame time, dropped frames and codec init
        // duration. Frame rate, rebuffering, bandwidth and MIME type are reached through the
        // getters.
        return "ExoPlayer QoE report" + "\n" +
                "====================" + "\n" +
                "Codec used: " + decoderName + "\n" +
                "Video resolution: " + videoWidth + " x " + videoHeight + "\n" +
                "Time to first frame: " + timeToFirstFrame + "\n" +
                "Dropped frames: " + droppedFrames + "\n" +
                "Codec init duration: " + decoderInitDuration + "\n";

    }

    @Override
    public void onPlayerStateChanged(boolean b, int playbackState) {
        // Increments on every callback that reports the buffering state, so a change to the
        // play/pause flag while buffering also counts.
        if (playbackState == Player.STATE_BUFFERING) {
            rebufferingCount++;
        }
    }

    @Override
    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Stays true until reset.
        finishedWithError = true;
    }

    @Override
    public void onPositionDiscontinuity(int i) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object o, int i) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selectionArray) {

    }

    @Override
    public void onBandwidthSample(int i, long l, long bitrate) {
        // Keeps only the most recent bitrate sample and ignores the other arguments.
        this.observedBandwidth = bitrate;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public long getDecoderInitDuration() {
        return decoderInitDuration;
    }

    public String getDecoderName() {
        return decoderName;
    }

    public int getDroppedFrames() {
        return droppedFrames;
    }

    public long getInitStartTime() {
        return initStartTime;
    }

    public long getTimeToFirstFrame() {
        return timeToFirstFrame;
    }

    public int getRebufferingCount() {
        return rebufferingCount;
    }

    public boolean isFinishedWithError() {
        return finishedWithError;
    }

    @Override
    public void onSeekProcessed() {

    }

    public long getObservedBandwidth() {
        return observedBandwidth;
    }

    public int getVideoTrackDuration() {
        return videoTrackDuration;
    }

    public String getMimetype() {
        return mimetype;
    }

    /**
     * prepareStartTime is not cleared here, so onPrepareCalled must run again for the next
     * session's first-frame time to be correct.
     */
    public void reset() {
        videoWidth = videoHeight = 0;
        frameRate = 0;
        decoderName = null;
        decoderInitDuration = 0;
        droppedFrames = 0;
        initStartTime = 0;
        timeToFirstFrame = 0;
        rebufferingCount = 0;
        observedBandwidth = -1;
        videoTrackDuration = -1;
        mimetype = null;
        finishedWithError = false;

    }
}

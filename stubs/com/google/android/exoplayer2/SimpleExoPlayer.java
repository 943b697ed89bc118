package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's SimpleExoPlayer (the library is not served at 2.11): only the
 * members the app calls. No media is decoded or drawn. The player goes through the states and
 * listener calls of the real one on the looper of the thread that built it:
 * prepare -> STATE_BUFFERING, then (after reading what the media says about itself) a one-window
 * timeline, the video size and first frame if the media has video, STATE_READY. While READY with
 * playWhenReady the position advances with the clock (SystemClock.elapsedRealtime); at a known
 * duration the player ends (STATE_ENDED) or starts over for a LoopingMediaSource. A seek goes
 * through STATE_BUFFERING back to STATE_READY.
 * Local media (file:, content:, android.resource:) is read with MediaMetadataRetriever for its
 * duration, size and rotation; a missing file is a source error (onPlayerError, STATE_IDLE).
 * Streams are not read: their duration is unknown (C.TIME_UNSET) and they are taken as video.
 */

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    public static final class Builder {

        private final Context context;
        private final RenderersFactory renderersFactory;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }

        /**
         * The selector is ignored, unlike the library's Builder, which hands it to the player it
         * builds.
         */
        public Builder setTrackSelector(TrackSelector trackSelector) {
            return this;
        }

        /**
         * Ignored, unlike the library, whose player loads media through this LoadControl.
         */
        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        /**
         * Ignored, unlike the library, whose player reports its transfers to this meter.
         */
        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context, renderersFactory);
        }
    }

    private final Context context;
    private final Handler handler;
    private final boolean hasVideoRenderer;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private VideoRendererEventListener videoDebugListener;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;

    private BaseMediaSource mediaSource;
    private boolean sourcePrepared;
    private Timeline timeline = Timeline.EMPTY;
    private long durationMs = C.TIME_UNSET;
    private boolean hasVideo;
    private Format videoFormat;
    private Surface surface;
    private boolean firstFrameRendered;

    /** Media position at clockStartRealtimeMs while the clock runs, else the position. */
    private long positionMs;
    private long clockStartRealtimeMs;
    private boolean clockRunning;

    private final Runnable loadAction = this::loadSource;
    private final Runnable seekDoneAction = this::onSeekDone;
    private final Runnable endAction = this::onEndOfMedia;

    private SimpleExoPlayer(Context context, RenderersFactory renderersFactory) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        boolean video = false;
        // The renderers are only checked for a video track type and are never run; the library
        // passes its own listeners here and drives every renderer.
        for (Renderer renderer : renderersFactory.createRenderers(handler, null, null, null, null, null)) {
            video |= renderer.getTrackType() == C.TRACK_TYPE_VIDEO;
        }
        hasVideoRenderer = video;
    }

    // ---------- listeners

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    /** The one listener for video renderer events (format, size, first frame); null clears it. */
    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    // ---------- preparing

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        pauseClock();
        handler.removeCallbacksAndMessages(null);
        if (resetPosition) {
            positionMs = 0;
        }
        this.mediaSource = (BaseMediaSource) mediaSource;
        sourcePrepared = false;
        firstFrameRendered = false;
        if (resetState) {
            timeline = Timeline.EMPTY;
            durationMs = C.TIME_UNSET;
            videoFormat = null;
        }
        setState(STATE_BUFFERING);
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        handler.post(loadAction);
    }

    private void loadSource() {
        try {
            readMedia(mediaSource.getUri());
        } catch (IOException e) {
            sourcePrepared = false;
            setState(STATE_IDLE);
            ExoPlaybackException error = ExoPlaybackException.createForSource(e);
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
            return;
        }
        sourcePrepared = true;
        // Seekable only when a duration was read, so a stream always gets a non-seekable window
        // here; the library takes seekability from the source itself.
        timeline = Timeline.createSingleWindow(C.msToUs(durationMs), durationMs != C.TIME_UNSET);
        if (durationMs != C.TIME_UNSET && positionMs > durationMs) {
            positionMs = durationMs;
        }
        for (Player.EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
            listener.onLoadingChanged(false);
        }
        if (videoFormat != null) {
            if (videoDebugListener != null) {
                videoDebugListener.onVideoInputFormatChanged(videoFormat);
                // The media's rotation is passed on as unapplied and the pixel ratio is fixed at
                // 1. On API 21 and up the library reports width and height already swapped for 90
                // or 270 degrees, with 0 degrees unapplied and the media's own pixel ratio.
                videoDebugListener.onVideoSizeChanged(videoFormat.width, videoFormat.height, videoFormat.rotationDegrees, 1f);
            }
            for (VideoListener listener : videoListeners) {
                listener.onVideoSizeChanged(videoFormat.width, videoFormat.height, videoFormat.rotationDegrees, 1f);
            }
        }
        setState(STATE_READY);
        if (hasVideo && !firstFrameRendered) {
            firstFrameRendered = true;
            for (VideoListener listener : videoListeners) {
                listener.onRenderedFirstFrame();
            }
            if (videoDebugListener != null) {
                videoDebugListener.onRenderedFirstFrame(surface);
            }
        }
    }

    /** Sets durationMs, hasVideo and videoFormat from what the media says about itself. */
    private void readMedia(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        hasVideo = hasVideoRenderer;
        if (scheme != null && !"file".equals(scheme) && !"content".equals(scheme)
                && !"android.resource".equals(scheme)) {
            durationMs = C.TIME_UNSET;
            return;
        }
        if ((scheme == null || "file".equals(scheme)) && !new File(uri.getPath()).isFile()) {
            throw new FileNotFoundException(uri.getPath());
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration != null ? Long.parseLong(duration) : C.TIME_UNSET;
            hasVideo = hasVideoRenderer
                    && "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (hasVideo && width != null && height != null) {
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                String frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                videoFormat = new Format(Integer.parseInt(width), Integer.parseInt(height),
                        rotation != null ? Integer.parseInt(rotation) : 0,
                        frameRate != null ? Float.parseFloat(frameRate) : -1f,
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            }
        } catch (RuntimeException e) {
            throw new IOException("Cannot read " + uri, e);
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    // ---------- playing

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updateClock();
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            for (Player.EventListener listener : listeners) {
                listener.onRepeatModeChanged(repeatMode);
            }
        }
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setVolume(float volume) {
        // The volume is only stored, since no audio is played; the library applies it to its audio
        // renderers.
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVideoTextureView(TextureView textureView) {
        // The view is ignored and the surface is cleared, unlike the library, which draws into a
        // Surface made from the view's SurfaceTexture.
        this.surface = null;
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    /** C.TIME_UNSET resumes from the start. The media stays ready only once it was read. */
    @Override
    public void seekTo(long positionMs) {
        if (positionMs == C.TIME_UNSET) {
            positionMs = 0;
        }
        positionMs = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            positionMs = Math.min(positionMs, durationMs);
        }
        pauseClock();
        this.positionMs = positionMs;
        for (Player.EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (sourcePrepared) {
            handler.removeCallbacks(seekDoneAction);
            setState(STATE_BUFFERING);
            handler.post(seekDoneAction);
        }
    }

    public void seekToDefaultPosition() {
        seekTo(0);
    }

    private void onSeekDone() {
        setState(STATE_READY);
        for (Player.EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (!clockRunning) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - clockStartRealtimeMs;
        return durationMs != C.TIME_UNSET ? Math.min(position, durationMs) : position;
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    /** All of a local file counts as buffered; a stream up to the position. */
    public long getBufferedPosition() {
        if (!sourcePrepared) {
            return 0;
        }
        return durationMs != C.TIME_UNSET ? durationMs : getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    public boolean isPlayingAd() {
        return false;
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public int getNextWindowIndex() {
        return timeline.isEmpty() ? C.INDEX_UNSET : timeline.getNextWindowIndex(0, repeatMode, false);
    }

    public boolean isCurrentWindowSeekable() {
        return !timeline.isEmpty() && timeline.getWindow(0, new Timeline.Window()).isSeekable;
    }

    /** Stops at once; no listener is called afterwards. */
    @Override
    public void release() {
        pauseClock();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListeners.clear();
        videoDebugListener = null;
        playbackState = STATE_IDLE;
        mediaSource = null;
        sourcePrepared = false;
    }

    // ---------- the clock

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        updateClock();
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void updateClock() {
        boolean shouldRun = playbackState == STATE_READY && playWhenReady;
        if (shouldRun && !clockRunning) {
            clockStartRealtimeMs = SystemClock.elapsedRealtime();
            clockRunning = true;
            if (durationMs != C.TIME_UNSET) {
                handler.postDelayed(endAction, durationMs - positionMs);
            }
        } else if (!shouldRun) {
            pauseClock();
        }
    }

    private void pauseClock() {
        if (clockRunning) {
            positionMs = getCurrentPosition();
            clockRunning = false;
        }
        handler.removeCallbacks(endAction);
    }

    private void onEndOfMedia() {
        pauseClock();
        positionMs = durationMs;
        // Only a LoopingMediaSource starts over here, and repeatMode is never consulted; in the
        // library, REPEAT_MODE_ONE or REPEAT_MODE_ALL also restarts the window.
        if (mediaSource.isLooping()) {
            positionMs = 0;
            for (Player.EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
            }
            updateClock();
        } else {
            setState(STATE_ENDED);
        }
    }
}

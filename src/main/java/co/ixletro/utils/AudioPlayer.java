/*
 * Plays audio from a URL through an ExoPlayer SimpleExoPlayer whose renderers factory builds only
 * audio renderers. play prepares an extractor-based media source, starts playback and attaches the
 * internal listener, which forwards end, ready and error events to the caller's EventListener.
 * Each ready event also starts a loop that reports duration and position every 500 ms through the
 * handler until playback pauses, goes idle or ends. release frees and nulls the player; most other
 * public methods use mExoPlayer unchecked, so they need the player not yet released.
 */
package co.ixletro.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

public class AudioPlayer {
    SimpleExoPlayer mExoPlayer;
    EventListener mListener;
    /**
     * The bandwidth meter feeds the adaptive track selection factory, which the track selector
     * uses; all three are built per instance before the constructor body runs.
     */
    BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
    TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
    LoadControl loadControl = new DefaultLoadControl();
    /**
     * Bound to the looper of the thread that constructs this object, which must have one; progress
     * updates run on that thread.
     */
    Handler handler = new Handler();
    Player.EventListener mEventListener = new Player.EventListener() {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_ENDED:
                    if (mListener != null) {
                        mListener.onPlaybackComplete();
                    }
                    break;
                // READY can be reached again after buffering, a seek or resuming, so
                // onPlaybackReady may fire several times per item, and each time the progress loop
                // is restarted.
                case Player.STATE_READY:
                    onUpdate();
                    if (mListener != null) {
                        mListener.onPlaybackReady(mExoPlayer.getDuration());
                    }
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Only the exception message is passed on, and it may be null.
            if (mListener != null) {
                mListener.onPlayerError(error.getMessage());
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };
    private final Context mContext;
    /**
     * Static, so the user-agent string is built once and reused by every instance in the process.
     */
    private static String mUserAgent;

    public AudioPlayer(Context context) {
        mContext = context;
        // The null DRM session manager means no protected content is handled.
        mExoPlayer = ExoPlayerFactory.newSimpleInstance(context, new AudioRenderersFactory(context),
                trackSelector, loadControl, null);
    }

    public void play(String videoUrl) {
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, getUserAgent(), defaultBandwidthMeter);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two null arguments leave load events without a handler or listener.
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                mediaDataSourceFactory, extractorsFactory, null, null);
        mExoPlayer.prepare(videoSource);
        // Removing before adding keeps a single registration when play is called repeatedly on the
        // same player.
        mExoPlayer.removeListener(mEventListener);
        mExoPlayer.setPlayWhenReady(true);
        mExoPlayer.addListener(mEventListener);
    }

    private String getUserAgent() {
        if (mUserAgent == null) {
            String userAgent = Util.getUserAgent(mContext, "Joy");
            mUserAgent = userAgent;
        }
        return mUserAgent;
    }

    /**
     * Overrides renderer creation so the player gets only audio renderers, with no video, text or
     * metadata output.
     */
    private class AudioRenderersFactory extends  DefaultRenderersFactory {

        Context mContext;

        public AudioRenderersFactory(Context context) {
            super(context);
            mContext = context;
        }
        @Override
        public Renderer[] createRenderers(Handler eventHandler,
                                          VideoRendererEventListener videoRendererEventListener,
                                          AudioRendererEventListener audioRendererEventListener,
                                          TextOutput textRendererOutput,
                                          MetadataOutput metadataRendererOutput,
                                          DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
            ArrayList<Renderer> renderersList = new ArrayList();
            // Extension renderers are off and the default codec selector is used; the built
            // renderers are appended to renderersList.
            buildAudioRenderers(mContext, EXTENSION_RENDERER_MODE_OFF, MediaCodecSelector.DEFAULT,
                    drmSessionManager, true, true, buildAudioProcessors(), eventHandler, audioRendererEventListener, renderersList);
            Renderer[] renderers = renderersList.toArray(new Renderer[renderersList.size()]);
            return renderers;
        }

    }


    private final Runnable updateProgressAction = () -> onUpdate();
    /**
     * Removing the pending callback first keeps at most one update queued, even when a ready event
     * and the loop both call in. Both branches pick 500 ms, so the interval is the same while
     * ready or buffering; once playWhenReady is false or the state is idle or ended, no further
     * update is posted and the loop waits for the next ready event.
     */
    private void onUpdate() {
        // update the value every 500ms
        handler.removeCallbacks(updateProgressAction);
        // check the player if instance
        if(mExoPlayer == null)
            return;

        if (mListener != null) {
            mListener.onProgressUpdate(mExoPlayer.getDuration(),mExoPlayer.getCurrentPosition());
        }

        int playbackState = mExoPlayer == null ? Player.STATE_IDLE : mExoPlayer.getPlaybackState();
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && mExoPlayer.getPlayWhenReady()) {
            long delayMs;
            if (mExoPlayer.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                delayMs = 500;
            } else {
                delayMs = 500;
            }
            handler.postDelayed(updateProgressAction, delayMs);
        }
    }

    public void release() {
        if (mExoPlayer != null) {
            mExoPlayer.removeListener(mEventListener);
            mExoPlayer.release();
            // Pending progress callbacks are not removed; one may still run, but it returns at the
            // null check in onUpdate.
            mExoPlayer = null;
        }
    }

    public void setListener(EventListener listener) {
        mListener = listener;
    }

    /**
     * Every call to the listener checks for null, so it may be replaced or cleared with null
     * through setListener at any time.
     */
    public interface EventListener {
        void onPlaybackReady(long duration);
        void onPlaybackComplete();
        void onPlayerError(String errorMessage);
        void onProgressUpdate(long duration, long position);
    }

    /**
     * Null-checked, so it returns false after release instead of throwing.
     */
    public boolean isReady() {
        return mExoPlayer != null && mExoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    public void seekTo(long ms) {
        mExoPlayer.seekTo(ms);
    }

    public long getCurrentPosition() {
        return mExoPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mExoPlayer.getDuration();
    }

    public ExoPlayer getPlayer() {
        return mExoPlayer;
    }

    public void setVolume(float volume) {
        mExoPlayer.setVolume(volume);
    }

    public void pause() {
        mExoPlayer.setPlayWhenReady(false);
    }
    public void start() {
        mExoPlayer.setPlayWhenReady(true);
    }
    /**
     * Reports the play-when-ready flag, not actual output, so it is true while buffering and stays
     * true after playback ends until pause is called.
     */
    public boolean isPlaying() {
        return mExoPlayer.getPlayWhenReady();
    }
}

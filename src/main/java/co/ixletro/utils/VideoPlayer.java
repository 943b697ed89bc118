/*
 * Wraps a SimpleExoPlayer to play a media URL or a local file URI, optionally looping, and
 * forwards player events to registered EventListener objects and to a VideoPlaybackStats
 * collector. The constructor injects dependencies, creates the process-wide bandwidth meter on
 * first use, and builds the player with a custom renderer factory, load control and track
 * selector. prepare or prepareLocalUri picks a data source and a media source and hands it to
 * internalPrepare, which starts playback settings and attaches the event listener. On each READY
 * state, onUpdate reports progress and reposts itself on the handler about once a second until
 * playback is idle or ended. Static fields hold the bandwidth meter, data source factories and
 * user agent, shared by every instance in the process.
 */
package co.ixletro.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.commons.R;
import co.ixletro.di.CommonsComponent;
import co.ixletro.video.DualBandwidthMeter;

import com.annimon.stream.Stream;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class VideoPlayer {

    private static final long MAX_CACHE_FILE_SIZE = 50 * 1024 * 1024; // 50 MB

    SimpleExoPlayer mVideoPlayer;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so a VideoPlayer
     * must be created on a thread that has one, and progress polling in onUpdate then runs on that
     * same thread.
     */
    Handler handler = new Handler();
    /**
     * Receives state, error, decoder, format, size, dropped-frame and first-frame events; it is
     * reset at each prepare and set to null by release, after which getVideoPlaybackStats returns
     * null.
     */
    VideoPlaybackStats mVideoPlaybackStats = new VideoPlaybackStats();
    // initialized before the constructor body, so the shared bandwidth meter may not exist yet
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(bandwidthMeter);

    /**
     * The first allocator argument asks it to trim its memory when reset; each allocation is the
     * library's default buffer segment size.
     */
    LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
    private final Context mContext;
    /**
     * addListener keeps this list free of duplicates, and every dispatch method iterates a copy,
     * so a listener may add or remove listeners from inside its own callback.
     */
    List<EventListener> mListeners = new ArrayList<>();

    /**
     * Built lazily on the first buildMediaSource call and then shared by every instance; this one
     * serves non-file URIs, while the next one serves file URIs.
     */
    private static DataSource.Factory mMediaDataSourceFactory;
    private static DataSource.Factory mLocalMediaDataSourceFactory;
    /**
     * Passed to the shared bandwidth meter as its event listener; getVideoPlaybackStats reads the
     * latest bitrate from it.
     */
    static VideoBandwidthMeter mBandwidthListener = new VideoBandwidthMeter();
    /**
     * Created once by setupPlayerSingletons and shared by all players; buildMediaSource sets its
     * localPlayback flag for each prepared URI, so the most recent call from any instance decides
     * the flag.
     */
    private static DualBandwidthMeter bandwidthMeter;
    private static Handler bandwidthMeterHandler;
    private static String mUserAgent;
    private static OkHttpClient mHttpClient;
    private static TrackSelection.Factory videoTrackSelectionFactory;
    /**
     * Becomes true after the bandwidth meter and its handler exist; while true, later constructors
     * reuse them instead of creating new ones.
     */
    private static boolean singletonsInitialized;

    private static SimpleCache mVideoCache;

    @Inject
    ICustomNetworkInterceptorsProvider mInterceptorsProvider;

    /**
     * Serves both as player listener and video debug listener, since internalPrepare passes it to
     * addListener and to setVideoDebugListener.
     */
    private VideoPlayerEventsListener mEventListener = new VideoPlayerEventsListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // BUFFERING only logs, ENDED notifies completion, and READY starts progress polling
            // and reports the duration; every state, matched or not, is then forwarded to the
            // stats collector.
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    Log.d("ExoPlayer", "Buffering...");
                    break;
                case Player.STATE_ENDED:
                    dispatchOnPlaybackComplete();
                    break;
                case Player.STATE_READY:
                    // onUpdate removes any queued poll before posting a new one, so repeated READY
                    // transitions after rebuffering do not stack several pollers.
                    onUpdate();
                    // getDuration may be C.TIME_UNSET when the length is not known yet, and READY
                    // can recur after buffering, so listeners may receive onPlaybackReady more
                    // than once.
                    dispatchOnPlaybackReady(mVideoPlayer.getDuration());
                    break;
            }
            mVideoPlaybackStats.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.e("ExoPlayer", "Player error: ", error);
            // Listeners receive only the string form of the cause, typically its class name and
            // message, not the exception object.
            dispatchOnPlaybackError(error.getCause().toString()); // Send it to the subscribers so they know the playback failed
            if (mVideoPlaybackStats != null) {
                mVideoPlaybackStats.onPlayerError(error);
            }
        }

        @Override
        public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            mVideoPlaybackStats.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        @Override
        public void onVideoInputFormatChanged(Format format) {
            mVideoPlaybackStats.onVideoInputFormatChanged(format);
        }

        @Override
        public void onDroppedFrames(int droppedFrameCount, long elapsedMs) {
            mVideoPlaybackStats.onDroppedFrames(droppedFrameCount, elapsedMs);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            mVideoPlaybackStats.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void onRenderedFirstFrame(Surface surface) {
            super.onRenderedFirstFrame(surface);
            dispatchOnFirstFrameRendered();
            mVideoPlaybackStats.onRenderedFirstFrame(surface);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {}

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    };

    /**
     * Kept as a field so the same Runnable instance can be removed from the handler by both
     * onUpdate and release.
     */
    private Runnable updateProgressAction = () -> onUpdate();

    /**
     * Keeps the most recently observed bandwidth sample.
     */
    private static class VideoBandwidthMeter implements BandwidthMeter.EventListener {

        /**
         * Starts at 0, so getVideoPlaybackStats reports a bitrate of 0 until the meter delivers
         * its first sample.
         */
        AtomicLong mObservedBandwidth = new AtomicLong(0L);

        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            // Only the bitrate of the latest sample is kept; elapsed time and byte count are
            // dropped.
            mObservedBandwidth.set(bitrate);
        }

        public long getLastObservedBandwidth() {
            return mObservedBandwidth.get();
        }
    }

    /**
     * Injection runs first so the interceptor provider is set, and setupPlayerSingletons must run
     * before the builder so that bandwidthMeter is non-null when handed to setBandwidthMeter.
     */
    public VideoPlayer(Context context, CommonsComponent component) {
        component.inject(this);
        mContext = context;
        setupPlayerSingletons();

        // The second argument is ignored by the factory; 0 equals
        // DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF, so only the MediaCodec-based audio
        // and video renderers are built.
        VideoRenderersFactory renderersFactory = new VideoRenderersFactory(context, null, 0);
        mVideoPlayer = new SimpleExoPlayer.Builder(context, renderersFactory)
                .setBandwidthMeter(bandwidthMeter)
                .setLoadControl(loadControl)
                .setTrackSelector(trackSelector)
                .build();
    }

    /**
     * Builds audio renderers followed by video renderers and nothing else, so no text or metadata
     * renderer exists and the text and metadata outputs passed to createRenderers go unused.
     */
    private static class VideoRenderersFactory extends DefaultRenderersFactory {

        Context mContext;
        int mExtensionRendererModeOff;

        public VideoRenderersFactory(Context mContext, Object o, int mExtensionRendererModeOff) {
            super(mContext);
            // Keeps the application context, so the renderers do not hold on to the passed context
            // if it is an Activity.
            this.mContext = mContext.getApplicationContext();
            this.mExtensionRendererModeOff = mExtensionRendererModeOff;
        }

        @Override
        public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
                    ArrayList<Renderer> renderersList = new ArrayList<>();

                    // Audio is added before video, so the returned array lists audio renderers
                    // first; the two true flags allow playing clear samples without DRM keys and
                    // enable decoder fallback.
                    buildAudioRenderers(this.mContext, this.mExtensionRendererModeOff, MediaCodecSelector.DEFAULT, drmSessionManager, true, true, this.buildAudioProcessors(), eventHandler, audioRendererEventListener, renderersList);
                    // 5000 ms is the allowed video joining time, letting a newly enabled video
                    // renderer drop frames to catch up for up to five seconds instead of waiting
                    // for a keyframe.
                    buildVideoRenderers(this.mContext, this.mExtensionRendererModeOff,
                            MediaCodecSelector.DEFAULT, drmSessionManager,
                            /* playClearSamplesWithoutKeys= */ true,
                            true,
                            eventHandler, videoRendererEventListener, 5000L, renderersList);

                    return(Renderer[])renderersList.toArray(new Renderer[renderersList.size()]);
        }

    }

    /**
     * Runs from every constructor but creates the handler and meter only the first time; the
     * handler belongs to the first constructing thread, so bandwidth events are delivered there
     * for all players.
     */
    private void setupPlayerSingletons() {
        if (!singletonsInitialized) {
            bandwidthMeterHandler = new Handler();
            bandwidthMeter = new DualBandwidthMeter(bandwidthMeterHandler, mBandwidthListener);
            singletonsInitialized = true;
        }
    }

    /**
     * Stats are reset and the prepare call recorded before the source is built, so the stats
     * describe only this preparation; for example, with loopingMedia true a DASH URL is wrapped in
     * a LoopingMediaSource that repeats it indefinitely.
     */
    public void prepare(String mediaUrl, boolean autoStart, boolean loopingMedia) {
        mVideoPlaybackStats.reset();
        mVideoPlaybackStats.onPrepareCalled();

        Uri uri = Uri.parse(mediaUrl);
        MediaSource mediaSource = buildMediaSource(uri);
        if (loopingMedia) {
            LoopingMediaSource looping = new LoopingMediaSource(mediaSource);
            internalPrepare(looping, autoStart);
        } else {
            internalPrepare(mediaSource, autoStart);
        }
    }

    /**
     * Playback of local file uri
     */
    public void prepareLocalUri(Uri uri, boolean autoStart) {
        mVideoPlaybackStats.reset();
        mVideoPlaybackStats.onPrepareCalled();

        // Builds a fresh data source factory per call instead of the shared file factory, and
        // leaves bandwidthMeter.localPlayback as the last buildMediaSource call set it; the
        // container format is detected by DefaultExtractorsFactory.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, getUserAgent(), bandwidthMeter);
        DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
        MediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorFactory, null, null);

        internalPrepare(mediaSource, autoStart);
    }


    private void internalPrepare(MediaSource mediaSource, boolean autoStart) {
        // The two false flags are resetPosition and resetState, so position and state are not
        // explicitly cleared when this player is prepared again.
        mVideoPlayer.prepare(mediaSource, false, false);
        mVideoPlayer.setVolume(1.0f);
        mVideoPlayer.setPlayWhenReady(autoStart);

        mVideoPlayer.addListener(mEventListener);
        mVideoPlayer.setVideoDebugListener(mEventListener);

    }

    /**
     * The data source depends on the URI scheme and the media source on Util.inferContentType,
     * which looks at the path: a path ending in .mpd gives TYPE_DASH and a DashMediaSource, a
     * plain .mp4 gives TYPE_OTHER and an ExtractorMediaSource, while .m3u8 or .ism reach the
     * default branch and throw IllegalStateException.
     */
    private MediaSource buildMediaSource(Uri uri) {

        int type = Util.inferContentType(uri);
        if (mMediaDataSourceFactory == null) {
            mMediaDataSourceFactory = buildDataSourceFactory();
        }

        DataSource.Factory dataSourceFactory;
        if (mLocalMediaDataSourceFactory == null)  {
            mLocalMediaDataSourceFactory = new DefaultDataSourceFactory(mContext, getUserAgent(), bandwidthMeter);
        }

        // The scheme comparison ignores case, so a FILE scheme also counts as local playback.
        if (uri.getScheme().equalsIgnoreCase("file")) {
            dataSourceFactory = mLocalMediaDataSourceFactory;
            bandwidthMeter.localPlayback = true;
        } else {
            dataSourceFactory = mMediaDataSourceFactory;
            bandwidthMeter.localPlayback = false; // reset it, because bandwithMeter is re-used
        }

        switch (type) {
            case C.TYPE_DASH:
                // The same factory loads both the DASH manifest and its media chunks.
                return new DashMediaSource(uri, dataSourceFactory, new DefaultDashChunkSource.Factory(
                        dataSourceFactory), null, null);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private DataSource.Factory buildDataSourceFactory() {
        // Passing bandwidthMeter as the transfer listener lets the shared meter observe the bytes
        // read, which is how mBandwidthListener receives bitrate samples.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, getUserAgent(), bandwidthMeter);


        return dataSourceFactory;
    }

    private void ensureCacheIsAvailable() {
        if (mVideoCache == null) {
            LeastRecentlyUsedCacheEvictor cacheEvictor = new LeastRecentlyUsedCacheEvictor(2147483648L);
            mVideoCache = new SimpleCache(new File(mContext.getCacheDir(), "video_cache"), cacheEvictor);

        }
    }

    private synchronized Call.Factory getHttpClient() {
        if (mHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            List<Interceptor> interceptors = mInterceptorsProvider.getInterceptors();
            if (interceptors != null) { // any interceptors for this provider?
                Stream.of(interceptors)
                        .forEach(interceptor -> builder.addNetworkInterceptor(interceptor));
            }
            builder.readTimeout(45L, TimeUnit.SECONDS);
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            mHttpClient = builder.build();
        }
        return mHttpClient;
    }

    private void dispatchOnPlaybackComplete() {
        // avoid concurrent modification exception
        List<EventListener> listeners = new ArrayList<>(mListeners); // create a copy
        for(EventListener listener : listeners) {
            listener.onPlaybackComplete();
        }
    }

    /**
     * Iterates a copy like the other dispatchers, so a listener may unregister itself while being
     * notified.
     */
    private void dispatchOnFirstFrameRendered() {
        List<EventListener> listeners = new ArrayList<>(mListeners); // create a copy
        for(EventListener listener : listeners) {
            listener.onFirstFrameRendered();
        }
    }

    private void dispatchOnPlaybackReady(long duration) {

        // avoid concurrent modification exception
        List<EventListener> listeners = new ArrayList<>(mListeners); // create a copy
        for(EventListener listener : listeners) {
            listener.onPlaybackReady(duration);
        }
    }

    private void dispatchOnPlaybackError(String message) {
        // avoid concurrent modification exception
        List<EventListener> listeners = new ArrayList<>(mListeners); // create a copy
        for(EventListener listener : listeners) {
            listener.onPlayerError(message);
        }
    }

    private void dispatchOnProgressUpdate(long duration, long currentPosition) {
        List<EventListener> listeners = new ArrayList<>(mListeners);
        for(EventListener listener : listeners) {
            listener.onProgressUpdate(duration, currentPosition);
        }
    }

    /**
     * Example: once READY, a call at t=0 reports position 0 and posts itself for t≈1000 ms; each
     * run repeats this until the state becomes IDLE or ENDED, when it reports once more and stops
     * rescheduling.
     */
    private void onUpdate() {

        handler.removeCallbacks(updateProgressAction);
        // After release the player is null, so a poll that still runs returns here without
        // reporting.
        if (mVideoPlayer == null) return;

        dispatchOnProgressUpdate(mVideoPlayer.getDuration(), mVideoPlayer.getCurrentPosition());

        int playbackState = mVideoPlayer == null ? Player.STATE_IDLE : mVideoPlayer.getPlaybackState();
        // poll again in about a second while playback is still active
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs = 1000;
            handler.postDelayed(updateProgressAction, delayMs);
        }
    }

    public void release() {
        // The pending poll is removed before the field is nulled, because removeCallbacks must be
        // given the same Runnable instance that was posted.
        handler.removeCallbacks(updateProgressAction);
        updateProgressAction = null;

        if (mVideoPlayer != null) {
            // Both listeners are detached before the player is released, so no further events
            // reach the stats or dispatch methods.
            mVideoPlayer.removeListener(mEventListener);
            mEventListener = null;
            mVideoPlaybackStats = null;
            mVideoPlayer.setVideoDebugListener(null);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /**
     * contains relies on equals, so a listener equal to one already present is not added a second
     * time.
     */
    public void addListener(EventListener eventListener) {
        if (!mListeners.contains(eventListener)) {
            mListeners.add(eventListener);
        }
    }

    public void removeListener(EventListener eventListener) {
        if (mListeners.contains(eventListener)) {
            mListeners.remove(eventListener);
        }
    }

    /**
     * Returns false after release instead of dereferencing the null player.
     */
    public boolean isReady() {
        return mVideoPlayer != null && mVideoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    public void seekTo(long milliseconds) {
        mVideoPlayer.seekTo(milliseconds);
    }

    public long getCurrentPosition() {
        return mVideoPlayer.getCurrentPosition();
    }

    public long getDuration() { return mVideoPlayer.getDuration(); }

    public SimpleExoPlayer getPlayer() {
        return mVideoPlayer;
    }

    /**
     * resume and pause only toggle playWhenReady; playback actually advances when the player is
     * also in the READY state.
     */
    public void resume() {
        mVideoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        mVideoPlayer.setPlayWhenReady(false);
    }

    /**
     * Pushes the latest observed bitrate into the stats before returning it, with elapsed time and
     * byte count passed as zero, and logs the stats at debug level on every call.
     */
    public VideoPlaybackStats getVideoPlaybackStats() {
        if (mVideoPlaybackStats != null) {
            long observedBandwidth = mBandwidthListener.getLastObservedBandwidth();
            mVideoPlaybackStats.onBandwidthSample(0 /* don't care */, 0 /* don't care */, observedBandwidth);
            Log.d("Exoplayer", mVideoPlaybackStats.toString());
        }

        return mVideoPlaybackStats;
    }

    /**
     * Computed once per process from the first caller's context and app_name string;
     * Util.getUserAgent combines the app name with the app version, Android release and library
     * version.
     */
    private String getUserAgent() {
        if (mUserAgent == null) {
            mUserAgent = Util.getUserAgent(mContext, mContext.getString(R.string.app_name));
        }
        return mUserAgent;
    }

    /**
     * Called from VideoPlayer's dispatch methods on copies of the listener list, in registration
     * order, on the thread that delivers player events.
     */
    public static interface EventListener {
        public void onPlaybackReady(long duration);
        public void onFirstFrameRendered(); // for actual rendered
        public void onPlayerError(String errorMessage);
        public void onPlaybackComplete();
        /**
         * Both values are in milliseconds and arrive about once a second while playback is neither
         * idle nor ended.
         */
        public void onProgressUpdate(long duration, long progress);
    }
}

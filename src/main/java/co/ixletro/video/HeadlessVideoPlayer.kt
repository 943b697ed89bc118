/*
 * Wraps an ExoPlayer instance that has no view of its own: the caller supplies a TextureView and a
 * Listener, then drives playback with prepareSource, play, pause, audio and release. Construction
 * first makes sure the shared companion data source factory exists, then creates the player and
 * registers this object as both its event listener and its video listener. Player events come back
 * through Listener: the end of playback, errors and the first rendered frame. When the video size
 * changes, the current format's dimensions go through ScaleManager, and the resulting matrix is
 * applied to the texture view for the chosen scaling type.
 */
package co.ixletro.video

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.view.TextureView
import android.widget.FrameLayout
import co.ixletro.commons.R
import co.ixletro.views.videotexture.ScaleManager
import co.ixletro.views.videotexture.ScalingType
import co.ixletro.views.videotexture.Size
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

class HeadlessVideoPlayer(val context: Context) : VideoListener,
    Player.EventListener {
    /**
     * Assigned only in init; every method null-checks it, so all calls do nothing if creation gave
     * null.
     */
    internal var mVideoPlayer: SimpleExoPlayer? = null
    internal var mListener: Listener? = null
    /**
     * Kept so that later video size changes can rescale this view.
     */
    internal var mTextureView: TextureView? = null
    /**
     * Holds only the most recent matrix from scaleVideoSize.
     */
    internal var mTextureMatrix: Matrix? = null
    /**
     * Passed to ScaleManager on each rescale; nothing in this class changes it from center crop.
     */
    internal var mScalingType = ScalingType.CENTER_CROP
    override fun onTimelineChanged(
        timeline: Timeline,
        manifest: Any?,
        reason: Int
    ) {
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // Only the ended state is reported; idle, buffering and ready transitions are ignored
        // whatever playWhenReady is.
        if (playbackState == Player.STATE_ENDED) {
            mListener?.onPlaybackDone()
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onPlayerError(error: ExoPlaybackException) {
        // The error is forwarded unchanged and the player is left as it is, so recovery is up to
        // the listener.
        mListener?.onPlaybackError(error)
    }

    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onPlaybackParametersChanged(
        playbackParameters: PlaybackParameters
    ) {
    }

    override fun onSeekProcessed() {}
    /**
     * Handing the view to the player makes it render frames into that view's surface.
     */
    fun setTextureView(view: TextureView) {
        mTextureView = view
        if (mVideoPlayer != null) {
            mVideoPlayer!!.setVideoTextureView(view)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * Preparing does not start playback; that waits for play to set playWhenReady. An unrecognized
     * URI type throws before the player is touched.
     */
    fun prepareSource(sourceUri: Uri) {
        val videoSource = buildMediaSource(sourceUri)
        if (mVideoPlayer != null) {
            mVideoPlayer!!.prepare(videoSource)
        }
    }

    private fun buildMediaSource(sourceUri: Uri): MediaSource {
        // The type is inferred from the URI, so for example a path ending in .m3u8 takes the HLS
        // branch and a plain .mp4 falls to TYPE_OTHER and a progressive source.
        val type = Util.inferContentType(sourceUri)
        return when (type) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(dataSourceFactory).createMediaSource(sourceUri)
            }
            C.TYPE_SS -> {
                SsMediaSource.Factory(dataSourceFactory).createMediaSource(sourceUri)
            }
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(sourceUri)
            }
            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(sourceUri)
            }
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun play() {
        if (mVideoPlayer != null) {
            mVideoPlayer!!.playWhenReady = true
        }
    }

    fun pause() {
        if (mVideoPlayer != null) {
            mVideoPlayer!!.playWhenReady = false
        }
    }

    /**
     * Mutes by setting volume to zero rather than pausing, so playback position keeps advancing.
     */
    fun audio(soundOn: Boolean) {
        if (soundOn) {
            if (mVideoPlayer != null) {
                mVideoPlayer!!.volume = 1f
            }
        } else {
            if (mVideoPlayer != null) {
                mVideoPlayer!!.volume = 0f
            }
        }
    }

    /**
     * Both listeners are removed before release, so no callbacks reach the Listener afterwards.
     */
    fun release() {
        if (mVideoPlayer != null) {
            mVideoPlayer!!.removeListener(this)
        }
        if (mVideoPlayer != null) {
            mVideoPlayer!!.removeVideoListener(this)
        }
        if (mVideoPlayer != null) {
            mVideoPlayer!!.release()
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // Sizes are read from the player's current format rather than from this callback's
        // arguments.
        adjustMatrixForMediaSize()
        mTextureView?.let {
            val textureLayoutParams = it.layoutParams as FrameLayout.LayoutParams
        }
    }

    override fun onRenderedFirstFrame() {
        // Readiness is signalled by the first rendered frame, not by the ready playback state.
        mListener?.onReadyToPlay()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    interface Listener {
        /**
         * Nothing in this class calls this method.
         */
        fun onPlaybackProgress()
        fun onPlaybackDone()
        fun onPlaybackError(error: ExoPlaybackException)
        fun onReadyToPlay()
    }

    init {
        // Must run before any source is built, because buildMediaSource reads the lateinit
        // factory.
        initGlobals(context)
        mVideoPlayer = ExoPlayerFactory.newSimpleInstance(context)
        if (mVideoPlayer != null) {
            mVideoPlayer!!.addVideoListener(this)
        }
        if (mVideoPlayer != null) {
            mVideoPlayer!!.addListener(this)
        }
        if (mVideoPlayer != null) {
            // With repeat off, playback reaches the ended state and onPlaybackDone fires after one
            // pass.
            mVideoPlayer!!.repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    private fun adjustMatrixForMediaSize() {
        // Returns early when there is no player or no known video format yet.
        val videoFormat = mVideoPlayer?.videoFormat ?: return
        val mediaWidth = videoFormat.width
        val mediaHeight = videoFormat.height
        // Rotated video: swap width and height before scaling
        if (videoFormat.rotationDegrees == 90 || videoFormat.rotationDegrees == 270) {
            // For example, a 1920 x 1080 stream with rotation 90 is scaled as 1080 x 1920.
            scaleVideoSize(mediaHeight, mediaWidth)
        } else {
            scaleVideoSize(mediaWidth, mediaHeight)
        }
    }

    private fun scaleVideoSize(videoWidth: Int, videoHeight: Int) {
        // Each of these guards returns without changing the transform, so the view keeps its
        // previous matrix until a later size change.
        if (mTextureView == null || !mTextureView!!.isAttachedToWindow) {
            return
        }
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }
        val viewSize = Size(mTextureView!!.width, mTextureView!!.height)
        if (viewSize.width == 0 || viewSize.height == 0) {
            return
        }
        val videoSize = Size(videoWidth, videoHeight)
        Log.d(TAG, "Adjusting " + mScalingType + " texture scaling for View of size " + viewSize.width + " x " + viewSize.height + " for Video of size " + videoSize.width + " x " + videoSize.height)
        // If no matrix comes back, the existing transform stays in place.
        val scaleManager = ScaleManager(viewSize, videoSize)
        mTextureMatrix = scaleManager.getScaleMatrix(mScalingType)
        if (mTextureMatrix != null) {
            mTextureView!!.setTransform(mTextureMatrix)
        }
    }

    companion object {
        /**
         * Shared by all instances; it is built once from the first context passed to initGlobals,
         * and later contexts are ignored.
         */
        lateinit var dataSourceFactory: DataSource.Factory
        val TAG = "HeadlessVideoPlayer"
        fun initGlobals(context: Context) {
            // The isInitialized check prevents a second construction from replacing the factory.
            if (!::dataSourceFactory.isInitialized) {
                dataSourceFactory =
                    DefaultDataSourceFactory(
                        context,
                        Util.getUserAgent(context, context.getString(R.string.app_name))
                    )
            }
        }
    }
}

/*
 * Shows one video page in a pager. A Glide-loaded thumbnail cross-fades to a TextureView once the
 * tracker's player reports its first frame. A tracker arrives through bindVideoTracker and a
 * handed-over playback session through restorePlaybackState. Either may come before onCreateView,
 * so flags hold them until the views exist, and onCreateView replays them. Of the
 * IVideoPlayerListener callbacks, only first-frame and state-ended change anything. While a
 * handed-over playback is active the texture is the shared transition view; otherwise the
 * thumbnail is.
 */
package co.ixletro.joyapp.fragments.details

import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentVideoPageBinding
import co.ixletro.joyapp.fragments.controllers.ViewPagerVideoPlaybackTracker
import co.ixletro.joyapp.logging.Log
import co.ixletro.model.Media
import co.ixletro.services.video.IVideoTimeline
import co.ixletro.services.video.client.IVideoPlayerListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.Player
import org.parceler.Parcels

class VideoFragment : BaseMediaFragment(), IVideoPlayerListener {

    // Playback session handed over before the views exist is kept here
    // until the views are created

    private var pendingPlaybackSession = -1L
    private var pendingPlaybackPosition = -1L
    /**
     * True only when a real session (not -1) was handed over; attachToPlaybackSession clears it
     * once a tracker takes the session.
     */
    private var hasPendingPlayback = false

    private var videoTracker: ViewPagerVideoPlaybackTracker? = null
    /**
     * Set when bindVideoTracker runs before the views exist; bindToVideoTrackerIfPending consumes
     * it in onCreateView.
     */
    private var hasPendingBindingToTracker : Boolean = false

    /**
     * Lateinit, so touching it before onCreateView throws; viewsCreated guards the public entry
     * points against that.
     */
    internal lateinit var mBinding : FragmentVideoPageBinding

    var playerClickListener : VideoPlayerClickListener? = null

    /**
     * Chooses between buffering and playback states in startPlayback, and makes onFirstFrameReady
     * act only once.
     */
    internal var firstFrameReceived : Boolean = false
    var playedToEnd : Boolean = false
    /**
     * Consumed by moveToPlaybackState, which then shows the pause button with hidden controls and
     * resets it to false.
     */
    var isAutoPlay : Boolean = false
    internal var viewsCreated : Boolean = false
    /**
     * Set by restorePlaybackState and cleared at the end of the thumbnail fade. While true,
     * thumbnail loads do not report the thumbnail as the shared view, and getViewForTransition
     * returns the texture.
     */
    internal var transitionWhilePlaying : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
   }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_page, container, false)
        // From here on, bindVideoTracker and restorePlaybackState work on the views directly
        // instead of deferring.
        viewsCreated = true

        setupAspectRatio()
        loadThumbnail()
        // Deferred session and deferred tracker binding are replayed only now, because both need
        // mBinding.textureView.
        restorePendingStateIfAny()
        bindToVideoTrackerIfPending()

        return mBinding.root
    }

    /**
     * Swaps thumbnail for texture at once, then reports the texture ready for transition and
     * attaches the session once its surface exists.
     */
    private fun restorePendingStateIfAny() {
        if (hasPendingPlayback && pendingPlaybackSession != -1L) {
            mBinding.thumbnail.visibility = View.INVISIBLE
            mBinding.textureView.visibility = View.VISIBLE

            // A freshly inflated TextureView has no surface until it is attached to a window, so
            // the work waits for this listener.
            if (!mBinding.textureView.isAvailable) {
                mBinding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        // Returning false tells TextureView not to release the SurfaceTexture
                        // itself.
                        return false
                    }

                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        // Checked again because bindVideoTracker may have attached the session and
                        // cleared the flag before the surface appeared.
                        if (hasPendingPlayback) {
                            Log.d("Transition", "ViewPager video player has valid Surface attached. Calling ready for Transition")
                            // The media id keeps names unique per page; id 42 gives
                            // "video_detail_transition42".
                            ViewCompat.setTransitionName(mBinding.textureView, "video_detail_transition" + mMediaModel.id)
                            sharedComponentListener?.onSharedComponentReadyForTransition(mBinding.textureView)
                            attachToPlaybackSession()
                        }
                    }
                }
            } else {
                Log.d("Transition", "ViewPager video player has valid Surface attached. Calling ready for Transition")
                ViewCompat.setTransitionName(mBinding.textureView, "video_detail_transition" + mMediaModel.id)
                sharedComponentListener?.onSharedComponentReadyForTransition(mBinding.textureView)
                attachToPlaybackSession()
            }
        }
    }

    /**
     * Without a tracker, hasPendingPlayback stays true so a later bindVideoTracker can attach the
     * session.
     */
    private fun attachToPlaybackSession() {
        if (videoTracker != null) {
            Log.d("Transition", "VideoTracker is available, attaching to playback session")
            isAutoPlay = videoTracker?.shouldAutoPlayVideo ?: false
            videoTracker?.onBindToNewPositionWithSession(position, mMediaModel, mBinding.textureView,
                    pendingPlaybackSession)
            hasPendingPlayback = false
        } else {
            Log.d("Transition", "VideoTracker is not available, will wait for it before switching player surface")
        }
    }

    private fun setupAspectRatio() {
        // Float division of width by height; 1920x1080 gives about 1.78. A height of 0 yields
        // Infinity, or NaN when width is also 0.
        mBinding.thumbnail.ratio = mMediaModel.width.toFloat() / mMediaModel.height
        // Both views share one ratio so the cross-fade does not shift the layout.
        mBinding.textureView.ratio = mBinding.thumbnail.ratio
    }

    private fun loadThumbnail() {
        mBinding.thumbnail.setShowPlayButton(true)

        // dontTransform with SIZE_ORIGINAL loads the image unscaled and untransformed.
        Glide
                .with(this)
                .load(mThumbnailUri)
                .dontTransform()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    // Failure and success both report the thumbnail ready, so a failed load does
                    // not hold up the transition. Returning false leaves Glide's default handling
                    // of the target in place.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        if (!transitionWhilePlaying) {
                            sharedComponentListener?.onSharedComponentReadyForTransition(mBinding.thumbnail)
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        if (!transitionWhilePlaying) {
                            sharedComponentListener?.onSharedComponentReadyForTransition(mBinding.thumbnail)
                        }
                        return false
                    }

                })
                .into(mBinding.thumbnail)

    }

    /**
     * Click listeners live only between onResume and onPause.
     */
    override fun onPause() {
        unregisterListeners()
        super.onPause()
    }

    private fun unregisterListeners() {
        mBinding.textureView.setOnClickListener(null)
        mBinding.thumbnail.setOnClickListener(null)
        mBinding.playControlButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        registerListeners()
    }

    private fun registerListeners() {
        mBinding.textureView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                playerClickListener?.onTextureClicked()
            }
        })

        mBinding.thumbnail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                playerClickListener?.onThumbnailClicked()
            }
        })

        mBinding.playControlButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Presses do nothing while the tracker has no active player.
                val activePlayer = videoTracker?.activePlayer
                if (activePlayer != null) {
                    if (!activePlayer.isPlaying()) {
                        startPlayback()
                        showPauseButton()
                        setControlsVisible(false)
                        playerClickListener?.onPlayButtonPressed()
                    } else {
                        pausePlayback()
                        showPlayButton()
                        playerClickListener?.onPauseButtonPressed()
                    }
                }
            }
        })
    }

    /**
     * Only hides the play overlay; the texture stays hidden until the first frame arrives.
     */
    private fun moveToBufferingState() {
        mBinding.thumbnail.setShowPlayButton(false)
    }

    /**
     * The texture becomes visible as the 250 ms fade starts, so video shows through the fading
     * thumbnail, which is made invisible at the end.
     */
    private fun moveToPlaybackState() {
        mBinding.thumbnail
                .animate()
                .withStartAction {
                    mBinding.textureView.visibility = View.VISIBLE
                }
                .alpha(0f)
                .setDuration(250)
                .withEndAction {
                    mBinding.thumbnail.visibility = View.INVISIBLE
                }
                .start()

        // Autoplay hides the controls and shows pause; a manual start leaves play visible with
        // controls shown.
        if (isAutoPlay) {
            showPauseButton()
            setControlsVisible(false)
            isAutoPlay = false
        } else {
            showPlayButton()
            setControlsVisible(true)
        }
    }

    /**
     * Reverse fade back to the thumbnail. The texture is removed with GONE only after the fade,
     * and clearing transitionWhilePlaying makes later transitions use the thumbnail.
     */
    private fun moveToThumbnailState() {
        mBinding.thumbnail
                .animate()
                .withStartAction {
                    mBinding.thumbnail.visibility = View.VISIBLE
                    mBinding.thumbnail.setShowPlayButton(true)
                    mBinding.thumbnail.alpha = 0f
                }
                .alpha(1f)
                .setDuration(250)
                .withEndAction {
                    mBinding.textureView.visibility = View.GONE
                    transitionWhilePlaying = false
                }
                .start()
    }

    /**
     * The first tracker wins, and later calls are ignored until unbindVideoTracker. With views
     * present, it attaches the pending session if the surface is ready, else binds plainly, then
     * registers this fragment as a player listener.
     */
    fun bindVideoTracker(tracker: ViewPagerVideoPlaybackTracker) {
        if (this.videoTracker != null) return
        this.videoTracker = tracker

        if (viewsCreated) {
            isAutoPlay = tracker.shouldAutoPlayVideo
            if (hasPendingPlayback && mBinding.textureView.isAvailable) {
                attachToPlaybackSession()
            } else {
                // This branch also runs when a session is pending but the surface is not ready.
                // The surface listener then attaches the session later, since hasPendingPlayback
                // stays true.
                this.videoTracker?.onBindToNewPosition(position, mMediaModel, mBinding.textureView)
            }
            this.videoTracker?.activePlayer?.addListener(this)
        } else {
            hasPendingBindingToTracker = true
        }
    }

    /**
     * Replays a bind deferred from before onCreateView, passing the pending session when one
     * exists.
     */
    private fun bindToVideoTrackerIfPending() {
        if (hasPendingBindingToTracker) {
            isAutoPlay = videoTracker?.shouldAutoPlayVideo ?: false

            if (hasPendingPlayback) {
                videoTracker?.onBindToNewPositionWithSession(position, mMediaModel, mBinding.textureView,
                        pendingPlaybackSession)
            } else {
                videoTracker?.onBindToNewPosition(position, mMediaModel, mBinding.textureView)
            }

            videoTracker?.activePlayer?.addListener(this)
            hasPendingBindingToTracker = false
        }
    }

    /**
     * Returns the page to its thumbnail with hidden controls and stops playback before dropping
     * the tracker, so a fresh bindVideoTracker is accepted.
     */
    fun unbindVideoTracker() {
        moveToThumbnailState()
        setControlsVisible(false)

        videoTracker?.stopPlayback()

        this.videoTracker = null
        hasPendingBindingToTracker = false
    }

    private fun startPlayback() {
        videoTracker?.apply {
            // After the clip ended, playback restarts from position 0.
            if (playedToEnd) {
                activePlayer?.seek(0L)
            }

            startPlayback()

            // Before the first frame only the buffering state is shown; onFirstFrameReady later
            // moves to playback.
            if (!firstFrameReceived) {
                moveToBufferingState()
            } else {
                moveToPlaybackState()
            }


            // Cleared so a later start does not seek to 0 again.
            playedToEnd = false
        }
    }

    private fun pausePlayback() {
        videoTracker?.pausePlayback()
    }

    override fun onReadyToPlay() {
        // Ignore
    }

    override fun onPaused() {
        // Ignore
    }

    override fun onStopped() {
        // Ignore
    }

    override fun onTimelineChanged(timeline: IVideoTimeline, reason: Int) {
        // Ignore
    }

    override fun onProgressChanged(progress: Long, bufferedPosition: Long, total: Long) {
        // Ignore
    }

    /**
     * Runs once per fragment instance, because firstFrameReceived is only ever set to true.
     */
    override fun onFirstFrameReady() {
        if (!firstFrameReceived) {
            moveToPlaybackState()
            firstFrameReceived = true
            mBinding.thumbnail.setShowPlayButton(false)
        }
    }

    private fun showPlayButton() {
        mBinding.playControlButton.setImageResource(R.drawable.ic_playicon)
    }

    private fun showPauseButton() {
        mBinding.playControlButton.setImageResource(R.drawable.ic_pauseicon)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // Ignore
    }

    /**
     * ExoPlayer's STATE_ENDED is the only state handled here.
     */
    override fun onPlaybackStateChanged(playWhenReady: Boolean, newState: Int) {
        // STATE_ENDED marks the end of playback
        if (newState == Player.STATE_ENDED) {
            // Makes the next play press seek to 0 before playing.
            playedToEnd = true
            showPlayButton()
            setControlsVisible(true)
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // Ignore
    }

    override fun onDetachedFromPlaybackSession() {
        // Ignore
    }

    /**
     * The texture is shared only while a handed-over playback is in progress.
     */
    override fun getViewForTransition(): View {
        return if (transitionWhilePlaying) mBinding.textureView else mBinding.thumbnail
    }

    /**
     * Session -1 means nothing to hand over. For example, restorePlaybackState(-1, 0) still sets
     * transitionWhilePlaying but leaves hasPendingPlayback false. Before views exist, the values
     * are stored for onCreateView.
     */
    fun restorePlaybackState(playbackSession: Long, playbackPosition: Long) {
        transitionWhilePlaying = true

        if (!viewsCreated) {
            Log.d("Transition", "Views are not created yet. Postponing video playback switch")

            pendingPlaybackSession = playbackSession
            pendingPlaybackPosition = playbackPosition

            hasPendingPlayback = (playbackSession != -1L)
        } else {
            // Updating transition state
            Log.d("Transition", "Views are available, will start listening for Surface availability")
            pendingPlaybackSession = playbackSession
            pendingPlaybackPosition = playbackPosition
            hasPendingPlayback = (playbackSession != -1L)
            restorePendingStateIfAny()
        }
    }

    /**
     * Ignored before onCreateView, since mBinding would not be initialised yet.
     */
    fun setControlsVisible(visible: Boolean) {
        if (viewsCreated) {
            mBinding.playControlButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Lets the host react to taps on the texture, the thumbnail and the play/pause control.
     */
    interface VideoPlayerClickListener {
        fun onTextureClicked()
        fun onThumbnailClicked()
        fun onPlayButtonPressed()
        fun onPauseButtonPressed()
    }

    companion object {

        val TAG = "VideoFragment"

        /**
         * Stores position, the Parcels-wrapped media model and the thumbnail URI as arguments
         * under BaseMediaFragment's keys.
         */
        fun newInstance(position: Int, videoMediaModel: Media, thumbnailUri: String): VideoFragment {

            val fragment = VideoFragment()

            val args = Bundle()
            args.putInt(BaseMediaFragment.EXTRA_POSITION, position)
            args.putParcelable(BaseMediaFragment.EXTRA_MODEL, Parcels.wrap(videoMediaModel))
            args.putString(BaseMediaFragment.EXTRA_THUMBNAIL_URI, thumbnailUri)
            fragment.arguments = args

            return fragment
        }
    }
}

/*
 * Plays muted video for whichever tracked video item in a grid RecyclerView is fully on screen,
 * and stops it when none is. Visibility callbacks add or drop video items from trackedViews and
 * keep this object registered as a scroll listener only while that list is non-empty. Each time
 * scrolling goes idle, a delayed handler message runs evaluatePlayableItems, which measures each
 * tracked item's visible fraction and starts a RemoteVideoPlayer on a fully visible one, stopping
 * the previous player first. Player callbacks then swap the thumbnail for video on the first
 * frame, wire the sound toggle, and stop playback on end or error.
 */
package co.ixletro.joyapp.fragments.controllers

import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.ViewParent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.ixletro.joyapp.fragments.epoxy.models.VisibilityCallback
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView
import co.ixletro.joyapp.logging.Log
import co.ixletro.services.video.IVideoTimeline
import co.ixletro.services.video.client.IVideoPlayerListener
import co.ixletro.services.video.client.RemoteVideoPlayer
import co.ixletro.services.video.client.VideoPlayerServiceUtils
import com.google.android.exoplayer2.Player

class VideoPlaybackTracker(val recyclerView: RecyclerView) : RecyclerView.OnScrollListener(),
	VisibilityCallback<PhotoItemDetailsModelView>, Handler.Callback, IVideoPlayerListener {

	companion object {
		val TAG = "VideoPlaybackTracker"
		/**
		 * The message code that handleMessage checks before running an evaluation.
		 */
		val MSG_EVALUATE_PLAYABILITY = 10
		/**
		 * Milliseconds to wait after scrolling goes idle before measuring visibility.
		 */
		val EVALUATOR_DELAY = 250L
	}

	enum class Playability {
		TRACK_AS_PLAYABLE,
		UNPLAYABLE
	}

	/**
	 * Video items currently reported as visible, with no duplicates because of the contains check.
	 * Their order decides which one ends up playing when several are fully visible.
	 */
	val trackedViews = mutableListOf<PhotoItemDetailsModelView>()
	/**
	 * The cast fails at construction if the RecyclerView has no GridLayoutManager.
	 */
	val layoutManager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
	/**
	 * Handler(this) uses the constructing thread's looper and routes its messages to handleMessage
	 * below.
	 */
	var evaluatorHandler = Handler(this)

	override fun onVisibilityStateChanged(
		modelView: PhotoItemDetailsModelView,
		visibilityState: Int,
	) {
		if (modelView.isVideo) {
			// Only state 1 makes an item unplayable. Every other state keeps it tracked, because
			// whether it actually plays is decided later from its measured visible fraction.
			val playability = when (visibilityState) {
				1 -> Playability.UNPLAYABLE
				else -> Playability.TRACK_AS_PLAYABLE
			}
			processPlayabilityChangeEvent(modelView, playability)
		}
	}

	fun processPlayabilityChangeEvent(
		modelView: PhotoItemDetailsModelView,
		playability: Playability,
	) {
		when (playability) {
			Playability.TRACK_AS_PLAYABLE -> if (!trackedViews.contains(modelView)) trackedViews.add(modelView)
			Playability.UNPLAYABLE -> {
				trackedViews.remove(modelView)

				// A playing item that becomes unplayable is stopped at once rather than at the
				// next idle evaluation.
				if (playingVideo == modelView) {
					stopPlayback()
				}
			}
		}

		// Scroll events are only listened to while there is at least one item to evaluate.
		if (trackedViews.isNotEmpty()) {
			recyclerView.addOnScrollListener(this)
		} else {
			recyclerView.removeOnScrollListener(this)
		}
	}

	// Scroll listening machinery
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
	}

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		when (newState) {
			RecyclerView.SCROLL_STATE_IDLE -> {
				// remove all handlers so only sends one message after scrollbar stops moving
				evaluatorHandler.removeMessages(MSG_EVALUATE_PLAYABILITY)
				// Any idle event within the delay replaces the pending message, so evaluation runs
				// 250 ms after the last one.
				evaluatorHandler.sendMessageDelayed(
					Message.obtain(evaluatorHandler, MSG_EVALUATE_PLAYABILITY),
					EVALUATOR_DELAY
				)
			}
		}
	}

	fun processScrollChangedEvent() {

	}

	private fun evaluatePlayableItems() {
		var anyVideoPlayed = false

		if (trackedViews.isNotEmpty()) {
			// for each available view, get offset of how much space is visible
			// and play any view that is fully visible
			for (view in trackedViews) {
				val offsetVisible = visibleAreaOffset(view, recyclerView)
				// This is an exact comparison, so an item clipped by even one pixel gets a
				// fraction below 1 and is not started.
				if (offsetVisible == 1F) {
					// If two items are both fully visible, each start stops the one before it. The
					// last one in trackedViews is left playing, and the next evaluation repeats
					// this.
					if (view != playingVideo) {
						startPlayback(view)
					}
					anyVideoPlayed = true
				}
			}
		}

		// Reached when no tracked item is fully visible. It does nothing if nothing is playing.
		if (!anyVideoPlayed) {
			stopPlayback()
		}
	}

	// Video playback machinery
	var activePlayer: RemoteVideoPlayer? = null

	var playingVideo: PhotoItemDetailsModelView? = null

	/**
	 * Returns the view to its thumbnail, detaches the sound toggle, and releases the player. It
	 * only runs when a video is playing.
	 */
	private fun stopPlayback() {
		playingVideo?.apply {
			animateToThumbnail()
			soundToggleButton?.setOnClickListener(null)

			Log.d(TAG, "Video playback STOPPED session ${activePlayer?.session}  on textureView ${System.identityHashCode(this@VideoPlaybackTracker.playingVideo?.textureView)}" )
			activePlayer?.release()
			this@VideoPlaybackTracker.playingVideo = null
		}
	}

	private fun startPlayback(
		view: PhotoItemDetailsModelView,
	) {
		// The old player is released before a new one is requested for the new texture view.
		if (playingVideo != null) {
			stopPlayback()
		}

		playingVideo = view
		val playerManager = VideoPlayerServiceUtils.getRemotePlayerManager()
		// The player starts muted and autoplaying. If no manager is available, activePlayer is
		// null while playingVideo is still set.
		activePlayer = playerManager?.requestRemotePlayer(
			Uri.parse(view.media.bestVideoStream.videoUri),
			view.textureView,
			autoPlay = true,
			audioOn = false
		)

		Log.d(TAG, "Video playback STARTED session ${activePlayer?.session} on textureView ${System.identityHashCode(view.textureView)}" )
		// The listener and the view's video preparation are applied only when a player was
		// actually obtained.
		activePlayer?.apply {
			this.addListener(this@VideoPlaybackTracker)
			view.prepareForVideoPlayback()
		}
	}

	override fun onFirstFrameReady() {
		playingVideo?.apply {
			animateToVideoPlayback()
			// The sound toggle becomes active only after the first frame is shown. A click flips
			// the view's audio flag and pushes that flag to the player.
			soundToggleButton?.setOnClickListener {
				playingVideo?.apply {
					toggleAudioOn()
					activePlayer?.audioOn(isAudioOn)
				}
			}
		}
	}

	override fun onPlaybackStateChanged(playWhenReady: Boolean, newState: Int) {
		when (newState) {
			Player.STATE_READY -> {
				playingVideo?.let {
					activePlayer?.play()
				}
			}
			Player.STATE_ENDED -> {
				stopPlayback()
			}
		}
	}

	override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
		playingVideo?.apply {
			textureView.setVideoAttributes(width, height, unappliedRotationDegrees)
		}
	}

	override fun onReadyToPlay() {
	}

	override fun onError(errorCode: Int, errorMessage: String) {
		stopPlayback()
	}

	/**
	 * Clears both references without calling release.
	 */
	override fun onDetachedFromPlaybackSession() {
		playingVideo = null
		activePlayer = null
	}

	override fun onStopped() {
	}

	override fun onProgressChanged(progress: Long, bufferedPosition: Long, total: Long) {
	}

	override fun onTimelineChanged(timeline: IVideoTimeline, reason: Int) {
	}

	override fun onPaused() {
	}

	val drawRect = Rect()
	val playerRect = Rect()

	/**
	 * @param player    the view
	 * @param container the scroll container
	 *
	 * @return Fraction of the view that is visible (0.0 to 1.0);
	 */
	fun visibleAreaOffset(
		player: PhotoItemDetailsModelView,
		container: ViewParent?,
	): Float {
		if (container == null) {
			return 0f
		}

		var parent = player.playerContainer

		parent.getDrawingRect(drawRect)
		val drawRectArea = drawRect.width() * drawRect.height()

		val globalVisibleOffset = if (parent.getGlobalVisibleRect(playerRect,
				Point()) && drawRectArea > 0) {
			// The visible area is divided by the full drawing area. For example, a 200x100
			// container (area 20000) with 200x50 on screen (area 10000) gives 0.5.
			playerRect.height() * playerRect.width() / drawRectArea.toFloat()
		} else {
			0f
		}

		return globalVisibleOffset
	}

	override fun handleMessage(msg: Message?): Boolean {
		if (msg != null && msg.what == MSG_EVALUATE_PLAYABILITY) {
			evaluatePlayableItems()
		}
		// Returns true for every message, so the Handler does no further handling of its own.
		return true
	}
}

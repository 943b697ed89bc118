/*
 * Keeps a single RemoteVideoPlayer for the focused page of a view pager. onBindToNewPosition
 * releases any current player and requests a new one with audio on for video media. It autoplays
 * only if shouldAutoPlayVideo was set, and that flag is then reset. onBindToNewPositionWithSession
 * instead moves an existing playback session onto the page's TextureView, without stopping a
 * previous player. listener is told about each new player and when focus is cleared, and
 * startPlayback and pausePlayback act only while an item is focused.
 */
package co.ixletro.joyapp.fragments.controllers

import android.net.Uri
import android.util.Log
import android.view.TextureView

import co.ixletro.model.Media
import co.ixletro.services.video.client.RemoteVideoPlayer
import co.ixletro.services.video.client.VideoPlayerServiceUtils

class ViewPagerVideoPlaybackTracker {

	var activePlayer: RemoteVideoPlayer? = null
	var currentlyFocusedItem: PlayableItem? = null
	/**
	 * A one-shot flag that the next preparePlayer reads and then clears.
	 */
	var shouldAutoPlayVideo = false

	data class PlayableItem(
		val viewpagerPosition: Int,
		val playbackUrl: Uri,
		val textureView: TextureView,
	)

	fun onBindToNewPosition(
		newPosition: Int,
		media: Media,
		textureView: TextureView?,
	) {
		if (currentlyFocusedItem != null) {
			stopPlayback()
		}
		val mediaIsVideo = media.isVideo
		/**
		 * Non-video media, or a missing texture view, leaves no new item focused.
		 */
		if (mediaIsVideo && textureView != null) {
			with (media.bestVideoStream) {
				val videoUri = Uri.parse(this.videoUri)
				val item = PlayableItem(newPosition, videoUri, textureView)
				currentlyFocusedItem = item
				preparePlayer(item)
			}
		}
	}

	fun onBindToNewPositionWithSession(
			newPosition: Int,
			media: Media,
			textureView: TextureView?,
			playbackSession: Long
	) {
		// Unlike onBindToNewPosition, this also requires the texture surface to be available, and
		// it does not release an existing player.
		if (media.isVideo && textureView != null && textureView.isAvailable) {
			val streamUri = Uri.parse(media.bestVideoStream.videoUri)
			val item = PlayableItem(newPosition, streamUri, textureView)
			currentlyFocusedItem = item
			attachPlayerToSession(item, playbackSession)
		}
	}

	private fun attachPlayerToSession(playableItem: PlayableItem, session: Long) {
		val playerManager = VideoPlayerServiceUtils.getRemotePlayerManager()
		val player = playerManager?.switchRemotePlayer(playableItem.textureView, session)
		activePlayer = player
		player?.let { listener?.onNewPlayerFocused(it) }
		Log.d("PlaybackTracker", "Instance ${System.identityHashCode(this)} - attachPlayerToSession() activePlayer=${System.identityHashCode(activePlayer)}")
	}

	private fun preparePlayer(playableItem: PlayableItem) {
		val playerManager = VideoPlayerServiceUtils.getRemotePlayerManager()
		val player = playerManager?.requestRemotePlayer(playableItem.playbackUrl,
			textureView = playableItem.textureView,
			autoPlay = shouldAutoPlayVideo,
			audioOn = true)
		activePlayer = player
		// The flag is reset here so later pages do not autoplay unless it is set again.
		shouldAutoPlayVideo = false
		player?.let { listener?.onNewPlayerFocused(it) }
		Log.d("PlaybackTracker", "Instance ${System.identityHashCode(this)} - preparePlayer() activePlayer=${System.identityHashCode(activePlayer)}")

	}

	fun startPlayback() {
		currentlyFocusedItem?.let {
			activePlayer?.play()
		}
	}

	fun pausePlayback() {
		currentlyFocusedItem?.let {
			activePlayer?.pause()
		}
	}

	fun stopPlayback() {
		// Everything here runs only when a player exists. With no player, currentlyFocusedItem is
		// kept and the listener is not notified.
		activePlayer?.apply {
			Log.d("PlaybackTracker", "Instance ${System.identityHashCode(this@ViewPagerVideoPlaybackTracker)} - stopPlayback() activePlayer=null")
			stop()
			release()
			currentlyFocusedItem = null
			activePlayer = null
			listener?.onFocusCleared()
		}
	}

	interface TrackerListener {
		fun onNewPlayerFocused(player: RemoteVideoPlayer)
		fun onFocusCleared()
	}

	var listener: TrackerListener? = null
}

/*
 * Acts as the client-side handle for one playback session on the remote service. It assigns or
 * adopts a session id and attaches a TextureView listener, which prepares the remote player once a
 * surface exists. User commands go out through RemotePlayerUtils. Service events arrive through
 * the IVideoPlayerListener overrides, which update a local PlayerState, the shouldBePlaying intent
 * and cached progress or timeline values, and then fan out to this object's own listeners.
 * Construction must come before any surface event, and release() detaches the view so that later
 * surface events cannot prepare again.
 */
package co.ixletro.services.video.client

import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import co.ixletro.services.video.IVideoTimeline
import com.google.android.exoplayer2.Player

/**
 * Passing attachToSession as -1 (the default) starts a new session; any other value adopts that
 * existing session.
 */
class RemoteVideoPlayer(val sourceUri: Uri, var textureView: TextureView?,
                        val autoPlay: Boolean, var audioOn: Boolean,
                        var attachToSession: Long = -1L) : IVideoPlayerListener, IVideoPlayerController {
    companion object {
        /**
         * Shared by every instance in the process and incremented by each construction, including
         * constructions that attach to an existing session.
         */
        var sessionCount: Long = 0L
    }
    /**
     * A local mirror of playback progress, driven by the constructor, surface events and service
     * callbacks rather than by queries to the service.
     */
    enum class PlayerState {
        IDLE, AWAIT_TEXTURE, PREPARING, READY, PLAYING, PLAYBACK_COMPLETED, ERROR
    }

    /**
     * Set to false when attaching, so an existing session is not prepared a second time.
     */
    internal var shouldPrepare = true
    internal var listeners: MutableList<IVideoPlayerListener> = ArrayList()
    /**
     * Both values stay at -1 until the first onProgressChanged callback arrives.
     */
    internal var totalDuration: Long = -1
    internal var currentPosition: Long = -1
    var session: Long = 0
    /**
     * Records the caller's intent to play; play/pause, pause/stop/end callbacks and release change
     * it, and onPlaybackStateChanged reads it to choose between READY and PLAYING.
     */
    internal var shouldBePlaying: Boolean = autoPlay

    internal var state: PlayerState = PlayerState.IDLE

    init {
        // Uses the value before the increment, so the first instance gets 0 and the second gets 1.
        session = sessionCount++
        if (attachToSession != -1L) {
            // Overrides the id generated above; the counter has still advanced.
            session = attachToSession
            shouldPrepare = false
        }
        // Entered before the listener is installed, so a synchronous prepare below can move the
        // state on to PREPARING.
        setState(PlayerState.AWAIT_TEXTURE)
        // Replaces any listener the view already had.
        textureView?.surfaceTextureListener = object: TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // When attached to an existing session, a new surface triggers nothing here, and
                // the state stays AWAIT_TEXTURE until service callbacks change it.
                if (shouldPrepare) {
                    // Each time a texture becomes available, it is wrapped in a new Surface.
                    RemotePlayerUtils.preparePlayer(session, sourceUri, Surface(surface), autoPlay, audioOn)
                    setState(PlayerState.PREPARING)
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true lets TextureView release the SurfaceTexture itself after this call.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        // A texture that already exists will not fire onSurfaceTextureAvailable again, so the
        // listener is invoked here by hand with the view's current size.
        if (textureView?.isAvailable == true) {
            textureView?.surfaceTextureListener?.onSurfaceTextureAvailable(
                textureView?.surfaceTexture!!,
                textureView?.width!!,
                textureView?.height!!
            )
        } else {
            // A view that is not visible is not drawn, and TextureView creates its SurfaceTexture,
            // which fires the listener, only when drawn.
            if (textureView?.visibility != View.VISIBLE) {
                textureView?.visibility = View.VISIBLE;
            }
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        listeners.onError(errorCode, errorMessage)
    }

    /**
     * Caches the values before forwarding, so listeners that read currentPosition or totalDuration
     * see the new numbers.
     */
    override fun onProgressChanged(progress: Long, bufferedPosition: Long, total: Long) {
        totalDuration = total
        currentPosition = progress
        listeners.onProgressChanged(progress, bufferedPosition, total)
    }

    /**
     * Clears the intent to play but leaves state unchanged.
     */
    override fun onStopped() {
        shouldBePlaying = false
        listeners.onStopped()
    }

    /**
     * Moves the state back to READY, so a later STATE_READY does not switch it to PLAYING.
     */
    override fun onPaused() {
        shouldBePlaying = false
        setState(PlayerState.READY)
        listeners.onPaused()
    }

    override fun onReadyToPlay() {
        setState(PlayerState.READY)
        listeners.onReadyToPlay()
    }

    override fun onFirstFrameReady() {
        listeners.onFirstFrameReady()
    }

    /**
     * Listeners are notified before the state is mapped, so getState() during their callback still
     * returns the previous state.
     */
    override fun onPlaybackStateChanged(playWhenReady: Boolean, newState: Int) {
        listeners.onPlaybackStateChanged(playWhenReady, newState)
        when (newState) {
            // playback ended
            Player.STATE_ENDED -> {
                // Clearing the intent means that if STATE_READY follows, it maps to READY unless
                // play() is called first.
                setState(RemoteVideoPlayer.PlayerState.PLAYBACK_COMPLETED)
                shouldBePlaying = false
            }
            // ready to play
            Player.STATE_READY -> {
                // For example, with state PREPARING and shouldBePlaying true, the result is
                // PLAYING. With state PLAYING or READY, it falls to READY. Other player states,
                // such as buffering, leave the state untouched.
                var newState = RemoteVideoPlayer.PlayerState.READY
                when (state) {
                    RemoteVideoPlayer.PlayerState.PREPARING -> {
                        if (shouldBePlaying) {
                            newState = RemoteVideoPlayer.PlayerState.PLAYING
                        }
                    }
                    RemoteVideoPlayer.PlayerState.PLAYBACK_COMPLETED -> {
                        if (shouldBePlaying) {
                            newState = RemoteVideoPlayer.PlayerState.PLAYING
                        }
                    }
                    else -> {
                    }
                }
                setState(newState)
            }
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        listeners.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
    }

    /**
     * shouldBePlaying is cleared only when the service reports onStopped.
     */
    override fun stop() {
        RemotePlayerUtils.stop(session)
    }

    /**
     * The intent is set before the call, so a STATE_READY from the service can map straight to
     * PLAYING.
     */
    override fun play() {
        shouldBePlaying = true
        RemotePlayerUtils.play(session)
    }

    override fun pause() {
        shouldBePlaying = false
        RemotePlayerUtils.pause(session)
    }

    override fun getDuration(): Long {
        return RemotePlayerUtils.duration(session)
    }

    override fun getPosition(): Long {
        return RemotePlayerUtils.position(session)
    }

    override fun seek(pos: Long) {
        RemotePlayerUtils.seek(session, pos)
    }

    override fun audioOn(audioOn: Boolean) {
        this.audioOn = audioOn
        RemotePlayerUtils.audioOn(session, audioOn)
    }

    /**
     * Answers from local intent without contacting the service.
     */
    override fun isPlaying(): Boolean = shouldBePlaying

    override fun getPlayWhenReady(): Boolean = RemotePlayerUtils.getPlayWhenReady(session)

    override fun getPlaybackState(): Int {
        return RemotePlayerUtils.getPlaybackState(session)
    }

    override fun setPlayWhenReady(b: Boolean) {
        return RemotePlayerUtils.setPlayWhenReady(session, b)
    }

    /**
     * The listener is cleared first, so surface events after release cannot prepare the session
     * again; registered listeners are kept.
     */
    fun release() {
        shouldBePlaying = false
        RemotePlayerUtils.release(session)
        textureView?.surfaceTextureListener = null
        textureView = null
    }

    override fun onDetachedFromPlaybackSession() {
        listeners.onDetachedFromPlaybackSession()
    }

    override fun getCurrentWindowIndex(): Int {
        return RemotePlayerUtils.getCurrentWindowIndex(session)
    }

    override fun getPreviousWindowIndex(): Int {
        return RemotePlayerUtils.getPreviousWindowIndex(session)
    }

    override fun getNextWindowIndex(): Int {
        return RemotePlayerUtils.getNextWindowIndex(session)
    }

    /**
     * Duplicates are detected with equals, so the same listener is added once.
     */
    fun addListener(listener: IVideoPlayerListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: IVideoPlayerListener) {
        listeners.remove(listener)
    }


    /**
     * Logs and assigns only on a real change, so repeating the same state is a no-op.
     */
    private fun setState(newState: PlayerState) {
        if (state != newState) {
            Log.d(
                "RemoteVideoPlayer",
                "Transition from $state to $newState"
            )
            state = newState
        }
    }

    fun getState(): PlayerState {
        return state
    }

    /**
     * Stays null until the service sends the first timeline.
     */
    internal var currentTimeline: IVideoTimeline? = null

    override fun onTimelineChanged(timeline: IVideoTimeline, reason: Int) {
        currentTimeline = timeline
        listeners.onTimelineChanged(timeline, reason)
    }

    fun getCurrentTimeline(): IVideoTimeline? {
        return currentTimeline
    }
}

/**
 * Each fan-out below iterates over a copy of the list, so a listener may add or remove listeners
 * during dispatch without a ConcurrentModificationException; listeners are called in the order
 * they were added.
 */
internal fun MutableList<IVideoPlayerListener>.onTimelineChanged(timeline: IVideoTimeline, reason: Int) {
    for (callback in this.toMutableList()) {
        callback.onTimelineChanged(timeline, reason)
    }
}

internal fun MutableList<IVideoPlayerListener>.onFirstFrameReady() {
    for (callback in this.toMutableList()) {
        callback.onFirstFrameReady()
    }
}

internal fun MutableList<IVideoPlayerListener>.onReadyToPlay() {
    for (callback in this.toMutableList()) {
        callback.onReadyToPlay()
    }
}

internal fun MutableList<IVideoPlayerListener>.onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
    for (callback in this.toMutableList()) {
        callback.onPlaybackStateChanged(playWhenReady, playbackState)
    }
}

internal fun MutableList<IVideoPlayerListener>.onVideoSizeChanged(
    width: Int,
    height: Int,
    rotation: Int,
    pixelRatio: Float
) {
    for (callback in this.toMutableList()) {
        callback.onVideoSizeChanged(width, height, rotation, pixelRatio)
    }
}

internal fun MutableList<IVideoPlayerListener>.onPaused() {
    for (callback in this.toMutableList()) {
        callback.onPaused()
    }
}

internal fun MutableList<IVideoPlayerListener>.onDetachedFromPlaybackSession() {
    for (callback in this.toMutableList()) {
        callback.onDetachedFromPlaybackSession()
    }
}

internal fun MutableList<IVideoPlayerListener>.onStopped() {
    for (callback in this.toMutableList()) {
        callback.onStopped()
    }
}

/**
 * The values pass through unchanged; RemoteVideoPlayer caches them before calling this.
 */
internal fun MutableList<IVideoPlayerListener>.onProgressChanged(
    currentPositionS: Long,
    bufferedPositionS: Long,
    durationS: Long
) {
    for (callback in this.toMutableList()) {
        callback.onProgressChanged(currentPositionS, bufferedPositionS, durationS)
    }
}

/**
 * Dispatch stops at the first listener that throws, because no exception is caught here.
 */
internal fun MutableList<IVideoPlayerListener>.onError(errorCode: Int, errorMessage: String) {
    for (callback in this.toMutableList()) {
        callback.onError(errorCode, errorMessage)
    }
}

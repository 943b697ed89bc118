package co.ixletro.services.video.client

import co.ixletro.services.video.IVideoTimeline

/**
 * Listeners are called in list order on the caller's thread; an exception thrown by one skips
 * every listener after it.
 */
internal fun MutableList<IVideoPlayerListener>.onTimelineChanged(timeline: IVideoTimeline, reason: Int) {
    // Iterates over a copy so a listener can add or remove listeners from inside its callback
    // without a ConcurrentModificationException; listeners added during dispatch are first called
    // on the next event.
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

internal fun MutableList<IVideoPlayerListener>.onProgressChanged(
    currentPositionS: Long,
    bufferedPositionS: Long,
    durationS: Long
) {
    for (callback in this.toMutableList()) {
        callback.onProgressChanged(currentPositionS, bufferedPositionS, durationS)
    }
}

internal fun MutableList<IVideoPlayerListener>.onError(errorCode: Int, errorMessage: String) {
    for (callback in this.toMutableList()) {
        callback.onError(errorCode, errorMessage)
    }
}

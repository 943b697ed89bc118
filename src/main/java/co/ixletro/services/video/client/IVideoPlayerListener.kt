/*
 * Declares the callbacks a video player sends to its client: readiness, pause, stop, state and
 * progress changes, timeline updates, errors, first frame, video size changes, and being detached
 * from a playback session.
 */
package co.ixletro.services.video.client

import co.ixletro.services.video.IVideoTimeline

interface IVideoPlayerListener {
    fun onReadyToPlay()
    fun onPaused()
    fun onStopped()
    fun onPlaybackStateChanged(playWhenReady: Boolean, newState: Int)
    fun onProgressChanged(progress: Long, bufferedPosition: Long, total: Long)
    fun onTimelineChanged(timeline: IVideoTimeline, reason: Int)
    fun onError(errorCode: Int, errorMessage: String)
    fun onFirstFrameReady()
    fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float)
    fun onDetachedFromPlaybackSession()
}

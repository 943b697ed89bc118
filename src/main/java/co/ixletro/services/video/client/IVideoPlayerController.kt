/*
 * Declares the controls a client uses to drive a video player: transport, seeking, position and
 * duration, window navigation, play-when-ready and audio on or off.
 */
package co.ixletro.services.video.client

interface IVideoPlayerController {
    fun isPlaying(): Boolean
    fun play()
    fun pause()
    fun stop()
    fun getPosition(): Long
    fun seek(pos : Long)
    fun getDuration(): Long
    fun getPlaybackState(): Int
    fun getCurrentWindowIndex(): Int
    fun getNextWindowIndex(): Int
    fun getPreviousWindowIndex(): Int
    fun setPlayWhenReady(b: Boolean)
    fun getPlayWhenReady(): Boolean
    fun audioOn(audioOn: Boolean)
}

/*
 * Binds the compact playback controls of a media-detail layout to a RemoteVideoPlayer. On attach
 * it registers itself as the player's listener and copies the player's duration, position, audio
 * and playing state. From then on, player callbacks move the time bar and the position and
 * duration texts, while scrubbing and the play and volume toggles are sent back to the player. The
 * flags isPlaying, playbackCompleted and isAudioOn are the local state that the toggles flip. Call
 * detach before dropping the controller so it unregisters and cancels any pending auto-hide.
 */
package co.ixletro.joyapp.fragments.controllers

import android.os.Handler
import android.view.View
import android.widget.TextView
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentMediaDetailBinding
import co.ixletro.services.video.IVideoTimeline
import co.ixletro.services.video.client.IVideoPlayerListener
import co.ixletro.services.video.client.RemoteVideoPlayer
import co.ixletro.views.JoyTextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.Locale

class FullscreenPlaybackController(val mBinding : FragmentMediaDetailBinding) : IVideoPlayerListener {

    enum class PlayerState {
        IDLE, READY, PLAYING, PAUSED;
    }

    /**
     * The player currently driven; it is null after detach, and every call on it goes through a
     * safe call.
     */
    internal var player : RemoteVideoPlayer? = null

    private var isAudioOn = false
    private var isPlaying = false
    /**
     * Set when the player reports STATE_ENDED; it is cleared on attach or when play is pressed
     * after the end.
     */
    private var playbackCompleted = false
    private var playbackPosition = 0L
    private var videoDuration = 0L

    /**
     * Every getStringForTime call shares this builder and the formatter that writes into it, so
     * 65000 ms becomes "1:05" with no new buffers.
     */
    private var formatBuilder = StringBuilder()
    private var formatter = Formatter(formatBuilder, Locale.getDefault())

    fun attach(newplayer: RemoteVideoPlayer){

        // Compared by identity, so attaching the same player again returns early and the listener
        // is never added twice.
        if(newplayer == this.player) return;

        // The old player must drop this listener first, or its callbacks would keep updating these
        // views.
        this.player?.removeListener(this)
        this.player = newplayer

        newplayer?.let {
            newplayer.addListener(this)

            playbackCompleted = false

            this.isAudioOn = it.audioOn

            videoDuration = it.getDuration()

            playbackPosition = it.getPosition()

            // Only the duration text is set here; the time bar's own duration is set later in
            // onFirstFrameReady.
            mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<TextView>(R.id.exo_duration).text = Util.getStringForTime(formatBuilder, formatter, videoDuration)

            this.isPlaying = it.isPlaying()

            updateVolumeState()
            updatePlaybackState()

            updateProgressState()
        }
    }

    private fun updateVolumeState(){
        this.player?.also {

        }
    }

    fun detach(){
        player?.removeListener(this)
        player = null
        mBinding.compactPlaybackControls.compactPlaybackControls.removeCallbacks(autohideRunnable)
    }

    private fun seekToPosition(position : Long){
        player?.seek(position)
    }

    private fun handlePlayButtonClick(){

        // The new value of the local flag decides between play and pause, whatever state the
        // player is actually in.
        isPlaying = !isPlaying

        if(isPlaying){

            // After the end, play would stay at the last frame, so it seeks to 0 first and clears
            // the flag.
            if(playbackCompleted){

                player?.seek(0)

                playbackCompleted = false

            }

            player?.play()

        }else{
            player?.pause()
        }

        updatePlaybackState()
    }

    private fun handleVolumeButtonClick(){

        // The new value is pushed to the player, so the flag and the player only stay in step if
        // every toggle goes through here.
        this.isAudioOn = !this.isAudioOn

        this.player?.audioOn(this.isAudioOn)

        updateVolumeState()

    }

    private fun updatePlaybackState(){

    }

    private fun updateProgressState(){
    }

    val seekBarChangedListener = object : TimeBar.OnScrubListener{
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            // Each move updates the position text and seeks right away, so the player follows the
            // thumb while it is dragged.
            mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<JoyTextView>(R.id.exo_position).text = Util.getStringForTime(formatBuilder, formatter, position)
            seekToPosition(position)
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
           // Playback pauses for the whole drag.
           player?.pause()
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            // Seeks to the final thumb position, then resumes playback even if it was paused
            // before the scrub began.
            seekToPosition(position)
            player?.play()
        }

    }

    /**
     * Kotlin runs initializers in textual order, so seekBarChangedListener must stay declared
     * above this block or a null listener would be registered.
     */
    init {
        mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(seekBarChangedListener)
    }

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructed this
     * controller.
     */
    private var uiHandler = Handler()

    override fun onProgressChanged(progress: Long, bufferedPosition: Long, total: Long) {

        // The bar and text are changed inside a post to uiHandler, not directly in the callback.
        uiHandler.post {
            mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<DefaultTimeBar>(R.id.exo_progress).setPosition(progress)
            mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<JoyTextView>(R.id.exo_position).text = Util.getStringForTime(formatBuilder, formatter, progress)
        }

    }

    override fun onTimelineChanged(timeline: IVideoTimeline, reason: Int) {

    }

    override fun onFirstFrameReady() {
        // Falls back to 0 when no player is attached, which empties the bar and shows a zero
        // duration.
        val duration = player?.getDuration() ?: 0L

        mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<DefaultTimeBar>(R.id.exo_progress).setDuration((duration))

        mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<TextView>(R.id.exo_duration).text = Util.getStringForTime(formatBuilder, formatter, duration)

    }

        override fun onReadyToPlay() {
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {

    }

    override fun onPaused() {

    }

    override fun onPlaybackStateChanged(playWhenReady: Boolean, newState: Int) {

        // Only the end state is handled; it stops the local playing flag so the next play press
        // restarts from zero.
        if(newState == Player.STATE_ENDED) {
            isPlaying = false
            playbackCompleted = true

            updatePlaybackState()
        }

    }

    override fun onDetachedFromPlaybackSession() {


    }

    override fun onStopped() {

    }

    override fun onError(errorCode: Int, errorMessage: String) {

    }

    /**
     * Fades the controls out by calling setControlsVisibility with INVISIBLE.
     */
    val autohideRunnable = Runnable { setControlsVisibility(View.INVISIBLE, true) }

    fun setControlsVisibility(newVisibility : Int, animate : Boolean){
        // Nothing happens unless visibility actually changes, so repeated calls with the same
        // value are ignored.
        if(newVisibility == View.VISIBLE && mBinding.compactPlaybackControls.compactPlaybackControls.visibility != View.VISIBLE){
            if(animate){
                mBinding.compactPlaybackControls.compactPlaybackControls.clearAnimation()
                mBinding.compactPlaybackControls.compactPlaybackControls.animate()
                    .withStartAction { mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.VISIBLE }
                    .withEndAction {  }
                    .alpha(1.0f)
                    .start()
            }else{
                // Alpha is reset because an earlier fade-out leaves it at 0, which would keep the
                // controls invisible.
                mBinding.compactPlaybackControls.compactPlaybackControls.alpha = 1.0f
                mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.VISIBLE
            }
        }else if(newVisibility == View.INVISIBLE && mBinding.compactPlaybackControls.compactPlaybackControls.visibility != View.INVISIBLE){
            if(animate){
                mBinding.compactPlaybackControls.compactPlaybackControls.clearAnimation()
                mBinding.compactPlaybackControls.compactPlaybackControls.animate()
                    .withStartAction { mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.VISIBLE }
                    .withEndAction { mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.INVISIBLE }
                    .alpha(0.0f)
                    .start()
            }else{
                mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.INVISIBLE
            }
        }
    }

    private fun startAutoHideTimer(){
        // Cancelling first keeps at most one pending hide, so each call restarts the 5000 ms
        // countdown.
        mBinding.compactPlaybackControls.compactPlaybackControls.removeCallbacks(autohideRunnable)
        mBinding.compactPlaybackControls.compactPlaybackControls.postDelayed(autohideRunnable, 5000)
    }

    /**
     * Sets the bar's duration and position to 0 and formats both texts from 0, giving "0:00".
     */
    fun resetUiState() {
        mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<DefaultTimeBar>(R.id.exo_progress).setDuration((0))
        mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<DefaultTimeBar>(R.id.exo_progress).setPosition((0))
        mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<TextView>(R.id.exo_duration).text = Util.getStringForTime(formatBuilder, formatter, 0)
        mBinding.compactPlaybackControls.compactPlaybackControls.findViewById<JoyTextView>(R.id.exo_position).text = Util.getStringForTime(formatBuilder, formatter, 0)
    }
}

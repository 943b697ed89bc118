/*
 * Wraps one ExoPlayer instance for a single playback session and forwards its events, tagged with
 * the session id, to a Listener. Playback is set up with preparePlayback (which goes through
 * prepareSource and buildMediaSource) and then driven by start, pause, stop and seek. While
 * playWhenReady is true, a Runnable on mHandler keeps calling computeProgressReport, which reports
 * progress and schedules its own next run. Readers on other threads get duration, position and
 * window data through getters that post a read to mHandler and wait up to 10 ms. The posted task
 * writes into the atomic mSafe* fields, which the getter then returns.
 */
package co.ixletro.services.video.server

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.Surface
import co.ixletro.commons.R
import co.ixletro.services.video.RemoteWindow
import co.ixletro.services.video.VideoUtils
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
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class VideoPlayer(val context:Context,val session:Long)
    :   VideoListener,
        Player.EventListener {
    /**
     * Created in init and never reassigned here; release() frees the player but leaves this
     * reference set.
     */
    internal var mVideoPlayer: SimpleExoPlayer? = null
    /**
     * Becomes true on the first onVideoSizeChanged; until then duration returns -1 and position
     * returns 0 without touching the player.
     */
    internal var mIsPlayerInitialised:Boolean = false
    internal var mIsSupposedToBePlaying:Boolean = false
    internal var mListener: Listener? = null
    internal var mMultiWindowTimeBar = false
        private set

    /**
     * Only writes made through this property update the field; audioOn and preparePlayback set the
     * player volume directly, so the two can differ.
     */
    var volume: Float = 0.0f
        set(value){
            mVideoPlayer?.volume = value
            field = value
        }


    /**
     * These atomics are cached copies written on the handler thread (or by
     * internalSetPlayWhenReady) so any thread can read the last known value without touching the
     * player.
     */
    internal val mSafePlayWhenReady = AtomicBoolean()
    internal val mSafePlaybackState = AtomicInteger(Player.STATE_IDLE)
    internal val mSafeCurrentWindowIndex = AtomicInteger(C.INDEX_UNSET)
    internal val mSafeNextWindowIndex = AtomicInteger(C.INDEX_UNSET)
    internal val mSafeDuration = AtomicLong(-1L)
    internal val mSafePosition = AtomicLong(-1L)
    internal val mSafePreviousWindowIndex = AtomicInteger(C.INDEX_UNSET)
    /**
     * Shared scratch objects; getWindow overwrites mSafeWindow on every call.
     */
    internal val mSafeWindow = Timeline.Window()
    internal val mSafePeriod = Timeline.Period()

    private lateinit var mHandler: Handler

    /**
     * initGlobals must run before buildMediaSource, which throws if the shared factory is still
     * null.
     */
    init {
        initGlobals(context)
        mVideoPlayer = ExoPlayerFactory.newSimpleInstance(context)
        mVideoPlayer?.addVideoListener(this)
        mVideoPlayer?.addListener(this)
        mVideoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
        // Handler() binds to the looper of the constructing thread, so every posted read and
        // progress callback runs on that thread.
        mHandler = Handler()
    }

    val duration:Long
        get(){
            if(mVideoPlayer == null ||
                    !mIsPlayerInitialised){
                return -1L
            }

            // If the posted read has not run within 10 ms, await simply returns and the value
            // cached by an earlier read is returned. Called on the handler's own thread, the task
            // cannot run before the wait ends.
            val waitLock = CountDownLatch(1)

            mHandler.post { mSafeDuration.set(mVideoPlayer?.duration ?: -1L);waitLock.countDown() }

            try{
                waitLock.await(10,TimeUnit.MILLISECONDS)
            }catch(e:InterruptedException){
                Log.e(TAG,"Timeout in getDuration()")
                mSafeDuration.set(-1L)
            }

            return mSafeDuration.get()
        }

    val position:Long
        get(){
            if(mVideoPlayer == null ||
                    !mIsPlayerInitialised){
                return 0L
            }

            val waitLock = CountDownLatch(1)

            mHandler.post{ mSafePosition.set(mVideoPlayer?.currentPosition ?: 0L); waitLock.countDown()}

            try{
                waitLock.await(10,TimeUnit.MILLISECONDS)
            }catch(e:InterruptedException){
                Log.e(TAG,"Timeout in getPosition()")
                mSafePosition.set(0L)
            }

            return mSafePosition.get()
        }

    /**
     * Unlike play(), this marks the player as supposed to be playing.
     */
    fun start(){
        startProgressTracking()

        internalSetPlayWhenReady(true)
        mIsSupposedToBePlaying = true
    }

    /**
     * Keeps the player flag and its thread-readable copy in step; getPlayWhenReady reads only the
     * copy.
     */
    private fun internalSetPlayWhenReady(playWhenReady:Boolean){
        mVideoPlayer?.playWhenReady = playWhenReady
        mSafePlayWhenReady.set(playWhenReady)
    }

    fun getPlayWhenReady():Boolean = mSafePlayWhenReady.get()

    fun play(){
        startProgressTracking()

        internalSetPlayWhenReady(true)
        mIsSupposedToBePlaying = false
    }

    fun stop(){
        stopProgressTracking()

        internalSetPlayWhenReady(false)
        // Moves back to the start of the current window, so a later start() plays from the
        // beginning rather than from where it stopped.
        mVideoPlayer?.seekToDefaultPosition()
        mIsSupposedToBePlaying = false
    }

    /**
     * Progress tracking is cancelled before the player is released so the callback cannot run
     * against a released player.
     */
    fun release(){
        mIsSupposedToBePlaying = false

        stopProgressTracking()

        mVideoPlayer?.removeVideoListener(this)
        mVideoPlayer?.removeListener(this)
        mVideoPlayer?.release()
    }

    fun pause(){
        stopProgressTracking()

        internalSetPlayWhenReady(false)
        mIsSupposedToBePlaying = false
    }

    fun seek(whereTo:Long){
        mVideoPlayer?.seekTo(whereTo)
    }

    //----------VideoListener
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    /**
     * The first size report is what marks the player initialised for the duration and position
     * getters.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        mListener?.onVideoSizeChanged(session,width,height,unappliedRotationDegrees,pixelWidthHeightRatio)

        mIsPlayerInitialised = true
    }

    override fun onRenderedFirstFrame() {
        mListener?.onFirstFrameReady(session)
    }

//---------------EventListener

override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

}

override fun onSeekProcessed() {

}

override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

}


override fun onLoadingChanged(isLoading: Boolean) {

}

override fun onPlayerError(error: ExoPlaybackException) {
    mListener?.onPlaybackError(session,error)
}

override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    mListener?.onTimelineChanged(session, timeline,reason)
}

override fun onRepeatModeChanged(repeatMode: Int) {

}

override fun onPositionDiscontinuity(reason: Int) {

}

/**
 * The state is cached before the listener is told, so getPlaybackState already reflects the change
 * inside the listener callback.
 */
override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    mSafePlaybackState.set(playbackState)

    Log.d(TAG,"onPlaybackStateChanged() to ${VideoUtils.stateToStringState(playbackState)} for session $session")

    mListener?.onPlaybackStateChanged(session, playWhenReady, playbackState)

    // On end a final report is sent with position, buffered position and duration all equal; for
    // example, a 90,000 ms clip reports (90,000, 90,000, 90,000), or -1 for all three if no size
    // was ever reported.
    if(playbackState == Player.STATE_ENDED){
        val endDuration = if (mVideoPlayer == null || !mIsPlayerInitialised) -1L else (mVideoPlayer?.duration ?: -1L)
        mSafeDuration.set(endDuration)

        mListener?.onPlaybackProgress(session, endDuration,endDuration,endDuration)
    }

    // After ENDED with playWhenReady still true, tracking is restarted, but computeProgressReport
    // neither reports nor reschedules in the ENDED state.
    if (playWhenReady)
        startProgressTracking()
    else
        stopProgressTracking()
}

override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

}

fun preparePlayback(sourceURI: Uri?, renderingSurface: Surface?, playWhenReady: Boolean, audioOn: Boolean) {
    // A null URI throws here before the player is touched.
    prepareSource(sourceURI!!)

    mVideoPlayer?.setVideoSurface(renderingSurface)
    mVideoPlayer?.volume = if (audioOn){1.0f} else {0.0f}

    // Set last, after prepare and surface, so playback starts only once source and output are in
    // place.
    internalSetPlayWhenReady(playWhenReady)
}

fun prepareSource(sourceUri: Uri) {
    val mediaSource = buildMediaSource(sourceUri)
    mVideoPlayer?.prepare(mediaSource)
}

private fun buildMediaSource(sourceUri: Uri): MediaSource {
    val factory = dataSourceFactory ?: throw IllegalStateException("DatasourceFactory was not initialized")

    // The type comes from the URI, mainly from its extension: a path ending in .mpd gives DASH,
    // .m3u8 gives HLS, .ism gives SmoothStreaming, and unrecognised ones fall to TYPE_OTHER and
    // progressive loading.
    when (val type = Util.inferContentType(sourceUri)) {
        C.TYPE_DASH -> return DashMediaSource.Factory(factory).createMediaSource(sourceUri)
        C.TYPE_SS -> return SsMediaSource.Factory(factory).createMediaSource(sourceUri)
        C.TYPE_HLS -> return HlsMediaSource.Factory(factory).createMediaSource(sourceUri)
        C.TYPE_OTHER -> return ProgressiveMediaSource.Factory(factory).createMediaSource(sourceUri)
        else -> throw IllegalStateException("Unsupported type: $type")
    }
}

fun audioOn(audioOn: Boolean) {
    mVideoPlayer?.volume = if (audioOn){1.0f} else {0.0f}
}

/**
 * The current state is re-sent so the listener can refresh its view for the new surface even
 * though the state itself has not changed.
 */
fun switchToSurface(newRenderingSurface: Surface?) {
    mVideoPlayer?.setVideoSurface(newRenderingSurface)

    if (mVideoPlayer != null && mListener != null)
        mListener?.onPlaybackStateChanged(session, mVideoPlayer!!.playWhenReady, mVideoPlayer!!.playbackState)
}

/**
 * Removing first keeps at most one pending callback, so repeated calls do not stack reports; the
 * first one comes 300 ms later.
 */
fun startProgressTracking() {
    mHandler.removeCallbacks(progressReportingCallback)
    mHandler.postDelayed(progressReportingCallback,300)
}

internal val period = Timeline.Period()
internal val window = Timeline.Window()
/**
 * Grown on demand by computeProgressReport and never shrunk, so entries past the last filled index
 * can hold values from an earlier pass.
 */
private var adGroupTimesMs: LongArray = LongArray(0)
private var playedAdGroups: BooleanArray = BooleanArray(0)
private var extraAdGroupTimesMs: LongArray = LongArray(0)
private var extraPlayedAdGroups: BooleanArray = BooleanArray(0)

val progressReportingCallback = object:Runnable{
    override fun run() {
        if(mVideoPlayer!=null){
            computeProgressReport()
        }
    }
}

// Sums up the timeline windows and ad groups, reports position, buffered position and duration,
// then schedules the next report based on the playback speed.
fun computeProgressReport(){
    // Position and buffered position are in milliseconds from the start of the first summed
    // window, not of the current one.
    val durationMs: Long
    val currentPosition: Long
    val bufferedPosition: Long

    if(mVideoPlayer!=null){
        var durationUs = 0L
        var currentWindowTimeUs = 0L
        val currentTimeline = mVideoPlayer!!.currentTimeline
        if (currentTimeline != null && !currentTimeline.isEmpty()) {
            val currentWindowIndex = mVideoPlayer!!.currentWindowIndex
            // With mMultiWindowTimeBar false only the current window is summed, so
            // currentWindowTimeUs stays 0 and positions are the player's own; with it true, each
            // earlier window's duration is added as an offset.
            val minWindowIndex = if (mMultiWindowTimeBar) 0 else currentWindowIndex
            val maxWindowIndex = if (mMultiWindowTimeBar)
                currentTimeline.windowCount - 1
            else
                currentWindowIndex
            var groupIndex = 0
            var i = minWindowIndex
            while (i <= maxWindowIndex) {
                // The offset is captured before this window's duration is added. For example,
                // windows of 10 s and 20 s with the second current give an offset of 10,000,000
                // us, that is 10,000 ms.
                if (i == currentWindowIndex)
                    currentWindowTimeUs = durationUs

                currentTimeline.getWindow(i,window)
                // A window with unknown duration (such as a live stream) ends the sum; with a
                // single window this leaves the duration at 0.
                if (window.durationUs == C.TIME_UNSET) {
                    Assertions.checkState(!mMultiWindowTimeBar)
                    break
                }

                for (j in window.firstPeriodIndex..window.lastPeriodIndex) {
                    currentTimeline.getPeriod(j, period)
                    val periodAdGroupCount = period.adGroupCount
                    for (adGroupIndex in 0 until periodAdGroupCount) {
                        var timeUs = period.getAdGroupTimeUs(adGroupIndex)
                        // An end-of-source ad is placed at the period's end, and skipped if that
                        // end is unknown.
                        if (timeUs == C.TIME_END_OF_SOURCE) {
                            if (period.durationUs == C.TIME_UNSET) {
                                continue;
                            }
                            timeUs = period.durationUs;
                        }

                        // Ad times are relative to the period; adding the period's offset puts
                        // them on the window's clock, and only those inside the window are kept.
                        timeUs += period.positionInWindowUs
                        if (timeUs >= 0 && timeUs <= window.durationUs) {
                            if (groupIndex == adGroupTimesMs.size) {
                                // Capacity doubles, 0 to 1, 2, 4 and so on, keeping both arrays
                                // the same length.
                                val newLength = if (adGroupTimesMs.size == 0) 1 else adGroupTimesMs.size * 2
                                adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, newLength);
                                playedAdGroups = Arrays.copyOf(playedAdGroups, newLength);
                            }
                            adGroupTimesMs[groupIndex] = C.usToMs(durationUs + timeUs);
                            playedAdGroups[groupIndex] = period.hasPlayedAdGroup(adGroupIndex);
                            groupIndex++;
                        }
                    }
                }
                durationUs += window.durationUs
                i++
            }
        }
        durationMs = C.usToMs(durationUs)
        val currentWindowTimeMs = C.usToMs(currentWindowTimeUs)

        // During an ad the content position is reported, and buffered position is set equal to it.
        if(mVideoPlayer!!.isPlayingAd){
            currentPosition = currentWindowTimeMs + mVideoPlayer!!.contentPosition
            bufferedPosition = currentPosition
        }else{
            currentPosition = mVideoPlayer!!.currentPosition + currentWindowTimeMs
            bufferedPosition = currentWindowTimeMs + mVideoPlayer!!.bufferedPosition
        }
    }else{
        currentPosition = 0L
        bufferedPosition = 0L
        durationMs = 0L
    }


    // Cleared before deciding, so the chain stops by itself once the state is IDLE or ENDED, and
    // no report is sent in those states.
    mHandler.removeCallbacks(progressReportingCallback)

    val playbackState = mVideoPlayer?.playbackState ?: Player.STATE_IDLE

    if(playbackState != Player.STATE_IDLE &&
            playbackState != Player.STATE_ENDED){
        // 1 s is kept when paused, buffering, or at speeds up to 0.1x.
        var delayMs = 1_000L
        if(mVideoPlayer!!.playWhenReady &&
            playbackState == Player.STATE_READY){
            val playbackSpeed = mVideoPlayer!!.playbackParameters.speed

            if(!(playbackSpeed <= 0.1f)){
                if(playbackSpeed <= 5.0f){
                    // The delay aims at the next whole media-time tick. At 1.0x with position
                    // 12,345 ms the tick is 1,000 ms and the delay is 1,000 - 345 = 655 ms. At
                    // 0.5x, round(2) = 2 gives a 500 ms tick.
                    val mediaTimeDelayMs = 1_000L / Math.max(1, Math.round(1 / playbackSpeed))
                    var mediaTimeUpdatePeriodMs = mediaTimeDelayMs - (currentPosition % mediaTimeDelayMs)
                    // A tick that would be under a fifth of the interval away is pushed one
                    // interval further, avoiding two reports in quick succession; at 1.0x and
                    // position 12,900 ms the delay becomes 100 + 1,000 = 1,100 ms.
                    if(mediaTimeUpdatePeriodMs < mediaTimeDelayMs / 5)
                        mediaTimeUpdatePeriodMs += mediaTimeDelayMs;

                    // Media time is converted to wall time; at 2.0x, round(0.5) = 1 gives a 1,000
                    // ms tick, so a 655 ms remainder waits 327 ms.
                    delayMs = if(playbackSpeed == 1.0f) mediaTimeUpdatePeriodMs else (mediaTimeUpdatePeriodMs / playbackSpeed).toLong();
                }else{
                    // Above 5x a fixed 200 ms is used instead.
                    delayMs = 200L
                }
            }
        }

        mListener?.onPlaybackProgress(session, currentPosition, bufferedPosition, durationMs)

        mHandler.postDelayed(progressReportingCallback, delayMs)
    }
}

fun stopProgressTracking() {
    mHandler.removeCallbacks(progressReportingCallback)
}

/**
 * Returns the state cached by onPlayerStateChanged, readable from any thread without a handler
 * round trip.
 */
fun getPlaybackState():Int = mSafePlaybackState.get()

fun getCurrentWindowIndex(): Int {
    val waitLock = CountDownLatch(1)

    // A missing player stores -1.
    mHandler.post { mSafeCurrentWindowIndex.set(mVideoPlayer?.currentWindowIndex ?: -1);waitLock.countDown()}

    try{
        waitLock.await(10,TimeUnit.MILLISECONDS)

        return mSafeCurrentWindowIndex.get()
    }catch(e:InterruptedException){
        Log.e(TAG,"Timeout in getCurrentWindowIndex()")
        return -1
    }
}

fun getNextWindowIndex(): Int {
    val waitLock = CountDownLatch(1)

    mHandler.post { mSafeNextWindowIndex.set(mVideoPlayer?.nextWindowIndex ?: -1);waitLock.countDown()}

    try{
        waitLock.await(10,TimeUnit.MILLISECONDS)

        return mSafeNextWindowIndex.get()
    }catch(e:InterruptedException){
        Log.e(TAG,"Timeout in getNextWindowIndex()")
        return -1
    }
}

/**
 * The window is written into the shared mSafeWindow. If there is no timeline, or the wait ends
 * before the task runs, the RemoteWindow is built from whatever that object last held.
 */
fun getWindow(index: Int): RemoteWindow? {
    val waitLock = CountDownLatch(1)

    mHandler.post {
        mVideoPlayer?.currentTimeline?.getWindow(index, mSafeWindow)
        waitLock.countDown()
    }

    return try {
        waitLock.await(10,TimeUnit.MILLISECONDS)
        RemoteWindow(mSafeWindow, session)
    } catch (e:InterruptedException) {
        Log.e(TAG,"Timeout in getWindow()")
        null
    }

}

fun getPreviousWindowIndex(): Int {
    val waitLock = CountDownLatch(1)

    mHandler.post {
        if (mVideoPlayer != null) {
            val currentWindowIndex = mVideoPlayer!!.currentWindowIndex

            // The lookup uses repeat off and no shuffle, so at the first window the timeline gives
            // C.INDEX_UNSET. With no player the cached value is left as it was.
            mSafePreviousWindowIndex.set(mVideoPlayer?.currentTimeline?.getPreviousWindowIndex(currentWindowIndex, Player.REPEAT_MODE_OFF, false) ?: 0)
        }

        waitLock.countDown()
    }

    try{
        waitLock.await(10,TimeUnit.MILLISECONDS)

        return mSafePreviousWindowIndex.get()
    }catch(e:InterruptedException){
        Log.e(TAG,"Timeout in getPreviousWindowIndex()")
        return -1
    }
}

/**
 * Unlike internalSetPlayWhenReady, this also records the intent in mIsSupposedToBePlaying.
 */
fun setPlayWhenReady(playWhenReady: Boolean) {
    internalSetPlayWhenReady(playWhenReady)
    mIsSupposedToBePlaying = playWhenReady

    Log.d(TAG,"playWhenReady set to $playWhenReady")
}

/**
 * Each callback carries the session id so one receiver can tell several players apart.
 */
interface Listener{
    fun onVideoSizeChanged(session:Long, width:Int, height:Int, unappliedRotationDegrees:Int,pixelWidthHeightRatio:Float)
    fun onFirstFrameReady(session:Long)
    fun onPlaybackError(session:Long, error:ExoPlaybackException)
    fun onTimelineChanged(session: Long, timeline: Timeline,reason:Int)
    fun onPlaybackProgress(session:Long, currentPosition: Long, bufferedPosition: Long, duration:Long)
    fun onPlaybackStateChanged(session: Long,playWhenReady: Boolean,newState: Int)
}

companion object{
    val TAG = "VideoPlayer"

    /**
     * Shared by all instances; created once, from whichever context first reaches initGlobals.
     */
    var dataSourceFactory : DataSource.Factory? = null

    fun initGlobals(context:Context){
        if( dataSourceFactory == null)
            // The user agent is built from the app_name string resource of the given context.
            dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))
    }

}

}

/*
 * Runs video playback sessions for clients in other processes through an AIDL binder, with one
 * VideoPlayer per session id held by VideoPlayerManager. Client commands enter through
 * ServiceStub: state-changing calls are posted to the main looper, and queries run directly on the
 * calling binder thread. Player events come back through the VideoPlayer.Listener overrides and
 * are broadcast to every client registered in mCallbacks. The callback list exists only after the
 * first onBind, and onDestroy detaches and releases every player still held by the manager.
 */
package co.ixletro.services.video.server

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import co.ixletro.services.video.IVideoPlaybackClient
import co.ixletro.services.video.IVideoPlaybackService
import co.ixletro.services.video.RemoteTimeline
import co.ixletro.services.video.RemoteWindow
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import java.lang.ref.WeakReference

/**
 * Acts both as the bound service and as the listener that each VideoPlayer reports to, so one
 * instance routes commands down to players and events up to clients.
 */
class VideoPlayerService : Service(), VideoPlayer.Listener {

    /**
     * Bound to the main looper, so posted commands run one at a time on the main thread in the
     * order they were posted.
     */
    private lateinit var mainServiceHandler: Handler

    private lateinit var playersManager: VideoPlayerManager
    /**
     * Stays null until the first onBind, so before that every broadcast method skips its loop and
     * sends nothing.
     */
    private var mCallbacks: RemoteCallbackList<IVideoPlaybackClient>? = null

    /**
     * A single stub is created with the service and returned to every bind.
     */
    private val mBinder = ServiceStub(this)

    override fun onBind(intent: Intent?): IBinder? {
        // Created once and reused on later binds, so callbacks registered by earlier clients are
        // kept.
        if (mCallbacks == null) {
            mCallbacks = RemoteCallbackList()
        }
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        mainServiceHandler = Handler(Looper.getMainLooper())
        playersManager = VideoPlayerManager()
        Log.i(TAG, "VideoPlayerService created")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each player has its listener cleared before release(), so anything it reports while
        // releasing is not forwarded to clients that are no longer served.
        playersManager.shutdown().forEach {
            it.apply {
                mListener = null
                release()
            }
        }
        Log.w(TAG, "VideoPlayerService destroyed")
    }

    companion object {
        val TAG = "VideoPlayerService"
    }

    /**
     * Holds the service only weakly, so a stub that clients still reference does not keep a
     * destroyed service alive; once the reference is cleared, most calls throw RemoteException to
     * the caller.
     */
    class ServiceStub(service: VideoPlayerService) : IVideoPlaybackService.Stub() {
        private val _service: WeakReference<VideoPlayerService> = WeakReference(service)
        override fun registerCallback(callback: IVideoPlaybackClient?) {
            Log.d(TAG, "Registering callback for RemotePlayerManager")
            // The callback is registered only when the service is still alive and has already been
            // bound.
            _service.get()?.mCallbacks?.register(callback)
        }

        override fun unregisterCallback(callback: IVideoPlaybackClient?) {
            Log.d(TAG, "Unregistering callback for RemotePlayerManager")
            _service.get()?.mCallbacks?.unregister(callback)
        }

        override fun preparePlayer(
            session: Long,
            sourceURI: Uri?,
            renderingSurface: Surface?,
            playWhenReady: Boolean,
            audioOn: Boolean
        ) {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing preparePlayback()")
            // Post returns at once, so the client's call completes before the player has actually
            // been prepared.
            service.mainServiceHandler.post {
                service.preparePlayer(session, sourceURI, renderingSurface, playWhenReady, audioOn)
            }
        }

        override fun audioOn(session: Long, audioOn: Boolean) {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing preparePlayback()")
            service.mainServiceHandler.post {
                service.audioOn(session, audioOn)
            }
        }

        override fun setPlayWhenReady(session: Long, playWhenReady: Boolean) {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing setPlayWhenReady()")
            service.mainServiceHandler.post {
                service.setPlayWhenReady(session, playWhenReady)
            }
        }

        /**
         * Queries are answered on the binder thread without posting. A query made right after a
         * posted command may therefore still see the state from before that command.
         */
        override fun getPlayWhenReady(session: Long): Boolean {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing getPlayWhenReady()")
            return service.getPlayWhenReady(session)
        }

        override fun getPlaybackState(session: Long): Int {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing getPlaybackState()")
            return service.getPlaybackState(session)
        }

        override fun getDuration(session: Long): Long {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing getDuration()")
            return service.getDuration(session)
        }

        override fun getPosition(session: Long): Long {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing getPosition()")
            return service.getPosition(session)
        }

        override fun isPlaying(session: Long): Boolean {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing isPlaying()")
            // Playing means both a play request and a ready player. For example, playWhenReady
            // true while buffering gives false, and a ready player with playWhenReady false also
            // gives false.
            return service.getPlayWhenReady(session) && service.getPlaybackState(session) == Player.STATE_READY
        }

        override fun getCurrentWindowIndex(session: Long): Int {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing getCurrentWindowIndex()")
            return service.getCurrentWindowIndex(session)
        }

        override fun getNextWindowIndex(session: Long): Int {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing getNextWindowIndex()")
            return service.getNextWindowIndex(session)
        }

        override fun getPreviousWindowIndex(session: Long): Int {
            val service =
                _service.get() ?: throw RemoteException("Service died unexpectedly while executing getPreviousWindowIndex()")
            return service.getPreviousWindowIndex(session)
        }

        override fun stop(session: Long) {
            val service = _service.get() ?: throw RemoteException("Service died unexpectedly while executing stop()")
            service.mainServiceHandler.post {
                service.stop(session)
            }
        }

        override fun play(session: Long) {
            val service = _service.get()
            if (service != null) {
                service.mainServiceHandler.post {
                    service.play(session)
                }
            } else {
                throw RemoteException("Service died unexpectedly while executing play()")
            }
        }

        override fun switchToSurface(session: Long, newRenderingSurface: Surface?) {
            val service = _service.get()
            if (service != null) {
                service.mainServiceHandler.post {
                    service.switchToSurface(session, newRenderingSurface)
                }
            } else {
                throw RemoteException("Service died unexpectedly while executing play()")
            }
        }

        override fun pause(session: Long) {
            val service = _service.get()
            if (service != null) {
                service.mainServiceHandler.post {
                    service.pause(session)
                }
            } else {
                throw RemoteException("Service died unexpectedly while executing pause()")
            }
        }

        /**
         * Unlike the other calls, this one returns null instead of throwing when the service is
         * gone.
         */
        override fun getWindow(session: Long, index: Int): RemoteWindow? {
            return _service.get()?.getWindow(session, index)
        }

        override fun seek(session: Long, pos: Long) {
            val service = _service.get()
            if (service != null) {
                service.mainServiceHandler.post { service.seek(session, pos) }
            } else {
                throw RemoteException("Service died unexpectedly while executing seek()")
            }
        }

        override fun release(session: Long) {
            // Release does nothing and throws nothing once the service is gone.
            _service.get()?.let {
                it.mainServiceHandler.post { it.release(session) }
            }
        }

    }

    /**
     * Each beginBroadcast here and in the listener methods below is paired with finishBroadcast. A
     * RemoteException from one client is logged and skipped, so the other clients still get the
     * event.
     */
    private fun dispatchPlayerReleased(session: Long) {
        mCallbacks?.let {
            val count = it.beginBroadcast()
            for (i in 0 until count) {
                try {
                    it.getBroadcastItem(i).onReleased(session)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to dispatch onReleased() callback: ", e)
                }
            }
            it.finishBroadcast()
        }
    }

    internal fun preparePlayer(
        session: Long,
        sourceURI: Uri?,
        renderingSurface: Surface?,
        playWhenReady: Boolean,
        audioOn: Boolean
    ) {
        synchronized(this) {
            Log.d(TAG, "Preparing video playback session $session")
            // A second prepare for an existing session is ignored, so it cannot replace the
            // source, surface or flags of a running player. The check and the add are done under
            // the service lock.
            if (playersManager.getPlayerBySession(session) == null) {
                val newPlayer = VideoPlayer(this, session)
                // The listener is set and the player is registered before preparation starts, so
                // events raised during preparation reach clients, and commands looking up the
                // session find it.
                newPlayer.mListener = this
                playersManager.addPlayerSession(session, newPlayer)
                newPlayer.preparePlayback(sourceURI, renderingSurface, playWhenReady, audioOn)
            }
        }
    }

    internal fun setPlayWhenReady(session: Long, playWhenReady: Boolean) {
        playersManager.getPlayerBySession(session)?.let { it.setPlayWhenReady(playWhenReady) }
    }

    fun getPlayWhenReady(session: Long): Boolean {
        // An unknown session reads as not wanting to play.
        return playersManager.getPlayerBySession(session)?.getPlayWhenReady() ?: false
    }

    fun getPlaybackState(session: Long): Int {
        // An unknown session reports STATE_IDLE, the same as a player that has nothing prepared.
        return playersManager.getPlayerBySession(session)?.getPlaybackState() ?: Player.STATE_IDLE
    }

    internal fun release(session: Long) {
        // The session is removed from the manager before its player is released, so later lookups
        // no longer find a player that is being torn down.
        val player = playersManager.removePlayerSession(session)
        player?.let {
            it.mListener = null
            player.release()
            // onReleased is sent only when the session existed, so releasing an unknown or already
            // released id notifies no one.
            dispatchPlayerReleased(session)
        }
    }

    fun stop(session: Long) {
        synchronized(this) {
            playersManager.getPlayerBySession(session)?.stop()
        }
    }

    fun play(session: Long) {
        synchronized(this) {
            Log.d(TAG, "Set play() on video playback session $session")
            playersManager.getPlayerBySession(session)?.play()
        }
    }

    fun pause(session: Long) {
        synchronized(this) {
            playersManager.getPlayerBySession(session)?.pause()
        }
    }

    fun seek(session: Long, pos: Long) {
        synchronized(this) {
            playersManager.getPlayerBySession(session)?.let {
                // Seeks sent before the player is initialised are dropped, not queued.
                if (!it.mIsPlayerInitialised) {
                    return
                }
                if (pos >= 0 && pos > it.duration) {
                    it.duration
                }
                it.seek(pos)
            }
        }
    }

    internal fun switchToSurface(
        session: Long,
        newRenderingSurface: Surface?
    ) {
        playersManager.getPlayerBySession(session)?.switchToSurface(newRenderingSurface)
    }

    internal fun audioOn(session: Long, audioOn: Boolean) {
        playersManager.getPlayerBySession(session)?.audioOn(audioOn)
    }

    fun getDuration(session: Long): Long {
        synchronized(this) {
            playersManager.getPlayerBySession(session)?.let {
                // Returns -1 both for an unknown session and for a player that is not yet
                // initialised, so a caller cannot tell the two apart.
                return if (!it.mIsPlayerInitialised) {
                    -1
                } else it.duration
            }
            return -1
        }
    }

    fun getPosition(session: Long): Long {
        synchronized(this) {
            playersManager.getPlayerBySession(session)?.let {
                if (!it.mIsPlayerInitialised) {
                    // Position reads as 0 until the player is initialised, and also for an unknown
                    // session.
                    return 0
                }
                return it.position
            }
            return 0
        }
    }

    private fun getCurrentWindowIndex(session: Long): Int {
        // Returns -1 when the session is unknown; otherwise the value comes straight from the
        // player.
        var retCount = -1
        playersManager.getPlayerBySession(session)?.let {
            retCount = it.getCurrentWindowIndex()
        }
        return retCount
    }

    private fun getNextWindowIndex(session: Long): Int {
        var retCount = -1
        playersManager.getPlayerBySession(session)?.let {
            retCount = it.getNextWindowIndex()
        }
        return retCount
    }

    private fun getPreviousWindowIndex(session: Long): Int {
        var retCount = -1
        playersManager.getPlayerBySession(session)?.let {
            retCount = it.getPreviousWindowIndex()
        }
        return retCount
    }

    private fun getWindow(session: Long, index: Int): RemoteWindow? {
        // Stays null when the session is unknown, so clients get null rather than an error.
        var retWindow: RemoteWindow? = null
        playersManager.getPlayerBySession(session)?.let {
            retWindow = it.getWindow(index)
        }
        return retWindow
    }

    override fun onPlaybackError(session: Long, error: ExoPlaybackException) {
        // Errors are broadcast to every registered client, not only to the client that prepared
        // this session; clients must filter by the session id.
        mCallbacks?.let {
            val count = it.beginBroadcast()
            for (i in 0 until count) {
                try {
                    error?.apply {
                        // Only the exception's type and message are sent to clients, not the
                        // exception object.
                        it.getBroadcastItem(i).onError(session, type, message)
                    }
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to dispatch onPlaybackError() callback: ", e)
                }
            }
            it.finishBroadcast()
        }
    }

    override fun onPlaybackProgress(
        session: Long,
        position: Long,
        bufferedPosition: Long,
        duration: Long
    ) {
        mCallbacks?.let {
            val count = it.beginBroadcast()
            for (i in 0 until count) {
                try {
                    // Progress values are forwarded unchanged in the order position, buffered
                    // position, duration, matching the client interface.
                    it.getBroadcastItem(i).onProgressChanged(session, position, bufferedPosition, duration)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to dispatch onPlaybackError() callback: ", e)
                }
            }
            it.finishBroadcast()
        }
    }

    override fun onPlaybackStateChanged(session: Long, playWhenReady: Boolean, newState: Int) {
        mCallbacks?.let {
            val count = it.beginBroadcast()
            for (i in 0 until count) {
                try {
                    // Both playWhenReady and the new state are sent together, so clients can work
                    // out isPlaying without a further query.
                    it.getBroadcastItem(i).onPlaybackStateChanged(session, playWhenReady, newState)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to dispatch onPlaybackError() callback: ", e)
                }
            }
            it.finishBroadcast()
        }
    }

    override fun onFirstFrameReady(session: Long) {
        mCallbacks?.let {
            val count = it.beginBroadcast()
            for (i in 0 until count) {
                try {
                    // Sent once per player event; the service keeps no state about whether a frame
                    // has already been shown.
                    it.getBroadcastItem(i).onFirstFrameReady(session)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to dispatch onFirstFrameReady() callback: ", e)
                }
            }
            it.finishBroadcast()
        }
    }

    override fun onVideoSizeChanged(
        session: Long,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        mCallbacks?.let {
            val count = it.beginBroadcast()
            for (i in 0 until count) {
                try {
                    // Rotation and pixel aspect ratio are passed through as reported, leaving it
                    // to clients to apply them when sizing their surface.
                    it.getBroadcastItem(i)
                        .onVideoSizeChanged(session, width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to dispatch onFirstFrameReady() callback: ", e)
                }
            }
            it.finishBroadcast()
        }
    }

    override fun onTimelineChanged(session: Long, timeline: Timeline, reason: Int) {
        mCallbacks?.let {
            val count = it.beginBroadcast()
            for (i in 0 until count) {
                try {
                    // A RemoteTimeline is built from the session and timeline for each client
                    // inside the loop before it is sent with the reason code.
                    val remoteTimeline = RemoteTimeline(session, timeline)
                    it.getBroadcastItem(i).onTimelineChanged(session, remoteTimeline, reason)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to dispatch onFirstFrameReady() callback: ", e)
                }
            }
            it.finishBroadcast()
        }
    }
}

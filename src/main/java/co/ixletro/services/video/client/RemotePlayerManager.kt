/*
 * Keeps a map from session id to RemoteVideoPlayer and routes callbacks from the remote playback
 * service to the player for each session. The IVideoPlaybackClient stub is registered with
 * RemotePlayerUtils in init and unregistered in shutdown. Each callback is reposted through
 * uiThreadHandler, so callback reads of the map, the removal on onReleased and the calls into
 * players all run on that handler's thread. requestRemotePlayer adds a session. switchRemotePlayer
 * replaces the player of an existing session with one that draws to another TextureView.
 */
package co.ixletro.services.video.client

import android.net.Uri
import android.os.Handler
import android.view.Surface
import android.view.TextureView
import co.ixletro.services.video.IVideoPlaybackClient
import co.ixletro.services.video.RemoteTimeline
import co.ixletro.views.AspectRatioTextureView
import java.util.HashMap

class RemotePlayerManager {
    /**
     * Keyed by session id. Entries are added or replaced by requestRemotePlayer and
     * switchRemotePlayer, and removed only by onReleased.
     */
    val remotePlayers: HashMap<Long, RemoteVideoPlayer> = HashMap()
    /**
     * Handler() binds to the Looper of the thread that builds the manager, and it throws if that
     * thread has no Looper.
     */
    var uiThreadHandler = Handler()
    var callbackRegistered = false

    /**
     * Each method posts its work to uiThreadHandler before it touches remotePlayers; events for a
     * session not in the map are dropped.
     */
    val remoteClient: IVideoPlaybackClient = object : IVideoPlaybackClient.Stub() {
        override fun onVideoSizeChanged(session: Long, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
                }
            }
        }

        override fun onError(session: Long, errorCode: Int, errorMessage: String) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onError(errorCode, errorMessage)
                }
            }
        }

        override fun onProgressChanged(session: Long, progress: Long, bufferedPosition: Long, total: Long) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onProgressChanged(progress, bufferedPosition, total)
                }
            }
        }

        // The parcelled RemoteTimeline is passed on as it is; asking it for windows later goes
        // back to RemotePlayerUtils.
        override fun onTimelineChanged(session: Long, timeline: RemoteTimeline, reason: Int) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onTimelineChanged(timeline, reason)
                }
            }
        }

        override fun onStopped(session: Long) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onStopped()
                }
            }
        }

        override fun onPaused(session: Long) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onPaused()
                }
            }
        }

        // A started event is reported to the player as onReadyToPlay.
        override fun onPlaybackStarted(session: Long) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onReadyToPlay()
                }
            }
        }

        override fun onFirstFrameReady(session: Long) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onFirstFrameReady()
                }
            }
        }

        override fun onPlaybackStateChanged(session: Long, playWhenReady: Boolean, newState: Int) {
            uiThreadHandler.post {
                remotePlayers[session]?.also {
                    it.onPlaybackStateChanged(playWhenReady, newState)
                }
            }
        }

        // Removes the entry without notifying the player, so later events for this session are
        // ignored.
        override fun onReleased(session: Long) {
            uiThreadHandler.post {
                remotePlayers.remove(session)
            }
        }
    }

    init {
        // Registration happens at construction, so events can arrive before any player is in the
        // map; such events are dropped.
        RemotePlayerUtils.registerCallback(remoteClient)
    }

    fun requestRemotePlayer(
        sourceUri: Uri,
        textureView: TextureView,
        autoPlay: Boolean,
        audioOn: Boolean
    ): RemoteVideoPlayer {
        val remotePlayer =
            RemoteVideoPlayer(sourceUri, textureView, autoPlay, audioOn)
        // A player whose session is already in the map replaces the existing entry.
        remotePlayers[remotePlayer.session] = remotePlayer

        return remotePlayer
    }

    /**
     * The session must already be in remotePlayers; if it is not, this throws a RuntimeException.
     */
    fun switchRemotePlayer(
        newTextureView: TextureView,
        session: Long
    ): RemoteVideoPlayer {
        remotePlayers[session]?.also {
            // The new player reuses the old player's URI, autoPlay and audioOn values and the same
            // session.
            val newPlayer =
                RemoteVideoPlayer(it.sourceUri, newTextureView, it.autoPlay, it.audioOn,session)

            // detach the old player from the playback session
            it.onDetachedFromPlaybackSession()

            // Copies the old view's video width, height and rotation to the new view, but only
            // when both views are AspectRatioTextureView.
            if (newTextureView is AspectRatioTextureView && it.textureView is AspectRatioTextureView) {
                val oldTextureView = it.textureView as AspectRatioTextureView
                newTextureView.setVideoAttributes(
                    oldTextureView.mVideoWidth,
                    oldTextureView.mVideoHeight,
                    oldTextureView.mVideoRotation)
            }

            // The remote player is pointed at the new view's SurfaceTexture before the map entry
            // changes.
            RemotePlayerUtils.switchPlayerToSurface(session, Surface(newTextureView.surfaceTexture))

            // From here on, callbacks for this session reach newPlayer instead of the detached
            // player.
            remotePlayers[session] = newPlayer
            return newPlayer
        }

        throw RuntimeException("Cannot switch non existing session to new TextureView. session=${session}")
    }

    /**
     * Unregisters the playback callback of the manager.
     */
    fun shutdown() {
        // Leaves remotePlayers untouched, so players stay in the map but receive no further
        // callbacks.
        RemotePlayerUtils.unregisterCallback(remoteClient)
    }
}

/*
 * Forwards each playback command or query for a numbered session to the remote video service that
 * VideoPlayerServiceUtils.getSService() returns. Every function has the same shape: it checks that
 * a service handle exists, makes one call on it, and catches RemoteException. Commands are simply
 * dropped when the handle is null or the call throws. Queries return a fixed fallback in those
 * cases. The only state involved is the service handle, which is held outside this class, so these
 * functions can be called in any order and from any instance.
 */
package co.ixletro.services.video.client

import android.net.Uri
import android.os.RemoteException
import android.view.Surface
import co.ixletro.services.video.IVideoPlaybackClient
import co.ixletro.services.video.RemoteWindow

/**
 * Has no fields or instance members, so callers use the companion functions directly, for example
 * RemotePlayerUtils.play(session).
 */
class RemotePlayerUtils {
    companion object {
        /**
         * Returns 0 both when no service is bound and when the remote call throws, so a caller
         * cannot tell an unavailable duration apart from a zero-length one.
         */
        fun duration(session: Long): Long {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getDuration(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace();
                    0L;
                }
            } else {
                0L
            }
        }
        /**
         * If no service is bound, the flag is never sent and is not kept for a later retry.
         */
        fun setPlayWhenReady(session: Long, playWhenReady: Boolean) {
            if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.setPlayWhenReady(session, playWhenReady)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Asks the service rather than any local copy; it returns false when the service is
         * missing or the call throws.
         */
        fun getPlayWhenReady(session: Long): Boolean {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getPlayWhenReady(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace();
                    false;
                }
            } else {
                false
            }
        }


        /**
         * The bare literal 0 is typed as Long from the declared return type, so both fallbacks
         * return 0L.
         */
        fun position(session: Long): Long {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getPosition(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    0
                }
            } else {
                0
            }
        }

        /**
         * Queries the service's own view of playback, whereas RemoteVideoPlayer.isPlaying answers
         * from its local intent flag, so the two can disagree.
         */
        fun isPlaying(session: Long): Boolean {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.isPlaying(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }
        }

        /**
         * A null surface is passed through to the service unchanged.
         */
        fun switchPlayerToSurface(session: Long, newRenderingSurface: Surface?) {
            if (VideoPlayerServiceUtils.getSService() == null) {
                return
            }
            try {
                VideoPlayerServiceUtils.getSService()?.switchToSurface(session, newRenderingSurface)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        /**
         * Arguments are forwarded in order; RemoteVideoPlayer calls this once its TextureView has
         * a SurfaceTexture, using the autoPlay and audioOn values from its constructor.
         */
        fun preparePlayer(session: Long, sourceURI: Uri?, renderingSurface: Surface?, autoPlay: Boolean, audioOn: Boolean) {
            if (VideoPlayerServiceUtils.getSService() == null) {
                return
            }
            try {
                VideoPlayerServiceUtils.getSService()?.preparePlayer(
                    session,
                    sourceURI,
                    renderingSurface,
                    autoPlay,
                    audioOn
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        /**
         * If no service is bound, the registration is skipped and not retried, so the callback
         * gets no events until it is registered again.
         */
        fun registerCallback(callback: IVideoPlaybackClient) {
            if (VideoPlayerServiceUtils.getSService() == null) {
                return
            }
            try {
                VideoPlayerServiceUtils.getSService()?.registerCallback(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        /**
         * Skipped silently, like registration, when no service is bound.
         */
        fun unregisterCallback(callback: IVideoPlaybackClient) {
            if (VideoPlayerServiceUtils.getSService() == null) {
                return
            }
            try {
                VideoPlayerServiceUtils.getSService()?.unregisterCallback(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        /**
         * Play, pause and stop below only send the command; any resulting state comes back through
         * the registered callbacks.
         */
        fun play(session: Long) {
            if (VideoPlayerServiceUtils.getSService() == null) {
                return
            }
            try {
                VideoPlayerServiceUtils.getSService()?.play(session)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        fun pause(session: Long) {
            if (VideoPlayerServiceUtils.getSService() == null) {
                return
            }
            try {
                VideoPlayerServiceUtils.getSService()?.pause(session)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        fun stop(session: Long) {
            if (VideoPlayerServiceUtils.getSService() == null) {
                return
            }
            try {
                VideoPlayerServiceUtils.getSService()?.stop(session)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        /**
         * The position is passed through unchanged, in whatever unit the service's seek expects.
         */
        fun seek(session: Long, position: Long) {
            if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.seek(session, position)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * RemoteVideoPlayer updates its own audioOn field before calling this, so the local value
         * changes even when the command is dropped.
         */
        fun audioOn(session: Long, audioOn: Boolean) {
            if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.audioOn(session, audioOn)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Ends the session on the service side; RemoteVideoPlayer.release calls this before
         * detaching its TextureView.
         */
        fun release(session: Long) {
            if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.release(session)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        // Falls back to the idle playback state (1) when the service is unavailable
        fun getPlaybackState(session: Long): Int {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getPlaybackState(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace();
                    1
                }
            } else {
                1
            }
        }

        /**
         * The current, next and previous index queries all return -1 when no service is bound or
         * the remote call throws.
         */
        fun getCurrentWindowIndex(session: Long): Int {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getCurrentWindowIndex(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace();
                    -1;
                }
            } else {
                -1;
            }
        }

        fun getNextWindowIndex(session: Long): Int {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getNextWindowIndex(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace();
                    -1;
                }
            } else {
                -1;
            }
        }

        fun getPreviousWindowIndex(session: Long): Int {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getPreviousWindowIndex(session)!!
                } catch (e: RemoteException) {
                    e.printStackTrace();
                    -1;
                }
            } else {
                -1;
            }
        }

        /**
         * Unlike the other queries, this one prints nothing when RemoteException is caught;
         * callers get null in both failure cases.
         */
        fun getWindow(session: Long, index: Int): RemoteWindow? {
            return if (VideoPlayerServiceUtils.getSService() != null) {
                try {
                    VideoPlayerServiceUtils.getSService()?.getWindow(session, index)!!
                } catch (e: RemoteException) {
                    null;
                }
            } else {
                null;
            }
        }
    }
}

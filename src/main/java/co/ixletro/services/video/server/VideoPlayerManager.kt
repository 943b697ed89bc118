/*
 * Tracks VideoPlayer instances by Long session id in a ConcurrentHashMap, so sessions can be
 * added, looked up and removed from several threads. Adding an existing id replaces the old player
 * without returning it.
 */
package co.ixletro.services.video.server

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class VideoPlayerManager {
    
    companion object {
        val TAG = "VideoPlayerManager"
    }
    
    val managedPlayers = ConcurrentHashMap<Long, VideoPlayer>()
    
    fun getPlayerBySession(session: Long): VideoPlayer? {
        return managedPlayers[session]
    }
    
    fun addPlayerSession(session: Long, player: VideoPlayer): VideoPlayer {
        managedPlayers[session] = player
        Log.d(TAG, "Added video playback session ${session}")
        return player
    }
    
    /**
     * Returns null for an unknown session and logs only when the session was present.
     */
    fun removePlayerSession(session: Long): VideoPlayer? {
        return if (managedPlayers.containsKey(session)) {
            Log.d(TAG, "Removed video playback session ${session}")
            managedPlayers.remove(session)
        } else {
            null
        }
    }
    
    // Copies the players before clearing, since values is a live view of the map
    fun shutdown(): Collection<VideoPlayer> {
        return managedPlayers.values.toList().apply { managedPlayers.clear() }
    }
}

/*
 * Tracks at most one playing voice note: a PlayingItem (list position plus comment) paired with
 * the AudioPlayer made for it. onPlayVoiceNote stops any other item first, then creates a player
 * whose listener sends progress to the comment and stops playback on completion or error.
 * onStopVoiceNote and stopPlayback release the player and clear both fields together.
 * updatePlaying swaps in a newer CommentModel with the same id and rebinds the listener, so
 * progress reaches the current model.
 */
package co.ixletro.joyapp.fragments.controllers

import android.content.Context
import android.util.Log

import co.ixletro.utils.AudioPlayer
import co.ixletro.viewmodels.CommentModel

/**
 * Coordinates voice note playback so that only one voice note plays at a time.
 */
class VoiceNotesPlaybackCoordinator(val context: Context) {

    /**
     * Set just before playingItem and cleared with it, so it is non-null whenever playingItem is;
     * updatePlaying depends on this with !!.
     */
    private var player: AudioPlayer? = null
    private var playingItem: PlayingItem? = null

    fun onItemBecomeInvisible(mediaPosition: Int) {
        if (playingItem != null) {
            if (playingItem!!.mediaPosition == mediaPosition) {
                // Only the position that is playing is stopped; other positions are ignored.
                onStopVoiceNote(mediaPosition, playingItem!!.comment)
            }
        }
    }

    fun onPlayVoiceNote(mediaPosition: Int, comment: CommentModel) {
        // A repeat request for the same position and comment id returns without recreating the
        // player.
        if (playingItem != null
                && (playingItem!!.mediaPosition == mediaPosition) && playingItem?.comment?.id == comment.id) {
            // Nothing to do if we are already playing such voice note
            return
        }

        if (playingItem != null) {
            // In case we are currently playing a voice note message, stop it before starting the new one
            onStopVoiceNote(playingItem!!.mediaPosition, playingItem!!.comment)
        }

        // Any earlier note has already been stopped here, so a comment without a uri leaves
        // nothing playing.
        if (comment.playbackUri == null) {
            return
        }

        // Prepare a media player and then play the voice note
        player = AudioPlayer(context)
        player?.setListener(object : AudioPlayer.EventListener {
            override fun onProgressUpdate(duration: Long, position: Long) {
                playingItem?.comment?.updateProgress(position)
            }

            override fun onPlaybackReady(audioDuration: Long) {

            }

            override fun onPlaybackComplete() {
                // This call's mediaPosition and comment are captured, so the stop matches the item
                // started here by position and id.
                onStopVoiceNote(mediaPosition, comment)
                playingItem?.comment?.updateProgress(0)
            }

            override fun onPlayerError(error: String?) {
                onStopVoiceNote(mediaPosition, comment)
                playingItem?.comment?.updateProgress(0)
            }
        })
        Log.d("VoiceNotes", "onPlayVoiceNote () - Starting playback for ${comment.id}")
        player!!.play(comment.playbackUri)
        comment.play()
        playingItem = PlayingItem(mediaPosition, comment)
    }

    fun onStopVoiceNote(mediaPosition: Int, comment: CommentModel) {
        if (playingItem != null && playingItem!!.mediaPosition == mediaPosition && playingItem?.comment?.id == comment.id) {
            Log.d("VoiceNotes", "onStopVoiceNote () - Stopping playback for ${comment.id}")
            playingItem?.comment?.stop()
            player?.release()
            playingItem = null
            player = null
        }
    }

    fun stopPlayback() {
        if (playingItem != null) {
            Log.d("VoiceNotes", "stopPlayback () - Stopping playback for ${playingItem?.comment?.id}")
            playingItem?.comment?.stop()
            player?.release()
            playingItem = null
            player = null
        }
    }

    fun clear() {
        stopPlayback()
    }

    fun updatePlaying(model: CommentModel) {
        if (playingItem != null && model.id == playingItem?.comment?.id) {
            if (model.id == playingItem?.comment?.id) {
                playingItem = PlayingItem(playingItem!!.mediaPosition, model)
            }

            // The local copy keeps the position from the time of the rebind, so the stop calls in
            // the listener still use it after the field is cleared.
            val playingItem = this.playingItem
            player!!.setListener(object : AudioPlayer.EventListener {
                override fun onProgressUpdate(duration: Long, position: Long) {
                    model.updateProgress(position)
                }

                override fun onPlaybackReady(audioDuration: Long) {

                }

                override fun onPlaybackComplete() {
                    onStopVoiceNote(playingItem!!.mediaPosition, model)
                }

                override fun onPlayerError(error: String?) {
                    onStopVoiceNote(playingItem!!.mediaPosition, model)
                }
            })
            model.play()
        }
    }

    fun isPlaying(model: CommentModel): Boolean {
        return if (playingItem != null) {
            model.id == playingItem?.comment?.id
        } else {
            false
        }
    }

    fun isCurrentlyPlaying(): Boolean {
        return playingItem != null
    }

    fun mediaHasPlayingVoiceNote(mediaId: String): Boolean {
        // With nothing playing, the left side is null, so this returns false for any mediaId.
        return playingItem?.comment?.parentMediaId == mediaId
    }

    data class PlayingItem(val mediaPosition: Int, val comment: CommentModel)
}

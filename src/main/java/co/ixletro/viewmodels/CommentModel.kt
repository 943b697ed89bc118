/*
 * Holds one rendered comment and its voice-note playback status. State changes and elapsed time
 * are published through LiveData pairs that carry the comment itself, so one shared observer can
 * tell which comment changed. play and stop keep the state field in step with the published state.
 */
package co.ixletro.viewmodels

import android.text.Spannable

import androidx.lifecycle.MutableLiveData

import java.util.Objects

data class CommentModel(
    val id: String,
    // Either the author's photo URL string or the object mapped from the author
    val authorAvatarUri: Any?,
    val content: Spannable,
    val age: String,
    val isVoiceNote: Boolean,
    val playbackUri: String?,
    val isDeletable: Boolean,
    val parentMediaId: String,
    var state: PlaybackState = PlaybackState.Stopped
) {

    val playbackState = MutableLiveData<Pair<PlaybackState, CommentModel>>()
    val playbackProgress = MutableLiveData<Pair<Long, CommentModel>>()

    /**
     * postValue delivers asynchronously, so observers receive this initial Stopped pair only after
     * construction has finished.
     */
    init {
        playbackState.postValue(Pair(PlaybackState.Stopped, this))
    }

    fun play() {
        playbackState.value = Pair(PlaybackState.Playing, this)
        state = PlaybackState.Playing
    }

    /**
     * Also resets the published progress to 0, so observers see no elapsed time after a stop.
     */
    fun stop() {
        playbackState.value = Pair(PlaybackState.Stopped, this)
        state = PlaybackState.Stopped
        playbackProgress.value = Pair(0L, this)
    }

    fun updateProgress(elapsedTime: Long) {
        playbackProgress.value = Pair(elapsedTime, this)
    }

    /**
     * The hash uses only id, while the generated equals still compares every constructor property,
     * including state.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    enum class PlaybackState {
        Playing,
        Stopped
    }
}

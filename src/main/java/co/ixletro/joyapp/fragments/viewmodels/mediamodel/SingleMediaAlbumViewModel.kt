/*
 * Follows one media item through a live repository listener and feeds it to the album's rendering
 * thread as the single item at index 0. Listening starts during construction, and the registration
 * is kept so that onCleared can remove it before the base class clears. The first non-null media
 * is enqueued as an add, later ones as changes, and a null response empties the list.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.repository.dto.MediaFirestore

import com.google.firebase.firestore.ListenerRegistration

class SingleMediaAlbumViewModel(
    val targetMediaId: String,
    val groupId: String,
    val albumId: String?,
    containerType: AlbumNewViewModel.ContainerType,
    private val applicationComponent: ApplicationComponent
) : AlbumNewViewModel(groupId, albumId, containerType, applicationComponent) {

    var listenerRegistration: ListenerRegistration? = null
    var firstUpdateDone = false

    /**
     * This block runs after the base constructor and after the two fields above are initialised,
     * so the first callback sees firstUpdateDone as false.
     */
    init {
        lateInitializeMediaFetching()
    }

    fun lateInitializeMediaFetching() {
        listenerRegistration = repository.listenMedia(groupId, targetMediaId,
            { response ->
                updateMediaModel(response)
            }, {
            })
    }

    private fun updateMediaModel(media: MediaFirestore?) {
        // A null response sets the list LiveData directly instead of going through the rendering
        // thread.
        if (media == null) {
            mediaListLiveData.value = emptyList()
        }
        if (media != null) {
            if (!firstUpdateDone) {
                modelRenderingThread.enqueueAddItem(0, media)
                firstUpdateDone = true
            } else {
                modelRenderingThread.enqueueChangedItem(0, media)
            }
        }
    }

    override fun onCleared() {
        // Removing the registration stops further callbacks into this view model once it is
        // cleared.
        listenerRegistration?.remove()
        listenerRegistration = null
        super.onCleared()
    }

    /**
     * This is overridden as a no-op, so any call from the base class starts no list fetching.
     */
    override fun initializeMediaFetching() {
        // nothing
    }

    class Factory(
        private val targetMediaId: String,
        private val groupId: String,
        private val albumId: String?,
        private val containerType: AlbumNewViewModel.ContainerType,
        private val mApplicationComponent: ApplicationComponent
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The same view model is built from the stored arguments whatever modelClass is asked
            // for.
            return SingleMediaAlbumViewModel(targetMediaId, groupId, albumId, containerType, mApplicationComponent) as T
        }
    }
}

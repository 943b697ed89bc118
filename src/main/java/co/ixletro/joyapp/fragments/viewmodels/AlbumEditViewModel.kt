/*
 * Keeps a live copy of one album's metadata for an edit screen and writes name or description
 * edits back through the repository. Construction injects dependencies and registers a repository
 * listener whose snapshots feed albumMetaChangedLiveData, and clearing the model removes that
 * listener. The two update methods edit the album object currently held in the LiveData and report
 * the write's outcome through callbacks.
 */
package co.ixletro.joyapp.fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.AlbumFirestore
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AlbumEditViewModel(
    val groupId: String,
    val albumId: String,
    applicationComponent: ApplicationComponent
) : ViewModel() {
    @Inject
    lateinit var repository: Repository
    val albumMetaChangedLiveData = MutableLiveData<AlbumFirestore>()
    private val viewModelJob: CompletableJob
    private val uiScope: CoroutineScope
    private var albumListenerRegistration: ListenerRegistration? = null

    /**
     * Builds the view model from the given ids and component, and returns an AlbumEditViewModel
     * whatever modelClass is requested, so callers must ask for that class.
     */
    class Factory(
        private val groupId: String,
        private val albumId: String,
        private val mApplicationComponent: ApplicationComponent
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AlbumEditViewModel(
                groupId,
                albumId,
                mApplicationComponent
            ) as T
        }
    }

    init {
        // Injection must run before startListeningAlbum, since that call reads the lateinit
        // repository and would throw if it were still unset.
        applicationComponent.inject(this)
        startListeningAlbum(albumId)

        viewModelJob = Job()
        uiScope =
            CoroutineScope(Dispatchers.Main + viewModelJob)
    }

    private fun startListeningAlbum(albumId: String) {
        // Drops any earlier registration so at most one album listener stays attached.
        albumListenerRegistration?.remove()
        albumListenerRegistration = repository.listenAlbumById(
            this.groupId, albumId, { albumFirestore, _ ->
                albumMetaChangedLiveData.value = albumFirestore
            },
            this::handleModelLoadError
        )
    }

    override fun onCleared() {
        albumListenerRegistration?.remove()
        albumListenerRegistration = null
        super.onCleared()
    }

    /**
     * Listener errors are swallowed, so the LiveData keeps its last value.
     */
    private fun handleModelLoadError(it: Throwable) {
        //ignore
    }

    fun updateAlbumName(
        name: String,
        doneCallback: (Boolean) -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // With no snapshot yet the value is null, so nothing is written and neither callback runs;
        // otherwise the held album object is changed in place.
        albumMetaChangedLiveData.value?.apply {
            id = albumMetaChangedLiveData.value!!.id
        }?.let {
            it.name = name
            repository.updateAlbum(
                it
            ).addOnSuccessListener {
                // Reports true only when the success result is non-null.
                doneCallback.invoke(
                    (it != null)
                )
            }.addOnFailureListener {
                errorCallback.invoke(it)
            }
        }
    }

    fun updateAlbumDescription(
        description: String,
        doneCallback: (Boolean) -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // Same flow as updateAlbumName, changing only the description.
        albumMetaChangedLiveData.value?.apply {
            id = albumMetaChangedLiveData.value!!.id
        }?.let {
            it.description = description
            repository.updateAlbum(
                it
            ).addOnSuccessListener {
                doneCallback.invoke(
                    (it != null)
                )
            }.addOnFailureListener {
                errorCallback.invoke(it)
            }
        }
    }
}

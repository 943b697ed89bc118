/*
 * Keeps a live list of one album's media as gallery items for choosing a cover, and sets a chosen
 * medium as an album's cover. The repository is injected in init, before any method can use it.
 * fetchMedia registers a repository listener; each update is mapped to gallery items on a
 * background dispatcher and then published to photoGalleryLiveData on the main thread. No items
 * arrive until fetchMedia is called. onCleared removes the listener and cancels the coroutine job.
 */
package co.ixletro.joyapp.fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.adapters.PhotoViewerAdapter
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.model.mappers.v3.firestore.MediaMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.MediaFirestore
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SelectAlbumCoverViewModel(var groupId: String,
                                var albumId: String,
                                val applicationComponent: ApplicationComponent
) : ViewModel() {

    @Inject
    internal lateinit var repository: Repository

    val photoGalleryLiveData: MutableLiveData<List<PhotoViewerAdapter.GalleryItem>> = MutableLiveData()

    private val viewModelJob: CompletableJob
    private val uiScope: CoroutineScope
    private var mediaListener: ListenerRegistration? = null

    init {
        applicationComponent.inject(this)

        viewModelJob = Job()
        uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    }

    fun fetchMedia() {
        // Each update the repository delivers for this group and album is passed to
        // updateMediaModel.
        mediaListener = repository.listenMediaInAlbum(groupId, albumId, this::updateMediaModel)
    }

    private fun updateMediaModel(firestoreMediaList: List<MediaFirestore>) {
        uiScope.launch {
            // Map the media off the main thread, then publish the result on it
            val galleryItems = async(Dispatchers.Default) {
                val galleryPhotos = mutableListOf<PhotoViewerAdapter.GalleryItem>()
                firestoreMediaList.forEach {
                    // Each medium is mapped with this view model's albumId and wrapped as a
                    // GalleryPhoto, so an empty list publishes an empty gallery.
                    galleryPhotos.add(PhotoViewerAdapter.GalleryPhoto(MediaMapper.INSTANCE.map(it, albumId)))
                }
                galleryPhotos
            }.await()
            // Setting value directly is allowed because uiScope runs on Dispatchers.Main.
            photoGalleryLiveData.value = galleryItems
        }
    }

    /**
     * The albumId parameter shadows the property, so the album updated is the one passed in,
     * within this view model's groupId.
     */
    fun updateAlbumCover(        albumId: String, mediumId: String,        doneCallback: (success: Boolean) -> Unit,errorCallback: (error: Throwable) -> Unit){
        repository.updateAlbum(groupId, albumId, null, null, mediumId, doneCallback, errorCallback)
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the listener stops further updates from reaching updateMediaModel.
        mediaListener?.remove()
        // Cancelling the job also cancels any mapping still in progress, so it cannot write to the
        // LiveData after the view model is cleared.
        viewModelJob.cancel()
    }

    class Factory(private val applicationComponent: ApplicationComponent,
                  private val groupId : String,
                  private val albumId : String
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            with(modelClass) {
                // modelClass is ignored, so the result is always this view model cast to T.
                SelectAlbumCoverViewModel( groupId, albumId,applicationComponent) as T
            }

    }
}

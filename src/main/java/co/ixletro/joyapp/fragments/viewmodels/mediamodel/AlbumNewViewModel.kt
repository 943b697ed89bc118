/*
 * Drives a media screen for either one album or a whole group, as chosen by containerType. On
 * construction it injects dependencies and registers for the sticky logged-in event. It then
 * starts a live listener on the album or group document, which fills albumMetaLiveData, and starts
 * paged media listening. Pagination changes are queued on a ModelRenderingThread, which calls
 * renderItems to build photo or video models and hands them back through the client callbacks;
 * those callbacks apply them to renderedModels and publish the list. Album edits and deletes go
 * straight to the repository, and onCleared stops every listener and the thread.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import android.graphics.Color

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.logging.Log
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.model.User
import co.ixletro.model.mappers.v3.firestore.MediaMapper
import co.ixletro.pagination.FirestorePagination
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.dto.CommentFirestore
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.MediaFirestore
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.Converters
import co.ixletro.utils.StringUtils
import co.ixletro.viewmodels.AlbumMetaModel
import co.ixletro.viewmodels.BaseMediaListViewModel
import co.ixletro.viewmodels.BaseMediaModel
import co.ixletro.viewmodels.ModelRenderingThread
import co.ixletro.viewmodels.PhotoMediaModel
import co.ixletro.viewmodels.VideoMediaModel

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * One instance serves as pagination listener, renderer and rendering client at once. albumId must
 * be non-null in ALBUM mode, because the album paths dereference it with !!.
 */
open class AlbumNewViewModel(
    private val groupId: String,
    private val albumId: String?,
    val containerType: ContainerType,
    private val applicationComponent: ApplicationComponent
) : BaseMediaListViewModel(applicationComponent),
    FirestorePagination.UpdatesListener<MediaFirestore>,
    ModelRenderingThread.RenderingClient<BaseMediaModel>,
    ModelRenderingThread.ModelRenderer<MediaFirestore, BaseMediaModel> {

    val modelRenderingThread: ModelRenderingThread<MediaFirestore, BaseMediaModel>
    /**
     * Holds the album listener in ALBUM mode and the group listener in GROUP mode.
     */
    var albumListenerRegistration: ListenerRegistration? = null
    /**
     * Set only by the album listener, after the header is published, so it stays null in GROUP
     * mode and before the first album snapshot.
     */
    var albumModel: AlbumFirestore? = null
    var dataAggregator: FirestorePagination<MediaFirestore>? = null
    var albumMetaLiveData = MutableLiveData<AlbumMetaModel>()
    /**
     * Every update sets the same renderedModels instance, so observers hold a list that later
     * callbacks keep changing.
     */
    var mediaListLiveData = MutableLiveData<List<BaseMediaModel>>()
    var loggedInUserAvatarLiveData = MutableLiveData<Pair<User, Any?>>()
    var errorLiveData = MutableLiveData<Throwable>()
    private val viewModelJob: CompletableJob = Job()
    /**
     * Coroutines launched here start on the main thread as children of viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Mirrors the paginated item positions and is changed only by the rendering client callbacks.
     */
    var renderedModels: MutableList<BaseMediaModel> = mutableListOf()
    var currentlyFocusedPosition = -1


    init {
        // Injection runs before the calls below, which use the inherited eventBus and repository.
        // Because the subscription is sticky, registering delivers the last posted LoggedInState,
        // if there is one, and that sets mUserModel.
        applicationComponent.inject(this)
        eventBus.register(this)
        modelRenderingThread = ModelRenderingThread<MediaFirestore, BaseMediaModel>(this, this)
        reloadAlbumData()
        initializeMediaFetching()
    }

    /**
     * Open so subclasses can fetch media another way. Pages hold 40 items, and the functor picks
     * the album query or the group-wide query by containerType, passing the request id and
     * callbacks through unchanged.
     */
    open fun initializeMediaFetching() {
        dataAggregator = FirestorePagination<MediaFirestore>(
            updatesListener = this,
            pageSize = 40,
            repositoryListenerFunctor = { requestId: Long, batchSize: Int, lastSnapshot: DocumentSnapshot?, onSuccess: (Long, QuerySnapshot?) -> Unit, onFailure: (Long, Exception) -> Unit ->
                if (containerType == ContainerType.ALBUM) {
                    repository.listenMediaInAlbum(requestId, groupId, albumId!!, batchSize.toLong(), lastSnapshot, onSuccess, onFailure)
                } else {
                    repository.listenMediaInGroup(requestId, groupId, batchSize.toLong(), lastSnapshot, onSuccess, onFailure)
                }
            },
            typeMapper = { documentSnapshot: DocumentSnapshot ->
                val f: MediaFirestore = documentSnapshot?.toObject(MediaFirestore::class.java)!!
                f.id = documentSnapshot.id
                f
            })
        dataAggregator?.initialize()
    }

    private fun reloadAlbumData() {
        startListeningAlbumChanges()
    }

    private fun startListeningAlbumChanges() {
        // Removing any earlier listener first means repeated calls never leave two listeners
        // feeding the header.
        albumListenerRegistration?.remove()
        if (containerType == ContainerType.ALBUM) {
            albumListenerRegistration = repository.listenAlbumById(groupId, albumId!!,
                callback = { album: AlbumFirestore?, _: Boolean ->
                    updateAlbumModel(album)
                },
                error = {
                    handleModelLoadError(it)
                }
            )
        } else {
            albumListenerRegistration = repository.listenGroupById(groupId,
                callback = { group: GroupFirestore, _: Boolean ->
                    updateGroupModel(group)
                },
                error = {
                    handleModelLoadError(it)
                }
            )
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. The header gets a transparent color, an
     * empty thumbnail and no description, and "Unknown" when createdAt is missing.
     */
    private fun updateGroupModel(groupFirestore: GroupFirestore) {
        val creationDate = groupFirestore.createdAt?.let {
            val zoneDateTime = Converters.timestampToZonedDateTime(groupFirestore.createdAt!!)
            val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            zoneDateTime.format(formatter)
        } ?: "Unknown"
        albumMetaLiveData.value = AlbumMetaModel(
            coverAspectRatio = 1.3333334f,
            thumbnailUri = "",
            dominantColor = Color.argb(0, 0, 0, 0),
            title = groupFirestore.name,
            description = null,
            createDate = creationDate
        )
    }

    /**
     * postValue lets error callbacks arrive on any thread.
     */
    private fun handleModelLoadError(it: Throwable) {
        errorLiveData.postValue(it)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: LoggedInState) {
        // The pair is (user, avatarUri) when the URI is non-empty, otherwise (user, user).
        loggedInUserAvatarLiveData.value = Pair(event.user, if (!StringUtils.isEmpty(event.user?.avatarUri)) event.user?.avatarUri else event.user)
        mUserModel = event.user
    }

    /**
     * Pagination stops before the rendering thread so no new items are queued to it; after that
     * the document listener and the event bus subscription are released.
     */
    override fun onCleared() {
        dataAggregator?.shutdown()
        dataAggregator = null
        modelRenderingThread.shutdown()
        albumListenerRegistration?.remove()
        albumListenerRegistration = null
        eventBus.unregister(this)
        super.onCleared()
    }

    /**
     * Builds the header on a background dispatcher and publishes it on the main thread. albumModel
     * is assigned only afterwards, so isOwner and renderItems see the previous album until then. A
     * null album gives an empty title and description.
     */
    private fun updateAlbumModel(album: AlbumFirestore?) {
        uiScope.launch {
            val newAlbumData = async(Dispatchers.Default) {
                // The cover ratio is computed, but the header keeps the default ratio
                val ratio = if (album?.cover?.width != null && album.cover?.height != null) {
                    computeThumbnailRatio(album.cover?.width!!, album.cover?.height!!)
                } else {
                    1.3333334f
                }
                val creationDate = album?.createdAt?.let {
                    val zoneDateTime = Converters.timestampToZonedDateTime(album.createdAt!!)
                    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                    zoneDateTime.format(formatter)
                } ?: "Unknown"
                AlbumMetaModel(
                    coverAspectRatio = 1.3333334f,
                    thumbnailUri = album?.cover?.thumbFileUrl ?: "",
                    dominantColor = Color.BLUE,
                    title = album?.name ?: "",
                    description = album?.description ?: "",
                    createDate = creationDate
                )
            }
            albumMetaLiveData.value = newAlbumData.await()
            albumModel = album
        }
    }

    /**
     * The caller owns the returned registration and must remove it to stop listening.
     */
    fun listenMediaForUpdates(mediaId: String): ListenerRegistration {
        var isFirstSnapshot = true
        return repository.listenCommentsForMedia(groupId, mediaId, 4L, { updatedComments: List<CommentFirestore>, _: DocumentSnapshot? ->
            Log.d(TAG, "Comments update for media $mediaId")
            if (isFirstSnapshot) {
                isFirstSnapshot = false
            }
        }, {}, true)
    }

    /**
     * False until an album snapshot arrives, so it is always false in GROUP mode.
     */
    fun isOwner(): Boolean {
        val ret = albumModel?.let {
            mUserModel.id.equals(it.createdBy)
        } ?: false
        return ret
    }

    enum class ContainerType {
        ALBUM,
        GROUP
    }

    /**
     * Requests the next page; does nothing after onCleared, once dataAggregator is null.
     */
    fun fetchNextMediaPage() {
        dataAggregator?.fetchPage()
    }

    /**
     * Changes are forwarded with their positions unchanged, so renderedModels stays aligned with
     * the paginated list.
     */
    override fun notifyItemChanged(position: Int, item: MediaFirestore) {
        modelRenderingThread.enqueueChangedItem(position, item)
    }

    override fun notifyItemInserted(position: Int, item: MediaFirestore) {
        modelRenderingThread.enqueueAddItem(position, item)
    }

    override fun notifyItemRemoved(position: Int, item: MediaFirestore) {
        modelRenderingThread.enqueueRemoveItem(position)
    }

    override fun notifyItemRangeChanged(position: Int, count: Int, items: List<MediaFirestore>) {
        modelRenderingThread.enqueueChangedItemRange(position, count, items)
    }

    override fun notifyItemRangeInserted(position: Int, count: Int, items: List<MediaFirestore>) {
        modelRenderingThread.enqueueAddItemRange(position, items)
    }

    override fun notifyItemRangeRemoved(position: Int, count: Int) {
        modelRenderingThread.enqueueRemoveItemRange(position, count)
    }

    /**
     * Because setValue is used here, these client callbacks must arrive on the main thread.
     */
    override fun onSingleItemAdded(position: Int, renderedModel: BaseMediaModel) {
        Log.d("FirestorePagination", "ViewModel - ADDING 1 item at position $position renderedModels size before=${renderedModels.size}")
        renderedModels.add(position, renderedModel)
        mediaListLiveData.value = renderedModels
    }

    override fun onMultipleItemsAdded(position: Int, newRenderedModels: List<BaseMediaModel>) {
        Log.d("FirestorePagination", "ViewModel - ADDING ${newRenderedModels.size} items at position $position renderedModels size before=${renderedModels.size}")
        renderedModels.addAll(position, newRenderedModels)
        mediaListLiveData.value = renderedModels
    }

    override fun onMultipleItemsChanged(position: Int, newRenderedModels: List<BaseMediaModel>) {

    }

    override fun onSingleItemRemoved(position: Int) {
        Log.d("FirestorePagination", "ViewModel - REMOVING 1 item at position $position renderedModels size before=${renderedModels.size}")
        renderedModels.removeAt(position)
        mediaListLiveData.value = renderedModels
    }

    override fun onSingleItemChanged(position: Int, renderedModel: BaseMediaModel) {
        Log.d("FirestorePagination", "ViewModel - UPDATING 1 item at position $position renderedModels size before=${renderedModels.size}")
        renderedModels.set(position, renderedModel)
        mediaListLiveData.value = renderedModels
    }

    /**
     * The group creator, album creator and signed-in user id are read once per batch, and the !!
     * on selfUserId throws when nobody is signed in. Null entries are skipped and the rest keep
     * their order.
     */
    override fun renderItems(media: List<MediaFirestore>): List<BaseMediaModel> {
        val newModels = mutableListOf<BaseMediaModel>()
        val groupCreatedBy = ApplicationModel.instance.currentGroup?.firestoreGroup?.createdBy ?: ""
        val albumCreatedBy = albumModel?.createdBy
        val selfUserId = repository.getSignedInUserId()

        media.forEach { mediaFirestore: MediaFirestore? ->
            Log.d(TAG, "Processing media with taken_at ${mediaFirestore?.takenAt?.toDate()}")
            mediaFirestore?.let {
                // commentsModels.first is compared with 4 to set showAllComments, so 5 turns it on
                // and 4 does not; second supplies the comment models.
                val commentsModels = buildCommentsModels(mediaFirestore, true, selfUserId!!, groupCreatedBy, albumCreatedBy)
                // Keeps the default ratio unless both width and height are known.
                var mediaRatio: Float = 1.3333334f
                if (mediaFirestore.width != null && mediaFirestore.height != null) {
                    mediaRatio = computeThumbnailRatio(mediaFirestore.width!!, mediaFirestore.height!!)
                }
                if (mediaFirestore.isVideo()) {
                    val newModel = VideoMediaModel(
                        media = MediaMapper.INSTANCE.map(mediaFirestore, this.albumId),
                        thumbnailUri = computeLargeThumbnailUri(mediaFirestore),
                        thumbnailAspectRatio = mediaRatio,
                        age = computeAgeString(mediaFirestore),
                        likedByMe = mediaFirestore.likes?.contains((mUserModel.id)) ?: false,
                        viewsAndLikesInfo = buildViewsAndLikesInfo(mediaFirestore),
                        comments = commentsModels.second,
                        viewAllCommentsInfo = buildViewAllCommentsInfo(mediaFirestore),
                        showAllComments = commentsModels.first > 4,
                        meanColor = mediaFirestore.getDominantColor()
                    )
                    newModels.add(newModel)
                } else {
                    val newModel = PhotoMediaModel(
                        media = MediaMapper.INSTANCE.map(mediaFirestore, this.albumId),
                        thumbnailUri = computeLargeThumbnailUri(mediaFirestore),
                        thumbnailAspectRatio = mediaRatio,
                        age = computeAgeString(mediaFirestore),
                        likedByMe = mediaFirestore.likes?.contains((mUserModel.id)) ?: false,
                        viewsAndLikesInfo = buildViewsAndLikesInfo(mediaFirestore),
                        comments = commentsModels.second,
                        viewAllCommentsInfo = buildViewAllCommentsInfo(mediaFirestore),
                        showAllComments = commentsModels.first > 4,
                        meanColor = mediaFirestore.getDominantColor()
                    )
                    newModels.add(newModel)
                }
            }
        }

        return newModels
    }

    /**
     * Ignores modelClass and casts without a check, so it must only be asked for this view model.
     */
    class Factory(
        private val groupId: String,
        private val albumId: String?,
        private val containerType: ContainerType,
        private val mApplicationComponent: ApplicationComponent) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return AlbumNewViewModel(groupId, albumId, containerType, mApplicationComponent) as T
        }
    }


    /**
     * ALBUM mode only, since albumId is dereferenced with !!; null goes to the two arguments
     * before mediaId.
     */
    fun setMediaAsCover(mediaId: String, doneCallback: (Boolean) -> Unit, errorCallback: (Throwable) -> Unit) {
        repository.updateAlbum(
            groupId,
            albumId!!,
            null,
            null,
            mediaId,
            doneCallback,
            errorCallback
        )
    }

    fun removeMedia(mediaId: String, doneCallback: (Boolean) -> Unit, errorCallback: (Throwable) -> Unit) {
        repository.deleteMedia(groupId, mediaId)
            .addOnFailureListener(errorCallback::invoke)
            .addOnSuccessListener(doneCallback::invoke)
    }

    /**
     * Uses the group id of the loaded album, not the constructor's. If no album is loaded yet or
     * it has no group id, failureCallback runs at once and no repository call is made.
     */
    fun deleteAlbum(successCallback: (Boolean) -> Unit, failureCallback: (Exception) -> Unit) {
        albumModel?.groupId?.let {
            repository.deleteAlbum(it, albumId!!)
                .addOnFailureListener(failureCallback::invoke)
                .addOnSuccessListener(successCallback::invoke)
        } ?: failureCallback.invoke(Exception("No groupId for album to be deleted"))
    }

    /**
     * The defaults describe an empty state, with focusedPosition -1 matching
     * currentlyFocusedPosition's initial value.
     */
    data class SavedState(
        var albumId: String? = null,
        var loadedCount: Int = 0,
        var focusedPosition: Int = -1
    )
}

/**
 * renderItems uses this to choose between a video and a photo model.
 */
internal fun MediaFirestore.isVideo() = duration != null

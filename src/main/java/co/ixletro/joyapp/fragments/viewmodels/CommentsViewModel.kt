/*
 * Backs a screen of comments on one media item in a group, publishing its data through LiveData.
 * Comments are paged from the repository by a FirestorePagination, which reports raw
 * CommentFirestore changes to this class through the UpdatesListener callbacks. Each change is
 * queued on a ModelRenderingThread, built with this view model as both renderer and client:
 * renderItems turns raw comments into CommentModel objects, and the on…Item… callbacks apply the
 * result to renderedModels and post it to commentsLiveData. Separate listeners load the media item
 * for mediaLiveData and the album owner used during rendering. The class also creates text and
 * voice-note comments and deletes comments; onCleared stops the thread and pagination and detaches
 * the loading observer.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.logging.Log
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.model.Media
import co.ixletro.model.User
import co.ixletro.model.mappers.v3.firestore.MediaMapper
import co.ixletro.pagination.FirestorePagination
import co.ixletro.repository.Repository
import co.ixletro.repository.UploadRepository
import co.ixletro.repository.dto.CommentFirestore
import co.ixletro.repository.dto.Type
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.RecordingUtils
import co.ixletro.utils.StringUtils
import co.ixletro.viewmodels.BaseMediaListViewModel
import co.ixletro.viewmodels.CachedUsersProvider
import co.ixletro.viewmodels.CommentModel
import co.ixletro.viewmodels.CommentModelRenderer
import co.ixletro.viewmodels.ModelRenderingThread

import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.AtomicDouble
import com.google.firebase.firestore.util.Executors

import java.util.concurrent.Callable

import javax.inject.Inject

import kotlin.math.ceil

import org.greenrobot.eventbus.EventBus

class CommentsViewModel(
        private val albumId: String? = null,
        private val groupId: String,
        private val mediaId: String,
        applicationComponent: ApplicationComponent,
        val usersCache: CachedUsersProvider
) : ViewModel(), FirestorePagination.UpdatesListener<CommentFirestore>, ModelRenderingThread.RenderingClient<CommentModel>, ModelRenderingThread.ModelRenderer<CommentFirestore, CommentModel> {

    companion object {
        val TAG = "CommentsViewModel"
    }

    /**
     * Filled by applicationComponent.inject in init, so none of the injected fields may be read
     * before that call.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var uploadRepository: UploadRepository

    /**
     * Assigned in init only after injection, because it needs the injected context.
     */
    private val commentsRenderer: CommentModelRenderer

    val commentsLiveData = MutableLiveData<List<CommentModel>>()
    val mediaLiveData = MutableLiveData<Media>()
    val loadingStateLiveData = MutableLiveData<Boolean>()
    /**
     * Local copy of the rendered list whose indices must match the positions the rendering thread
     * reports. The same list instance is posted to commentsLiveData after every change, so
     * observers always receive that one mutable list.
     */
    var renderedModels: MutableList<CommentModel> = mutableListOf()

    /**
     * Maps each pagination loading state to its hasMoreData flag. It is attached with
     * observeForever, so it must be removed in onCleared.
     */
    val loadingStateObserver = Observer<FirestorePagination.LoadingState> { loadingState ->
        loadingStateLiveData.value = loadingState.hasMoreData
    }

    /**
     * Read from the sticky LoggedInState event, which therefore has to be posted before this view
     * model is constructed; the cast fails if getStickyEvent returns null.
     */
    val loggedInUserModel: User

    /**
     * Set asynchronously by updateAlbum and stays null when there is no album. Comments rendered
     * before it arrives are passed null.
     */
    var albumOwnerId: String? = null

    var modelRenderingThread: ModelRenderingThread<CommentFirestore, CommentModel>? = null
    var dataAggregator: FirestorePagination<CommentFirestore>? = null

    init {
        // Must run first, since every following step uses context, eventBus or repository.
        applicationComponent.inject(this)

        commentsRenderer = CommentModelRenderer(context)

        val loggedInStateEvent = eventBus.getStickyEvent(LoggedInState::class.java) as LoggedInState
        loggedInUserModel = loggedInStateEvent.user

        modelRenderingThread = ModelRenderingThread(this, this)
        // Pages of 20 comments. The first lambda runs the paged query for this group and media;
        // the second turns each snapshot document into a CommentFirestore.
        dataAggregator = FirestorePagination(this, 20,
                { timestamp, limit, lastVisibleItem, onSuccessListener, onFailureListener ->
                    repository.listenCommentsForMediaPaginated(timestamp, groupId, mediaId, limit.toLong(), lastVisibleItem, onSuccessListener, onFailureListener)
                },
                { document ->
                    try {
                        val toObject = document?.toObject(CommentFirestore::class.java)
                        // The document id is not part of the mapped fields, so it is copied onto
                        // the object to identify the comment later, for example when deleting.
                        toObject!!.id = document!!.id
                        toObject
                    } catch (e: RuntimeException) {
                        // Unreadable documents still take their place in the list as empty comments
                        val emptyComment = CommentFirestore()
                        emptyComment.id = document!!.id
                        emptyComment
                    }
                })
        dataAggregator?.initialize()

        // Forwards loading-state updates to loadingStateLiveData for as long as this view model
        // lives.
        dataAggregator?.loadingStateLiveData?.observeForever(loadingStateObserver)

        updateMedia()
        updateAlbum()
    }

    override fun notifyItemRangeChanged(position: Int, count: Int, newItems: List<CommentFirestore>) {
        modelRenderingThread?.enqueueChangedItemRange(position, count, newItems)
    }

    override fun notifyItemRangeInserted(position: Int, count: Int, newItems: List<CommentFirestore>) {
        // The inserted range is taken from newItems, so count is not passed on.
        modelRenderingThread?.enqueueAddItemRange(position, newItems)
    }

    override fun notifyItemRangeRemoved(position: Int, count: Int) {
        modelRenderingThread?.enqueueRemoveItemRange(position, count)
    }

    fun fetchComments() {
        dataAggregator?.fetchPage()
    }

    override fun onCleared() {
        super.onCleared()

        modelRenderingThread?.shutdown()
        dataAggregator?.loadingStateLiveData?.removeObserver(loadingStateObserver)
        dataAggregator?.shutdown()
    }

    private fun updateAlbum() {
        // Skips the lookup when albumId is null or empty or equals the "noalbum" marker. Otherwise
        // albumOwnerId follows the album's createdBy, and errors are ignored.
        if (!StringUtils.isEmpty(albumId) && !StringUtils.safeCompareStrings(albumId, "noalbum")) {
            repository.listenAlbumById(groupId, albumId!!,
                { firestoreAlbum, _ ->
                    albumOwnerId = firestoreAlbum?.createdBy
                },
                { _ ->

                })
        }
    }

    private fun updateMedia() {
        repository.listenMedia(
                groupId,
                mediaId,
                { firestoreMedia ->
                    firestoreMedia?.let {
                        // Null snapshots are ignored, so mediaLiveData keeps its last value.
                        mediaLiveData.value = MediaMapper.INSTANCE.map(firestoreMedia, albumId)
                    }
                },
                { _ ->

                })
    }

    fun createAudioVoiceNote(groupId: String, mediaId: String, recordingPath: String, callback: ((success: Boolean, throwable: Throwable?) -> Unit)? = null) {
        // Carries the duration read on the background thread over to the next continuation.
        val speexAudioDuration = AtomicDouble(0.0)

        // Reads the recording's duration and then calls setMagicBytes on the file, both off the
        // main thread and in that order, before the comment is created.
        Tasks.call(Executors.BACKGROUND_EXECUTOR, Callable {
            speexAudioDuration.set(RecordingUtils.getRecordingDuration(recordingPath))
            RecordingUtils.setMagicBytes(recordingPath)
        }).continueWithTask {
            // Creates the comment with null text and the duration rounded up, e.g. 3.2 gives 4. A
            // failure at any step skips the later steps and ends in the failure listener.
            repository.addCommentToMedia(groupId, mediaId, null, ceil(speexAudioDuration.get()).toLong())
        }.continueWithTask {
            // Uses the id of the comment just created, so the upload is linked to that comment.
            uploadRepository.enqueueVoiceNoteUpload(recordingPath, mediaId, it.result!!.id)
        }.continueWithTask {
            // The chain succeeds only once the uploaded file's download URL has resolved; only
            // then does the callback receive true.
            it.result?.metadata?.reference?.downloadUrl
        }.addOnSuccessListener {
            callback?.invoke(true, null)
        }.addOnFailureListener {
            Log.e(BaseMediaListViewModel.TAG, "Failed to upload voicenote $recordingPath for media $mediaId", it)
            callback?.invoke(false, it)
        }

    }

    /**
     * Adds a text comment under the given mediaId. On success nothing happens here, and
     * renderedModels is not changed.
     */
    fun createComment(mediaId: String, text: String) {
        repository.addCommentToMedia(groupId, mediaId, text)
                .addOnSuccessListener {

                }
                .addOnFailureListener {
                    Log.e(TAG, "Failed to add comment to medium $mediaId", it)
                }
    }

    /**
     * Deletes by model.id under this view model's own groupId and mediaId. On success
     * renderedModels is not changed here.
     */
    fun deleteComment(mediaId: String, position: Int, model: CommentModel) {
        repository.deleteCommentFromMediaById(groupId, this.mediaId, model.id)
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                    Log.e("CommentsViewModel", "Failed to delete comment ${model.id} from medium ${this.mediaId}", it)
                }
    }

    override fun notifyItemChanged(position: Int, newItem: CommentFirestore) {
        modelRenderingThread?.enqueueChangedItem(position, newItem)
    }

    override fun notifyItemInserted(position: Int, newItem: CommentFirestore) {
        modelRenderingThread?.enqueueAddItem(position, newItem)
    }

    override fun notifyItemRemoved(position: Int, item: CommentFirestore) {
        // Only the position is passed on; the removed item itself is not used.
        modelRenderingThread?.enqueueRemoveItem(position)
    }

    override fun onSingleItemAdded(position: Int, renderedModel: CommentModel) {
        Log.d("FirestorePagination", "ViewModel - ADDING 1 item at position $position renderedModels size before=${renderedModels.size}")
        // Positions come from the rendering thread and must be valid indices for renderedModels at
        // that moment, or the list call throws.
        renderedModels.add(position, renderedModel)
        commentsLiveData.value = renderedModels
    }

    override fun onMultipleItemsAdded(position: Int, newRenderedModels: List<CommentModel>) {
        Log.d("FirestorePagination", "ViewModel - ADDING ${newRenderedModels.size} items at position $position renderedModels size before=${renderedModels.size}")
        renderedModels.addAll(position, newRenderedModels)
        commentsLiveData.value = renderedModels
    }

    override fun onSingleItemRemoved(position: Int) {
        Log.d("FirestorePagination", "ViewModel - REMOVING 1 item at position $position renderedModels size before=${renderedModels.size}")
        renderedModels.removeAt(position)
        commentsLiveData.value = renderedModels
    }

    override fun onMultipleItemsChanged(position: Int, newRenderedModels: List<CommentModel>) {
        // Changes to several comments at once are ignored.
    }

    override fun onSingleItemChanged(position: Int, newRenderedModel: CommentModel) {
        Log.d("FirestorePagination", "ViewModel - UPDATING 1 item at position $position renderedModels size before=${renderedModels.size}")
        renderedModels[position] = newRenderedModel
        commentsLiveData.value = renderedModels
    }

    /**
     * Returns one model per comment that renders, so the result can be shorter than the input.
     * Null entries, comments with a null type, and comments whose rendering throws are all
     * dropped; this includes a null createdBy, which throws at the !! and is caught below.
     */
    override fun renderItems(unrenderedModels: List<CommentFirestore>): List<CommentModel> {
        val commentModels = mutableListOf<CommentModel>()

        val currentGroup = ApplicationModel.instance.currentGroup
        // Holds the creator of the current group, or "" when there is no group or no creator; it
        // is passed to the renderer together with the logged-in user id and albumOwnerId.
        val currentUserId = currentGroup?.firestoreGroup?.createdBy ?: ""

        unrenderedModels.forEach {
            it?.let {
                try {
                    when (it.type) {
                        Type.text -> {
                            commentModels.add(commentsRenderer.renderTextComment(it, mediaId, usersCache.getUserThroughCache(it.createdBy!!), loggedInUserModel.id, currentUserId, albumOwnerId))
                        }
                        Type.audio -> {
                            commentModels.add(commentsRenderer.renderVoiceNoteComment(it, mediaId, usersCache.getUserThroughCache(it.createdBy!!), loggedInUserModel.id, currentUserId, albumOwnerId))
                        }
                        null -> Log.w(TAG, "Comment with no text and no audio")
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, "Failed to render comment: ", ex)
                }
            }
        }

        return commentModels
    }

    /**
     * Ignores modelClass and always builds a CommentsViewModel from the stored arguments, cast
     * unchecked to the requested type.
     */
    class Factory(private val albumId: String?, private val groupId: String, private val mediaId: String, private val mApplicationComponent: ApplicationComponent, val usersCache: CachedUsersProvider) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CommentsViewModel(albumId, groupId, mediaId, mApplicationComponent, usersCache) as T
        }
    }

}

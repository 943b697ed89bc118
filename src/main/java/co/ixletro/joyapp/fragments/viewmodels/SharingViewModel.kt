/*
 * Receives shared media through a ContentReceiverController, lets the user choose a group and
 * optionally an album, then passes the copied files to AlbumsService to create a new album or to
 * add them to an existing album or to the group. Three flags track loading: groups, albums, and
 * the controller's own processing. updateLoadingstate combines them into the UiState published on
 * uiStateLiveData. Picking a group runs the same path each time: mark the groups, revalidate the
 * target, then fetch that group's albums. The album service reports its results as EventBus
 * events, so the instance registers in init and unregisters in onCleared.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.analytics.AnalyticsEventHelper
import co.ixletro.analytics.JoyAnalytics
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController
import co.ixletro.joyapp.services.system.FirstMileService
import co.ixletro.model.mappers.v3.firestore.AlbumMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.api.JoyApi
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.dto.AlbumOrder
import co.ixletro.services.AlbumsService
import co.ixletro.services.events.album.CreateAlbumFailedEvent
import co.ixletro.services.events.album.CreateAlbumSuccessEvent
import co.ixletro.services.events.album.UpdateAlbumWithImagesFailedEvent
import co.ixletro.services.events.album.UpdateAlbumWithImagesSuccessEvent
import co.ixletro.services.upload.UploadModel
import co.ixletro.utils.StringUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ViewModel to fetch the groups and albums.
 *
 */

public class SharingViewModel(val applicationComponent: ApplicationComponent, val contentResolver: ContentResolver,intent: Intent) :
        ViewModel(), ContentReceiverController.Listener {

    /**
     * All injected fields are filled by applicationComponent.inject(this) in init; reading any of
     * them earlier throws, because they are lateinit.
     */
    @Inject
    internal lateinit var mFirstMileService: FirstMileService

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var eventBus: EventBus

    @Inject
    internal lateinit var repository: Repository

    @Inject
    internal lateinit var mAlbumsService: AlbumsService

    @Inject
    internal lateinit var mJoyAnalytics: JoyAnalytics


    /**
     * Replaced as a whole by fetchGroups and updateGroupsModel; each GroupViewModel's isSelected
     * mirrors selectedGroupId.
     */
    val groupsLiveData = MutableLiveData<List<GroupViewModel>>()
    /**
     * True from the groups request until either of its callbacks runs; read by isLoadingData.
     */
    private var isLoadingGroups = false
    val albumsLiveData = MutableLiveData<List<AlbumViewModel>>()
    private var isLoadingAlbums = false
    /**
     * Null until selectGroup is called; onBatchCopySuccess and the update-event handlers require
     * it to be set.
     */
    var selectedGroupId: String? = null
    /**
     * Null means the media goes to the group itself, or into a new album when createdAlbum is set.
     */
    var selectedAlbumId: String? = null
    /**
     * First is whether a group is chosen; second is the label text for the chosen target, or null
     * when no group is chosen.
     */
    val selectionValidLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val uploadModels: MutableList<UploadModel> = ArrayList()

    // ui state livedata
    val uiStateLiveData = MutableLiveData<UiState>()

    // sharing internal state
    var sharingStep = SharingStep.SHARING_SELECT_GROUP
    /**
     * Set only by shareMedia(CreateAlbumViewModel); when it is non-null and no album is selected,
     * onBatchCopySuccess creates an album from it.
     */
    var createdAlbum: CreateAlbumViewModel? = null
    var contentReceiverController : ContentReceiverController?

    init {
        // Must run first, since the controller setup, the sign-in check and the bus registration
        // below all use injected fields.
        applicationComponent.inject(this)

        // The controller reports back through this class's Listener overrides (onShowLoading,
        // onHideLoading, onBatchCopySuccess, onError).
        contentReceiverController = ContentReceiverController(applicationComponent, contentResolver, this)
        this.contentReceiverController?.subscribe()
        this.contentReceiverController?.handleIntent(intent)

        // Without a signed-in repository, groupsLiveData never gets a value, so updateGroupsModel
        // has nothing to update.
        if (this.repository.isSignedIn()) {
            fetchGroups()
        }
        // register for events
        eventBus.register(this)
    }

    /**
     * Choosing the same group again is ignored, so its album choice and album list are kept; a new
     * group clears the album choice before the albums are refetched.
     */
    fun selectGroup(groupId: String) {
        if (this.selectedGroupId == groupId) {
            return
        }

        this.selectedGroupId = groupId
        this.selectedAlbumId = null
        updateGroupsModel()
        updateTargetValidation()
        fetchAlbums()

    }

    /**
     * Copies into a new list so observers receive a new list instance; the GroupViewModel objects
     * themselves are mutated in place. Does nothing while groupsLiveData has no value.
     */
    private fun updateGroupsModel() {
        val groups = ArrayList<GroupViewModel>()
        groupsLiveData.value?.let {
            groups.addAll(it)
            for (group in groups) {
                group.isSelected = group.groupId == selectedGroupId
            }
            // post it
            groupsLiveData.value = groups
        }
    }

    /**
     * On every path, selectedAlbumId ends up equal to the argument (null deselects) and validation
     * is re-sent; the isSelected flags in albumsLiveData are not changed here.
     */
    fun selectAlbum(selectedAlbumId: String?) {
        if (selectedAlbumId != null) {
            if (this.selectedAlbumId == null || this.selectedAlbumId != selectedAlbumId) {
                this.selectedAlbumId = selectedAlbumId
                updateTargetValidation()
            }
        }

        this.selectedAlbumId = selectedAlbumId
        updateTargetValidation()
    }

    fun shareMedia() {
        contentReceiverController?.startProcessingMedia()
    }

    /**
     * Example: group "g1" with no album gives (true, share_to_selected_group text); choosing an
     * album switches the label to share_to_selected_album; no group gives (false, null).
     */
    private fun updateTargetValidation() {
        if (selectedGroupId != null) {
            if (selectedAlbumId != null) {
                selectionValidLiveData.value = Pair(true, context.resources.getString(R.string.share_to_selected_album))
            } else {
                selectionValidLiveData.value = Pair(true, context.resources.getString(R.string.share_to_selected_group))
            }
        } else {
            selectionValidLiveData.value = Pair(false, null)
        }

    }

    /**
     * Always refetches from scratch for the current group; the callbacks compare against
     * selectedGroupId so a late answer for a previously chosen group is dropped.
     */
    private fun fetchAlbums() {
        isLoadingAlbums = true
        // request the albums of the selected group
        selectedGroupId?.let {groupId ->
            this.repository.getAlbumsInGroup(groupId, -1,null, AlbumOrder.ALPHA)
                    .addOnSuccessListener { (_, albums) ->
                        if (groupId != selectedGroupId) return@addOnSuccessListener

                        // A null album list leaves albumsLiveData as it was, but still clears the
                        // loading flag.
                        albums?.let {
                            this.albumsLiveData.value =
                                    Stream.of(it)
                                            .map { albumFirestore ->
                                                val album =
                                                        AlbumMapper.INSTANCE.map(albumFirestore, null)
                                                // Each album is marked selected if its id equals
                                                // selectedAlbumId at the time the response arrives.
                                                val albumViewModel = AlbumViewModel(album, albumFirestore.groupId)
                                                albumViewModel.isSelected =
                                                        albumFirestore.id == selectedAlbumId
                                                albumViewModel
                                            }
                                            .collect(Collectors.toList())
                        }

                        isLoadingAlbums = false
                        updateLoadingstate()
                    }
                    .addOnFailureListener { ex ->
                        if (groupId != selectedGroupId) return@addOnFailureListener
                        isLoadingAlbums = false
                        // Posts the error directly; a later updateLoadingstate call replaces it
                        // with the idle state, because only ContentProcessingErrorState is
                        // preserved there.
                        uiStateLiveData.value = DataLoadingErrorState(ex.message)
                    }
        }
        updateLoadingstate()

    }

    /**
     * A failure only clears the flag, with no error state, so the group list simply stays empty.
     */
    private fun fetchGroups() {
        isLoadingGroups = true
        // request the groups
        this.repository.getAllGroups()
                .addOnSuccessListener {groups ->

                    groups?.let {
                        this.groupsLiveData.value =
                                Stream.of(it)
                                        .map { group ->
                                            val model = GroupViewModel(group, group.id)
                                            // Keeps a group chosen before the fetch finished shown
                                            // as selected.
                                            model.isSelected = group.id == selectedGroupId
                                            model
                                        }
                                        .collect(Collectors.toList())
                    }
                    isLoadingGroups = false
                    updateLoadingstate()
                }
                .addOnFailureListener {
                    isLoadingGroups = false
                    updateLoadingstate()
                }
        updateLoadingstate()
    }

    /**
     * Unregistering stops the bus from delivering album events to, and holding, a cleared
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        // unregister for events
        eventBus.unregister(this)
        this.contentReceiverController?.unsubscribe()
    }


    /**
     * Maps the controller's current action to a progress message shown through ProgressState.
     */
    override fun onShowLoading(actionType: ContentReceiverController.ActionType?) {
        val loadingMessage: String? =
                when (actionType) {
                    ContentReceiverController.ActionType.CHECK_MEDIA_INTEGRITY -> {
                        context.getString(R.string.loading_message_processing_media)
                    }
                    ContentReceiverController.ActionType.COPYING_FILES -> {
                        context.getString(R.string.loading_message_preparing_media)
                    }
                    else -> null
                }
        uiStateLiveData.value = ProgressState(loadingMessage!!)
    }

    override fun onHideLoading() {
        updateLoadingstate()
    }

    /**
     * Example: groups loaded but albums still loading leaves the state unchanged; once all three
     * flags are false, any progress or data error state becomes UiState(false).
     */
    internal fun updateLoadingstate() {
        // The check of the shared files ends before a group is picked: its error stays for the
        // album picker, which shows it.
        if (!isLoadingData() && uiStateLiveData.value !is ContentProcessingErrorState)
            uiStateLiveData.value = UiState(false)
    }

    /**
     * A null controller counts as not loading.
     */
    private fun isLoadingData(): Boolean =
            isLoadingAlbums || isLoadingGroups ||  (this.contentReceiverController?.isLoading ?: false)

    /**
     * Chooses the target. No album plus createdAlbum creates a new album in the group. No album
     * and no createdAlbum adds the media to the group. A selected album "a1" adds to "a1". The
     * progress message stays until one of the bus events below replaces it.
     */
    override fun onBatchCopySuccess(uploadModels: List<UploadModel>) {
        // we create an album if a new album was created
        var createAlbum = false
        val option =
                // no album selected
                if (selectedAlbumId == null) {
                    if (createdAlbum != null) {
                        createAlbum = true
                        R.string.creating_album_message
                    } else {
                        R.string.loading_message_group_add_media
                    }
                } else {
                    R.string.loading_message_album_add_media
                }

        if (createAlbum) {
            // create Album
            val albumFirestore = AlbumFirestore()
            albumFirestore.name = createdAlbum!!.albumTitle
            albumFirestore.description = createdAlbum!!.description
            // Requires a group to be chosen before media is shared.
            albumFirestore.groupId = selectedGroupId!!
            this.mAlbumsService.createAlbumWithImages(albumFirestore, uploadModels)

            // mark that first album has been created
            this.mFirstMileService.markFirstAlbumCreation()
        } else {
            // we are adding to a pre-existing album or to the group
            val addType = if (selectedAlbumId == null)
                JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP
            else
                JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM
            // "noalbum" is the album id used for group uploads; the update-event handlers match
            // against the same value.
            this.mAlbumsService.updateAlbumWithImages(selectedAlbumId ?: "noalbum",
                    selectedGroupId, uploadModels, addType)
        }
        uiStateLiveData.value = ProgressState(context.getString(option))
    }


    override fun onBatchSizeSuccess() {

    }

    /**
     * updateLoadingstate leaves this state in place, so the error survives later loading changes
     * until another state is posted directly.
     */
    override fun onError(actionType: ContentReceiverController.ActionType, error: ContentReceiverController.ErrorType) {
        this.uiStateLiveData.value = ContentProcessingErrorState(actionType, error,
                this@SharingViewModel.contentReceiverController!!.providerType)
    }

    /**
     * Handles any album creation on the bus, with no check against the current group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(successEvent: CreateAlbumSuccessEvent) {
        AnalyticsEventHelper.sendAlbumEvent(mJoyAnalytics, "create",
                "Album Creation - Photo selection", successEvent.album.id,
                successEvent.album.groupId, successEvent.addedMediaCount)
        uiStateLiveData.value = SharingDoneState(successEvent.album.id, successEvent.album.groupId, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(successEvent: UpdateAlbumWithImagesSuccessEvent) {
        // Reacts only when the event's group and album (or "noalbum") match the current selection,
        // so results of other uploads do not end this flow.
        if (StringUtils.safeCompareStrings(this.selectedGroupId, successEvent.groupId) &&
                StringUtils.safeCompareStrings(successEvent.albumId,
                        selectedAlbumId ?: "noalbum")) {
            // send in analytics event
            AnalyticsEventHelper.sendAlbumEvent(mJoyAnalytics, "create",
                    "Album Creation - Photo selection", this.selectedAlbumId ?: "noalbum",
                    this.selectedGroupId!!, successEvent.addedMediaCount)
            uiStateLiveData.value = SharingDoneState(this@SharingViewModel.selectedAlbumId,
                    this@SharingViewModel.selectedGroupId!!, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(successEvent: UpdateAlbumWithImagesFailedEvent) {
        // Same group/album match as the success handler; the error is shown as a data loading
        // error with a fixed prefix.
        if (StringUtils.safeCompareStrings(this.selectedGroupId, successEvent.groupId) &&
                StringUtils.safeCompareStrings(successEvent.albumId,
                        selectedAlbumId ?: "noalbum")) {
            uiStateLiveData.value = DataLoadingErrorState(
                    "Sharing Failed: " + successEvent.error.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(successEvent: CreateAlbumFailedEvent) {
        // Like the create success handler, this applies to any creation failure on the bus.
        uiStateLiveData.value = DataLoadingErrorState(successEvent.error)
    }


    /**
     * Stores the new album's details before processing starts, so onBatchCopySuccess takes the
     * create path when no album is selected; the no-argument shareMedia leaves createdAlbum as it
     * is.
     */
    fun shareMedia(createdAlbum: CreateAlbumViewModel) {
        this.createdAlbum = createdAlbum
        contentReceiverController?.startProcessingMedia()
    }

    enum class SharingStep {
        SHARING_SELECT_GROUP,
        SHARING_SELECT_ALBUM,
        SHARING_APPLYING,
        SHARING_DONE
    }

    /**
     * A plain UiState(false) is the idle state posted by updateLoadingstate.
     */
    open class UiState(val showLoading: Boolean = false)

    class ProgressState(val message: String) : UiState(showLoading = true)

    class ContentProcessingErrorState(val actionType: ContentReceiverController.ActionType,
                                      val error: ContentReceiverController.ErrorType,
                                      val providerType: ContentReceiverController.ProviderType) : UiState(showLoading = false)

    class DataLoadingErrorState(val message: String?) : UiState(showLoading = false)

    class SharingDoneState(val albumId: String?, val groupId: String, val message: String?) : UiState(showLoading = false)

    /**
     * Needed because the ViewModel takes constructor arguments; create always builds a
     * SharingViewModel whatever modelClass asks for, hence the unchecked cast.
     */
    class Factory(
            private val applicationComponent: ApplicationComponent, private val contentResolver: ContentResolver, private val intent: Intent
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = SharingViewModel(applicationComponent, contentResolver, intent) as T
    }
}

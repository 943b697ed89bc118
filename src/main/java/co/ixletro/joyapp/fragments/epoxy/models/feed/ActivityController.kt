/*
 * Builds the activity feed list with Epoxy off the main thread, turning each FeedEntryModel in
 * feedItems into one row chosen by its event type, with a spacer row first and a loader row last
 * while another page is loading. The handler objects held as fields are attached to those rows;
 * they unpack the row's feed entry and pass ids, media, group ids and positions on to the
 * Listener, the VisibilityCallback or the VoiceNotesPlaybackCoordinator. Pagination runs as a
 * loop: binding the last real row sets loadingMore and rebuilds, binding the loader row asks the
 * Listener for more data, and loadingMore stays true until showPaginationLoader(false, ...) is
 * called. Assigning feedItems or the spacer height does not rebuild by itself, so a model build
 * must be requested afterwards.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.view.View

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.controllers.VoiceNotesPlaybackCoordinator
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.AlbumAddedEntryModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.CommentAddedEntryModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.FeedEntryModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.MediumAddedToAlbumEntryModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.MediumAddedToGroupEntryModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.SingleMediaActionsModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.UserAddedEntryModel
import co.ixletro.joyapp.logging.Log
import co.ixletro.model.Media
import co.ixletro.model.User
import co.ixletro.repository.dto.EventType
import co.ixletro.utils.StringUtils
import co.ixletro.viewmodels.CommentModel

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelLongClickListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

import org.jetbrains.anko.backgroundResource

class ActivityController : AsyncEpoxyController(),
    PhotoItemDetailsModelView.ModelPrebinder {
    @AutoModel
    lateinit var loaderModel: LottieLoaderViewModel_
    @AutoModel
    lateinit var emptyModel: EmptyFeedView_
    @AutoModel
    lateinit var spacerModel: SpacerModel_
    @AutoModel
    lateinit var bottomButtonSpacer: SpacerModel_
    /**
     * Height given to the spacer row that buildModels puts before every entry.
     */
    var bottomButtonSpacerHeight = 0
    /**
     * Source rows for buildModels, in display order; each element's type must match its subclass,
     * because buildModels casts on the type.
     */
    var feedItems: List<FeedEntryModel> = arrayListOf()
    private var loggedInAvatarUri: Any? = null
    var showBottomSpacer = false
    var bottomSpacerHeight = 0
    var emptyStateViewVisible = false
    /**
     * True from the moment the last real row binds until showPaginationLoader(false, ...) is
     * called; while true, an empty feed still shows the spacer instead of the empty view.
     */
    private var loadingMore = false
    /**
     * Starts true so the first scroll to the end can show the loader; only showPaginationLoader
     * changes it.
     */
    private var hasMoreData = true
    /**
     * Receives every user action from the rows; while it is null, clicks and fetch requests are
     * dropped.
     */
    var listener: Listener? = null

    /**
     * Acts only when the loading flag actually changes, so hasMoreData is updated only together
     * with it. For example, with loadingMore false, a call with (false, false) does nothing and
     * hasMoreData stays true; a call with (true, false) sets both and rebuilds, but no loader row
     * is then added.
     */
    fun showPaginationLoader(showLoader: Boolean, newHasMoreData: Boolean) {
        if (loadingMore != showLoader) {
            loadingMore = showLoader
            hasMoreData = newHasMoreData
            requestModelBuild()
        }
    }

    /**
     * Runs from the loader row's bind callback, so each bind of that row triggers one request.
     */
    private fun triggerFetchMore() {
        listener?.onFetchMoreData()
    }

    /**
     * Receives visibility state changes of feed rows; while it is null those events are dropped.
     */
    var visibilityTracker: VisibilityCallback? = null

    /**
     * Shared by both comment handlers and by onModelPreBind to start, stop and restore voice note
     * playback.
     */
    var playbackCoordinator: VoiceNotesPlaybackCoordinator? = null

    /**
     * Attached to both multiple media row kinds; the click is routed by the entry's event type.
     */
    val mediaClickHandler =
        object : OnModelClickListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> {
            override fun onClick(
                model: MultipleMediaFeedEntryModel_?,
                parentView: MultipleMediaFeedEntry?,
                clickedView: View?,
                position: Int
            ) {
                if (model != null) {
                    when (model.feedEntry()?.entry?.event) {
                        // Album rows report the album id; when the entry has no album or album id,
                        // the click is dropped.
                        EventType.MEDIA_ADDED_TO_ALBUM -> model.feedEntry()?.entry?.album?.id?.let {
                            listener?.onMultipleMediaEntryClicked(
                                clickedView,
                                model,
                                position,
                                it
                            )
                        }
                        // Group rows have no album, so an empty string is passed as the id.
                        EventType.MEDIA_ADDED_TO_GROUP -> listener?.onMultipleMediaEntryClicked(
                            clickedView,
                            model,
                            position,
                            ""
                        )
                        else -> {
                        }
                    }
                }
            }
        }

    /**
     * Thumbnail click on a comment row; expects a non-null model whose entry has at least one
     * media item, and reports the id of the first one.
     */
    val mediaEntryClickHandler =
        object : OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> {
            override fun onClick(
                model: CommentFeedEntryModel_?,
                parentView: CommentFeedEntry?,
                clickedView: View?,
                position: Int
            ) {
                val media =
                    model?.feedEntry()?.entry?.media!![0]
                listener?.onMediaEntryClicked(clickedView, model!!, position, media.id)
            }
        }

    /**
     * Voice note buttons on comment rows; only position and comment model reach the coordinator,
     * the media id is not used.
     */
    val commentHandler = object : OnCommentListener {
        override fun onPlayPressed(
            mediaId: String,
            position: Int,
            model: CommentModel
        ) {
            playbackCoordinator?.onPlayVoiceNote(position, model)
        }

        override fun onStopPressed(
            mediaId: String,
            position: Int,
            model: CommentModel
        ) {
            playbackCoordinator?.onStopVoiceNote(position, model)
        }
    }

    /**
     * Album rows report their album id; a missing model, entry, album or id drops the click.
     */
    val albumClickHandler =
        object : OnModelClickListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> {
            override fun onClick(
                model: AlbumSharedFeedEntryModel_?,
                parentView: AlbumSharedFeedEntry?,
                clickedView: View?,
                position: Int
            ) {
                if (model != null) {
                    model.feedEntry()?.entry?.album?.id?.let {
                        listener?.onAlbumEntryClicked(
                            clickedView,
                            model,
                            position,
                            it
                        )
                    }
                }
            }
        }

    /**
     * One listener for all action buttons of a comment row, told apart by the clicked view's id;
     * clicks on other views fall through without effect.
     */
    val onCommentActionListener =
        object : OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> {
            override fun onClick(
                model: CommentFeedEntryModel_?,
                parentView: CommentFeedEntry?,
                clickedView: View?,
                position: Int
            ) {
                // Comment rows are built only from CommentAddedEntryModel in buildModels, so the
                // cast holds for them; a null model gives a null entry and every branch is
                // skipped.
                val feedEntry = model?.feedEntry() as CommentAddedEntryModel?
                when (clickedView?.id) {
                    R.id.comment_action_button -> {
                        feedEntry?.let {
                            listener?.onAddComment(it.media, it.media.groupId, position)
                        }
                    }
                    R.id.like_action_button -> {
                        feedEntry?.let {
                            // Passes the current liked state, not the new one, along with the
                            // media's own group id.
                            listener?.onToggleLike(
                                it.media.id,
                                it.media.groupId,
                                position,
                                it.actionsModel.isLikedByMe
                            )
                        }
                    }
                    R.id.voicenote_action_button -> {
                        feedEntry?.let {
                            listener?.onAddVoiceNote(it.media, it.media.groupId, position)
                        }
                    }
                }
            }
        }

    /**
     * Action buttons of multiple media rows act on the first media item of the entry only.
     */
    val onMediaActionListener =
        object : OnModelClickListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> {
            override fun onClick(
                model: MultipleMediaFeedEntryModel_?,
                parentView: MultipleMediaFeedEntry?,
                clickedView: View?,
                position: Int
            ) {
                // Filled from whichever of the two media entry subtypes the row holds; any other
                // entry leaves all three null, and every button then does nothing.
                var mediaFirestore: Media? = null
                var groupId: String? = null
                var actionsModel: SingleMediaActionsModel? = null
                val feedEntry = model?.feedEntry()
                feedEntry?.let { feedEntryModel ->
                    if (feedEntryModel is MediumAddedToAlbumEntryModel) {
                        mediaFirestore = feedEntryModel.media[0]
                        // The group id is read from the entry's own media list, while the Media
                        // object comes from the model's media list.
                        groupId = feedEntryModel.entry.media?.get(0)?.groupId
                        actionsModel = feedEntryModel.actionsModel
                    } else if (feedEntryModel is MediumAddedToGroupEntryModel) {
                        mediaFirestore = feedEntryModel.media[0]
                        groupId = feedEntryModel.entry.media?.get(0)?.groupId
                        actionsModel = feedEntryModel.actionsModel
                    }
                }
                when (clickedView?.id) {
                    R.id.comment_action_button -> {
                        if (mediaFirestore != null && groupId != null) {
                            listener?.onAddComment(
                                mediaFirestore!!,
                                groupId!!,
                                position
                            )
                        }
                    }
                    R.id.like_action_button -> {
                        if (mediaFirestore != null && groupId != null && actionsModel != null) {
                            listener?.onToggleLike(
                                mediaFirestore!!.id,
                                groupId!!,
                                position,
                                actionsModel!!.isLikedByMe
                            )
                        }
                    }
                    R.id.voicenote_action_button -> {
                        if (mediaFirestore != null && groupId != null) {
                            listener?.onAddVoiceNote(
                                mediaFirestore!!,
                                groupId!!,
                                position
                            )
                        }
                    }
                }
            }
        }

    /**
     * Forwarded to the overload of onSingleMediaVisibilityChanged that takes a
     * MultipleMediaFeedEntry, chosen at compile time by the view's static type.
     */
    val singleMediaVisibilityStateChangedListener =
        object : OnModelVisibilityStateChangedListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> {
            override fun onVisibilityStateChanged(
                model: MultipleMediaFeedEntryModel_?,
                view: MultipleMediaFeedEntry,
                visibilityState: Int
            ) {
                visibilityTracker?.onSingleMediaVisibilityChanged(
                    view,
                    visibilityState
                )
            }
        }

    /**
     * Same callback name as above, but the CommentFeedEntry overload is selected; the view is
     * expected to be present.
     */
    val commentVisibilityStateChangedListener =
        object : OnModelVisibilityStateChangedListener<CommentFeedEntryModel_, CommentFeedEntry> {
            override fun onVisibilityStateChanged(
                model: CommentFeedEntryModel_?,
                view: CommentFeedEntry?,
                visibilityState: Int
            ) {
                visibilityTracker?.onSingleMediaVisibilityChanged(
                    view!!,
                    visibilityState
                )
            }
        }
    /**
     * Album rows report through their own callback rather than the single media one.
     */
    val albumVisibilityStateChangedListener =
        object :
            OnModelVisibilityStateChangedListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> {
            override fun onVisibilityStateChanged(
                model: AlbumSharedFeedEntryModel_?,
                view: AlbumSharedFeedEntry?,
                visibilityState: Int
            ) {
                visibilityTracker?.onAlbumVisibilityStateChanged(
                    view!!, visibilityState
                )
            }
        }
    /**
     * This and the following GroupPhotoItemDetailsModelView listeners are not attached to any row
     * built in buildModels; they are public for other code to attach.
     */
    val onClickViewAllLikesListener =
        object :
            OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
            override fun onClick(
                model: GroupPhotoItemDetailsModelViewModel_?,
                parentView: GroupPhotoItemDetailsModelView?,
                clickedView: View?,
                position: Int
            ) {
                listener?.onViewAllLikes(model, clickedView, position)
            }
        }

    /**
     * Reads media and the liked state from the model; nothing is sent when the model or its media
     * is null.
     */
    val onClickToggleLikeListener =
        object :
            OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
            override fun onClick(
                model: GroupPhotoItemDetailsModelViewModel_?,
                parentView: GroupPhotoItemDetailsModelView?,
                clickedView: View?,
                position: Int
            ) {
                if (model != null) {
                    model.media()?.let { listener?.onToggleLike(it.id, it.groupId, position, model.likedByMe()) }
                }
            }
        }

    val onClickViewAllCommentsListener =
        object :
            OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
            override fun onClick(
                model: GroupPhotoItemDetailsModelViewModel_?,
                parentView: GroupPhotoItemDetailsModelView?,
                clickedView: View?,
                position: Int
            ) {
                listener?.onViewAllComments(model, clickedView, position)
            }

        }
    /**
     * Reports only that editing was requested; the model, view and position are not passed on.
     */
    val onClickEditComment = object :
        OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
        override fun onClick(
            model: GroupPhotoItemDetailsModelViewModel_?,
            parentView: GroupPhotoItemDetailsModelView?,
            clickedView: View?,
            position: Int
        ) {
            listener?.onEditComment()
        }

    }

    val onClickCommentBoxListener = object :
        OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
        override fun onClick(
            model: GroupPhotoItemDetailsModelViewModel_?,
            parentView: GroupPhotoItemDetailsModelView?,
            clickedView: View?,
            position: Int
        ) {
            listener?.onCommentAction(clickedView, model, position)
        }

    }

    // region Item click handler
    val onClickCommentListener = object : PhotoItemDetailsModelView.OnCommentListener {
        // Same routing as commentHandler, plus deletion, which goes to the Listener instead of the
        // coordinator.
        override fun onPlayPressed(mediaId: String, position: Int, model: CommentModel) {
            playbackCoordinator?.onPlayVoiceNote(position, model)
        }

        override fun onStopPressed(mediaId: String, position: Int, model: CommentModel) {
            playbackCoordinator?.onStopVoiceNote(position, model)
        }

        override fun onCommentDelete(mediaId: String, position: Int, model: CommentModel) {
            listener?.onDeleteComment(mediaId, position, model)
        }
    }

    val onClickThumbnailListenerDetails =
        object :
            OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
            override fun onClick(
                model: GroupPhotoItemDetailsModelViewModel_?,
                parentView: GroupPhotoItemDetailsModelView?,
                clickedView: View?,
                position: Int
            ) {
                listener?.onThumbnailClicked(model, clickedView, position)
            }
        }

    /**
     * Returning true marks the long click as handled, so nothing else reacts to it.
     */
    val onLongClickThumbnailListener =
        object :
            OnModelLongClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
            override fun onLongClick(
                model: GroupPhotoItemDetailsModelViewModel_?,
                parentView: GroupPhotoItemDetailsModelView?,
                clickedView: View?,
                position: Int
            ): Boolean {
                return true
            }
        }
    val visibilityChangedListener =
        object :
            OnModelVisibilityChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
            override fun onVisibilityChanged(
                model: GroupPhotoItemDetailsModelViewModel_?,
                view: GroupPhotoItemDetailsModelView?,
                percentVisibleHeight: Float,
                percentVisibleWidth: Float,
                heightVisible: Int,
                widthVisible: Int
            ) {
            }
        }

    /**
     * Unlike the listener above, state changes are forwarded, to the tracker's detail view
     * callback.
     */
    val mediaVisibilityStateChangedListener =
        object :
            OnModelVisibilityStateChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> {
            override fun onVisibilityStateChanged(
                model: GroupPhotoItemDetailsModelViewModel_?,
                view: GroupPhotoItemDetailsModelView?,
                visibilityState: Int
            ) {
                visibilityTracker?.onMediaVisibilityStateChanged(
                    view!!,
                    visibilityState
                )
            }
        }
    // endregion

    override fun buildModels() {

        // An empty feed that is not loading shows only the empty view; the spacer and loader are
        // skipped by the early return.
        if (feedItems.isEmpty() && !loadingMore) {
            emptyModel.addTo(this)
            return
        }
        // The spacer is added as the first row, before any entry.
        val bottomButtonSpacerVar = bottomButtonSpacer.spacerHeight(bottomButtonSpacerHeight)
        bottomButtonSpacerVar.addTo(this)

        // Each entry gives at most one row, and its id is the hash of the entry id, so the same
        // entry keeps its row identity across rebuilds and Epoxy can diff them.
        for (model in feedItems) {

            when (model.type) {
                // Album and group media entries build the same row kind and differ only in their
                // entry subclass.
                EventType.MEDIA_ADDED_TO_ALBUM -> {
                    val albumSharedFeedEntryModel = model as MediumAddedToAlbumEntryModel
                    MultipleMediaFeedEntryModel_()
                        .id(model.entry.id.hashCode())
                        .aspectRatio(albumSharedFeedEntryModel.aspectRatio)
                        .authorProfileUri(model.authorAvatarUri)
                        .mediaClickedListener(mediaClickHandler)
                        .description(albumSharedFeedEntryModel.description)
                        .media(albumSharedFeedEntryModel.media)
                        .onVisibilityStateChanged(singleMediaVisibilityStateChangedListener)
                        .addedMediaCount(albumSharedFeedEntryModel.media.size)
                        .onMediaActionListener(onMediaActionListener)
                        .feedEntry(model)
                        .addTo(this)
                }
                EventType.MEDIA_ADDED_TO_GROUP -> {
                    val mediumAddedToGroupEntryModel = model as MediumAddedToGroupEntryModel
                    MultipleMediaFeedEntryModel_()
                        .id(model.entry.id.hashCode())
                        .aspectRatio(mediumAddedToGroupEntryModel.aspectRatio)
                        .authorProfileUri(model.authorAvatarUri)
                        .mediaClickedListener(mediaClickHandler)
                        .description(mediumAddedToGroupEntryModel.description)
                        .onVisibilityStateChanged(singleMediaVisibilityStateChangedListener)
                        .media(mediumAddedToGroupEntryModel.media)
                        .addedMediaCount(mediumAddedToGroupEntryModel.media.size)
                        .onMediaActionListener(onMediaActionListener)
                        .feedEntry(model)
                        .addTo(this)
                }
                EventType.COMMENT_CREATED -> {
                    val commentAddedEntryModel = model as CommentAddedEntryModel
                    CommentFeedEntryModel_()
                        .id(model.entry.id.hashCode())
                        .aspectRatio(commentAddedEntryModel.aspectRatio)
                        .authorAvatarUri(model.authorAvatarUri)
                        .description(commentAddedEntryModel.description)
                        .media(listOf(commentAddedEntryModel.media))
                        .commentListener(commentHandler)
                        .onVisibilityStateChanged(commentVisibilityStateChangedListener)
                        .onCommentActionListener(onCommentActionListener)
                        .clickThumbnail(mediaEntryClickHandler)
                        .feedEntry(model)
                        .addTo(this)
                }
                EventType.ALBUM_CREATED -> {
                    val albumAddedEntryModel = model as AlbumAddedEntryModel
                    AlbumSharedFeedEntryModel_()
                        .id(model.entry.id.hashCode())
                        .authorProfileUri(model.authorAvatarUri)
                        .description(albumAddedEntryModel.description)
                        .coverImageUri(albumAddedEntryModel.imageUri)
                        .albumTitle(albumAddedEntryModel.description2)
                        .feedEntry(model)
                        .albumClickedListener(albumClickHandler)
                        .onVisibilityStateChanged(albumVisibilityStateChangedListener)
                        .addTo(this)
                }
                EventType.USER_ADDED -> {
                    val userAddedEntryModel = model as UserAddedEntryModel
                    // User rows get no click or visibility listeners.
                    UserAddedFeedEntryModel_()
                        .id(model.entry.id.hashCode())
                        .authorProfileUri(model.authorAvatarUri)
                        .description(userAddedEntryModel.description)
                        .feedEntry(model)
                        .addTo(this)
                }
                else -> Log.w(
                    "ActivityController",
                    "Unhandled model of type " + model.type
                )
            }

        }
        // The loader row is added last, and only while loading with more data to fetch; each time
        // it binds it asks the Listener for the next page.
        loaderModel.onBind { _, _, _ -> triggerFetchMore() }.addIf(loadingMore && hasMoreData, this)
    }

    /**
     * Stores the avatar URI when it is not empty, and otherwise the User object itself, which is
     * why the field is typed Any?.
     */
    fun setLoggedInUser(user: User) {
        val uri =
            if (!StringUtils.isEmpty(user.avatarUri)) user.avatarUri else user
        loggedInAvatarUri = uri
    }

    /**
     * Detects that the user reached the end of the list. With a spacer and ten entries, itemCount
     * is 11 and binding position 10 calls showPaginationLoader(true, ...), which rebuilds and
     * appends the loader row at position 11. The loader and empty rows are excluded so binding
     * them cannot start this again, and passing the current hasMoreData changes only the loading
     * flag.
     */
    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)
        if (position == adapter.itemCount - 1 && boundModel !is LottieLoaderViewModel_ && boundModel !is EmptyFeedView_) {
            showPaginationLoader(true, hasMoreData)
        }
    }

    /**
     * Runs before a photo detail view binds: resets its background, then, when the coordinator is
     * playing a voice note that belongs to this view's media, restores the playing state of that
     * comment.
     */
    override fun onModelPreBind(
        model: PhotoItemDetailsModelView?,
        position: Int
    ) {
        model?.backgroundResource = R.color.white

        if (playbackCoordinator?.isCurrentlyPlaying() == true && playbackCoordinator?.mediaHasPlayingVoiceNote(
                model!!.media.id
            )!!
        ) {
            // Only the first comment that the coordinator reports as playing is updated; the
            // return leaves the whole method after it.
            model!!.commentsModels.forEach {
                if (playbackCoordinator!!.isPlaying(it)) {
                    android.util.Log.d(
                        "VoiceNotes",
                        "Comment ${it.id} is currently playing. Rebounding its state to PlaybackState.Playing"
                    )
                    playbackCoordinator!!.updatePlaying(it)
                    return
                }
            }
        }
    }

    /**
     * Implemented by the host to act on feed rows; positions are adapter positions, which count
     * the spacer row added before the entries.
     */
    interface Listener {
        fun onMediaEntryClicked(
            clickedView: View?,
            model: CommentFeedEntryModel_,
            position: Int,
            id: String
        )

        fun onMultipleMediaEntryClicked(
            clickedView: View?,
            model: MultipleMediaFeedEntryModel_,
            position: Int,
            id: String
        )

        fun onAlbumEntryClicked(
            clickedView: View?,
            model: AlbumSharedFeedEntryModel_,
            position: Int,
            targetAlbum: String
        )

        /**
         * Called each time the loader row binds; loadingMore stays true until
         * showPaginationLoader(false, ...) is called.
         */
        fun onFetchMoreData()
        fun onAddComment(media: Media, groupId: String, position: Int)
        /**
         * likedByMe is the state before the tap.
         */
        fun onToggleLike(mediaId: String, groupId: String, position: Int, likedByMe: Boolean)
        fun onAddVoiceNote(media: Media, groupId: String, position: Int)
        fun onCommentAction(clickedView: View?, model: GroupPhotoItemDetailsModelViewModel_?, position: Int)
        fun onEditComment()
        fun onThumbnailClicked(
            model: GroupPhotoItemDetailsModelViewModel_?,
            clickedView: View?,
            position: Int
        )

        fun onDeleteComment(mediaId: String, position: Int, model: CommentModel)
        fun onViewAllLikes(model: GroupPhotoItemDetailsModelViewModel_?, clickedView: View?, position: Int)
        fun onViewAllComments(model: GroupPhotoItemDetailsModelViewModel_?, clickedView: View?, position: Int)
    }

    /**
     * One overload of onSingleMediaVisibilityChanged per row view type; the visibilityState values
     * come from Epoxy's visibility tracking.
     */
    interface VisibilityCallback {
        fun onSingleMediaVisibilityChanged(modelView: MediaFeedEntry, visibilityState: Int)
        fun onSingleMediaVisibilityChanged(modelView: CommentFeedEntry, visibilityState: Int)
        fun onSingleMediaVisibilityChanged(
            modelView: MultipleMediaFeedEntry,
            visibilityState: Int
        )

        fun onAlbumVisibilityStateChanged(modelView: AlbumSharedFeedEntry, visibilityState: Int)
        fun onMediaVisibilityStateChanged(
            modelView: GroupPhotoItemDetailsModelView,
            visibilityState: Int
        )
    }
}

/*
 * Builds the Epoxy models for a media feed from mediaItems, showing each photo or video either as
 * a detailed single-column card or as a thumbnail cell, depending on itemsPerRow. Click,
 * long-click, comment and visibility callbacks are held as listener objects that every detail card
 * receives, and they forward to the host's Listener, VisibilityCallback or
 * VoiceNotesPlaybackCoordinator. Once the host sets its fields and a build runs, buildModels emits
 * one model per photo or video item plus an optional loader model. onModelBound asks for the next
 * page when forward scrolling nears the end. Detail cards can call back into onModelPreBind so
 * that a playing voice note keeps its playback state.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import android.util.Log
import android.view.View

import co.ixletro.joyapp.fragments.controllers.VoiceNotesPlaybackCoordinator
import co.ixletro.joyapp.fragments.epoxy.models.PhotoItemModelView
import co.ixletro.joyapp.fragments.epoxy.models.PhotoItemModelViewModel_
import co.ixletro.viewmodels.BaseMediaModel
import co.ixletro.viewmodels.CommentModel
import co.ixletro.viewmodels.MediaType

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelLongClickListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

@Suppress("TooManyFunctions")
class MediaListController : AsyncEpoxyController(), PhotoItemDetailsModelView.ModelPrebinder {
    /**
     * Chooses the layout in buildModels: ONE makes detail cards and gives the loader span 1, while
     * THREE makes thumbnail cells and gives the loader span 3.
     */
    enum class ItemsPerRow {
        ONE, THREE
    }

    /**
     * A change only shows after the next model build; both buildModels and the loader's span-size
     * lambda read it.
     */
    var itemsPerRow: ItemsPerRow = ItemsPerRow.ONE

    companion object {
        val TAG = "MediaListController"

        /**
         * Maps a visibility state integer to a readable name: 3 and 4 both give UNFOCUSED_VISIBLE,
         * and any value outside 0 to 5 gives UNKNOWN.
         */
        fun visibilityStateStringFromInt(intVal: Int): String = when (intVal) {
            0 -> "VISIBLE"
            1 -> "INVISIBLE"
            2 -> "FOCUSED_VISIBLE"
            3, 4 -> "UNFOCUSED_VISIBLE"
            5 -> "FULL_IMPRESSION_VISIBLE"
            else -> "UNKNOWN"
        }
    }

    /**
     * Source list for buildModels. An item's index here is passed to its detail card as
     * adapterPosition, and the toggle-like handler also indexes into it. When the list is null,
     * the build emits no media models.
     */
    var mediaItems: MutableList<BaseMediaModel>? = mutableListOf()
    var listener: Listener? = null
    var visibilityTracker: VisibilityCallback? = null
    var playbackCoordinator: VoiceNotesPlaybackCoordinator? = null
    /**
     * Must be non-null before any build that has a photo or video item in ONE mode, because
     * buildModels applies !! to it for every detail card.
     */
    var loggedInUserAvatarUri: Any? = null
    /**
     * Holds the position of the most recent bind, which onModelBound compares against to tell
     * forward binds from backward ones; because it starts at 0, a first bind at position 0 never
     * counts as forward.
     */
    var lastBoundPositionWithinList: Int = 0
    /**
     * While true, buildModels appends loaderModel after the media models.
     */
    var loadingMore: Boolean = false
    /**
     * Sets how many adapter items from the end a forward bind must be, or fewer, to trigger
     * onFetchNextPage.
     */
    private val PREFETCH_DISTANCE = 5
    /**
     * The host must assign this before the first buildModels, which reads it on every build even
     * when loadingMore is false.
     */
    lateinit var loaderModel: LottieLoaderViewModel_

    /**
     * This and the other click handlers below forward to listener and do nothing while listener is
     * null.
     */
    val onClickViewAllCommentsListener =
        object : OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onClick(
                model: PhotoItemDetailsModelViewModel_?,
                parentView: PhotoItemDetailsModelView?, clickedView: View?, position: Int
            ) {
                listener?.onViewAllComments(model, clickedView, position)
            }
        }

    val onClickViewAllLikesListener =
        object : OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onClick(
                model: PhotoItemDetailsModelViewModel_?,
                parentView: PhotoItemDetailsModelView?, clickedView: View?, position: Int
            ) {
                listener?.onViewAllLikes(model, clickedView, position)
            }
        }

    val onClickThumbnailListenerSimple =
        object : OnModelClickListener<PhotoItemModelViewModel_, PhotoItemModelView> {
            override fun onClick(
                model: PhotoItemModelViewModel_?,
                parentView: PhotoItemModelView?, clickedView: View?, position: Int
            ) {
                listener?.onThumbnailClicked(model, clickedView, position)
            }
        }

    val onClickThumbnailListenerDetails =
        object : OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onClick(
                model: PhotoItemDetailsModelViewModel_?,
                parentView: PhotoItemDetailsModelView?, clickedView: View?, position: Int
            ) {
                listener?.onThumbnailClicked(model, clickedView, position)
            }
        }

    /**
     * Returns true so the long press counts as consumed, and it does so without notifying
     * listener.
     */
    val onLongClickThumbnailListener =
        object : OnModelLongClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onLongClick(
                model: PhotoItemDetailsModelViewModel_?,
                parentView: PhotoItemDetailsModelView?, clickedView: View?, position: Int
            ): Boolean {
                return true
            }
        }

    val onClickCommentBoxListener =
        object : OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onClick(
                model: PhotoItemDetailsModelViewModel_?,
                parentView: PhotoItemDetailsModelView?, clickedView: View?, position: Int
            ) {
                listener?.onCommentAction(clickedView, model, position)
            }
        }

    /**
     * Splits comment actions: play and stop go to playbackCoordinator, and deletion goes to
     * listener; mediaId is passed on only for deletion.
     */
    val onClickCommentListener = object : PhotoItemDetailsModelView.OnCommentListener {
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

    /**
     * Drops the clicked model and position, because onEditComment takes no arguments.
     */
    val onClickEditComment =
        object : OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onClick(
                model: PhotoItemDetailsModelViewModel_?,
                parentView: PhotoItemDetailsModelView?, clickedView: View?, position: Int
            ) {
                listener?.onEditComment()
            }
        }

    val onClickToggleLikeListener =
        object : OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onClick(
                model: PhotoItemDetailsModelViewModel_?,
                parentView: PhotoItemDetailsModelView?, clickedView: View?, position: Int
            ) {
                // Passes along the current liked flag read from mediaItems at the clicked
                // position, or false when mediaItems is null; position must be a valid index into
                // mediaItems, or get throws.
                listener?.onToggleLike(
                    model,
                    clickedView,
                    position,
                    this@MediaListController.mediaItems?.get(position)?.likedByMe ?: false
                )
            }
        }

    val visibilityChangedListener =
        object : OnModelVisibilityChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onVisibilityChanged(
                model: PhotoItemDetailsModelViewModel_?,
                view: PhotoItemDetailsModelView?,
                percentVisibleHeight: Float,
                percentVisibleWidth: Float,
                heightVisible: Int,
                widthVisible: Int
            ) {
                // Only asserts that a model is present; no further handling
                model?.isVideo()!!
            }
        }

    /**
     * Forwards raw state integers to visibilityTracker; when no tracker is set, the safe call
     * skips its arguments, so view is not asserted non-null.
     */
    val visibilityStateChangedListener =
        object :
            OnModelVisibilityStateChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> {
            override fun onVisibilityStateChanged(
                model: PhotoItemDetailsModelViewModel_?,
                view: PhotoItemDetailsModelView?,
                visibilityState: Int
            ) {
                visibilityTracker?.onVisibilityStateChanged(view!!, visibilityState)
            }
        }

    /**
     * Walks mediaItems in order and emits one model for each Photo or Video item, while other
     * types add nothing. Each id comes from the hash of the media id, so the same media keeps its
     * id across rebuilds and Epoxy's diff can match it.
     */
    override fun buildModels() {
        mediaItems?.forEachIndexed { i, model ->
            when (model.type) {
                MediaType.Photo -> {
                    when (itemsPerRow) {
                        // The detail card carries the list index, texts, comments and every shared
                        // listener, and it registers this controller as its prebinder.
                        ItemsPerRow.ONE ->
                            PhotoItemDetailsModelViewModel_()
                                .id(model.media.id.hashCode())
                                .media(model.media)
                                .adapterPosition(i)
                                .aspectRatio(model.thumbnailAspectRatio)
                                .viewsAndLikesInfoText(model.viewsAndLikesInfo)
                                .ageText(model.age)
                                .isVideo(false)
                                .viewAllCommentsInfoText(model.viewAllCommentsInfo)
                                .onVisibilityChanged(visibilityChangedListener)
                                .onVisibilityStateChanged(visibilityStateChangedListener)
                                .likedByMe(model.likedByMe)
                                .thumbnailImageUri(model.thumbnailUri)
                                .commentsModels(model.comments)
                                .clickCommentBoxListener(onClickCommentBoxListener)
                                .clickComment(onClickCommentListener)
                                .clickToggleLike(onClickToggleLikeListener)
                                .clickViewAllCommentsListener(onClickViewAllCommentsListener)
                                .clickViewAllLikesListener(onClickViewAllLikesListener)
                                .clickEditComment(onClickEditComment)
                                .clickThumbnail(onClickThumbnailListenerDetails)
                                .longClickThumbnail(onLongClickThumbnailListener)
                                .loggedInAvatarUri(loggedInUserAvatarUri!!)
                                .showAllComments(model.showAllComments)
                                .modelPrebinder(this)
                                .addTo(this)
                        // The thumbnail cell gets only the media, thumbnail URI and simple
                        // thumbnail listener, with no comment, like or visibility handling.
                        ItemsPerRow.THREE -> PhotoItemModelViewModel_()
                            .id(model.media.id.hashCode())
                            .media(model.media)
                            .thumbnailImageUri(model.thumbnailUri)
                            .clickThumbnail(onClickThumbnailListenerSimple)
                            .addTo(this)
                    }
                }
                MediaType.Video -> {
                    when (itemsPerRow) {
                        // This is the same detail card as in the photo branch, except that isVideo
                        // is true.
                        ItemsPerRow.ONE ->
                            PhotoItemDetailsModelViewModel_()
                                .id(model.media.id.hashCode())
                                .media(model.media)
                                .isVideo(true)
                                .adapterPosition(i)
                                .aspectRatio(model.thumbnailAspectRatio)
                                .viewsAndLikesInfoText(model.viewsAndLikesInfo)
                                .ageText(model.age)
                                .viewAllCommentsInfoText(model.viewAllCommentsInfo)
                                .thumbnailImageUri(model.thumbnailUri)
                                .commentsModels(model.comments)
                                .likedByMe(model.likedByMe)
                                .clickCommentBoxListener(onClickCommentBoxListener)
                                .clickComment(onClickCommentListener)
                                .clickToggleLike(onClickToggleLikeListener)
                                .clickViewAllCommentsListener(onClickViewAllCommentsListener)
                                .clickViewAllLikesListener(onClickViewAllLikesListener)
                                .clickEditComment(onClickEditComment)
                                .clickThumbnail(onClickThumbnailListenerDetails)
                                .longClickThumbnail(onLongClickThumbnailListener)
                                .onVisibilityChanged(visibilityChangedListener)
                                .onVisibilityStateChanged(visibilityStateChangedListener)
                                .loggedInAvatarUri(loggedInUserAvatarUri!!)
                                .showAllComments(model.showAllComments)
                                .modelPrebinder(this)
                                .addTo(this)
                        ItemsPerRow.THREE -> PhotoItemModelViewModel_()
                            .id(model.media.id.hashCode())
                            .media(model.media)
                            .thumbnailImageUri(model.thumbnailUri)
                            .clickThumbnail(onClickThumbnailListenerSimple)
                            .addTo(this)
                    }
                }
                else -> {
                }
            }
        }

        // addIf adds the loader only while loadingMore is true, so when present it comes after all
        // media models.
        this.loaderModel.addIf(this.loadingMore, this)
        // Gives span 1 in ONE mode and 3 in THREE mode, so in THREE mode the loader is as wide as
        // three thumbnail cells.
        this.loaderModel.spanSizeOverride { _, _, _ ->
            if (itemsPerRow == ItemsPerRow.ONE) {
                1
            } else {
                3
            }
        }
    }

    /**
     * Drops the list so that the next build emits no media models; this method does not request a
     * build itself.
     */
    fun clearModels() {
        this.mediaItems = null
    }

    /**
     * Host callbacks: the two onThumbnailClicked overloads tell detail cards apart from thumbnail
     * cells by model type.
     */
    interface Listener {
        fun onToggleLike(
            model: PhotoItemDetailsModelViewModel_?,
            clickedView: View?,
            position: Int,
            likedByMe: Boolean
        )

        fun onCommentAction(
            clickedView: View?,
            model: PhotoItemDetailsModelViewModel_?,
            position: Int
        )

        fun onThumbnailClicked(
            model: PhotoItemDetailsModelViewModel_?,
            clickedView: View?,
            position: Int
        )

        fun onThumbnailClicked(
            model: PhotoItemModelViewModel_?,
            clickedView: View?,
            position: Int
        )

        fun onEditComment()

        fun onViewAllComments(
            model: PhotoItemDetailsModelViewModel_?,
            clickedView: View?,
            position: Int
        )

        fun onViewAllLikes(
            model: PhotoItemDetailsModelViewModel_?,
            clickedView: View?,
            position: Int
        )

        /**
         * onModelBound calls this on every forward bind inside the prefetch window, so an
         * implementation can receive several calls before new items arrive.
         */
        fun onFetchNextPage()

        fun onDeleteComment(mediaId: String, position: Int, model: CommentModel)
    }

    /**
     * Receives the raw visibility state integers from detail cards, which
     * visibilityStateStringFromInt can turn into readable names.
     */
    interface VisibilityCallback {
        fun onVisibilityStateChanged(modelView: PhotoItemDetailsModelView, visibilityState: Int)
    }

    /**
     * Acts only when the coordinator is playing and reports a playing voice note for this card's
     * media; it then calls updatePlaying on a playing comment and returns. model is asserted
     * non-null only after the coordinator reports that it is playing.
     */
    override fun onModelPreBind(model: PhotoItemDetailsModelView?, position: Int) {
        if (playbackCoordinator?.isCurrentlyPlaying() == true && this.playbackCoordinator!!.mediaHasPlayingVoiceNote(
                model!!.media.id
            )
        ) {
            // Only the first playing comment of this media is rebound
            model.commentsModels.forEach {
                if (playbackCoordinator!!.isPlaying(it)) {
                    Log.d(
                        "VoiceNotes",
                        "Comment ${it.id} is currently playing. Rebounding its state to PlaybackState.Playing"
                    )
                    playbackCoordinator!!.updatePlaying(it)
                    return
                }
            }
        }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        // Runs the superclass handling first and only then does the prefetch check.
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)

        // Counts a bind as forward when its position is higher than the previous bind's position.
        val scrolledForward = this.lastBoundPositionWithinList < position

        if (scrolledForward) {
            // With 20 adapter items, binding position 15 leaves 5 and triggers a fetch, while
            // position 14 leaves 6 and does not; itemCount includes the loader model when it is
            // present.
            if (this.adapter.itemCount - position <= this.PREFETCH_DISTANCE) {
                listener?.onFetchNextPage()
            }
        }

        // Updated on every bind, backward ones included, so scrolling back and then forward again
        // near the end can trigger further fetches.
        this.lastBoundPositionWithinList = position
    }

}

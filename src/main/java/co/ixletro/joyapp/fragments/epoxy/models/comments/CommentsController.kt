/*
 * Turns a lock-guarded list of comments into Epoxy item models, adding a loader model at the end
 * while more pages may exist. Binding the loader asks the listener for more data, and the caller
 * then supplies a new list through setModels. Item actions come back through
 * commentActionsHandler: edit and delete go to listener, and play and stop go to
 * playbackCoordinator. loaderModel must be assigned before the first build.
 */
package co.ixletro.joyapp.fragments.epoxy.models.comments

import android.view.View

import co.ixletro.joyapp.fragments.controllers.VoiceNotesPlaybackCoordinator
import co.ixletro.joyapp.fragments.epoxy.models.LottieLoaderView
import co.ixletro.joyapp.fragments.epoxy.models.LottieLoaderViewModel_
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelViewModel_
import co.ixletro.viewmodels.CommentModel

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener

class CommentsController : EpoxyController() {

    private val lock = Any()
    private var commentItems = mutableListOf<CommentModel>()
    private var hasMoreItems = true

    lateinit var loaderModel: LottieLoaderViewModel_
    var listener: Listener? = null
    var playbackCoordinator: VoiceNotesPlaybackCoordinator? = null

    override fun buildModels() {
        // The list and flag are copied under the lock, so the build works on a consistent snapshot
        // while setModels or showPaginationLoader run elsewhere.
        val tempModels = mutableListOf<CommentModel>()
        var tempHasMore = false
        synchronized(lock) {
            tempModels.addAll(commentItems)
            tempHasMore = hasMoreItems
        }
        var i = 0
        // Ids come from each comment's hashCode, so comments with equal hash codes share an id.
        // adapterPosition is the snapshot index; for example, the third comment gets 2.
        tempModels.forEach { model ->
            CommentItemModelViewModel_()
                    .id(model.hashCode())
                    .comment(model)
                    .clickHandler(clickHandler)
                    .adapterPosition(i)
                    .commentHandler(commentActionsHandler)
                    .addTo(this)
            i += 1

        }

        // The loader is added only while more items may exist, and each bind of it requests the
        // next page.
        loaderModel
            .onBind(OnModelBoundListener<LottieLoaderViewModel_, LottieLoaderView> { _, _, _ ->
                triggerFetchMore()
            })
            .addIf(tempHasMore, this)
    }

    /**
     * A rebuild is requested only on a change, so calling this with true twice builds once; the
     * argument is stored as hasMoreItems.
     */
    fun showPaginationLoader(isLoading: Boolean) {
        synchronized(lock) {
            if (hasMoreItems != isLoading) {
                hasMoreItems = isLoading
                requestModelBuild()
            }
        }
    }

    private fun triggerFetchMore() {
        listener?.onFetchMoreData()
    }

    /**
     * No rebuild is requested here, so the shown models stay until the next build.
     */
    fun clearModels() {
        synchronized(lock) {
            commentItems.clear()
        }
    }

    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)

    }

    /**
     * Passed to every item, but it ignores clicks.
     */
    object clickHandler : OnModelClickListener<CommentItemModelViewModel_, CommentItemModelView> {
        override fun onClick(model: CommentItemModelViewModel_?, parentView: CommentItemModelView?, clickedView: View?, position: Int) {

        }
    }



    /**
     * The elements are copied into the controller's own list, so later changes to newComments are
     * not seen.
     */
    fun setModels(newComments: MutableList<CommentModel>) {
        synchronized(lock) {
            this.commentItems.clear()
            this.commentItems.addAll(newComments)
            requestModelBuild()
        }
    }

    interface Listener {
        fun onCommentAction(clickedView: View, model: PhotoItemDetailsModelViewModel_, position: Int)
        fun onEditComment(mediaId: String, position: Int, model: CommentModel)
        fun onDeleteComment(mediaId: String, position: Int, model: CommentModel)
        fun onFetchMoreData()
    }

    val commentActionsHandler = object : CommentItemModelView.OnCommentListener {
        override fun onCommentEdit(mediaId: String, position: Int, model: CommentModel) {
            listener?.onEditComment(mediaId, position, model)
        }

        override fun onCommentDelete(mediaId: String, position: Int, model: CommentModel) {
            listener?.onDeleteComment(mediaId, position, model)
        }

        // Play and stop ignore mediaId and pass the item's position and comment to the playback
        // coordinator.
        override fun onPlayPressed(mediaId: String, position: Int, model: CommentModel) {
            playbackCoordinator?.onPlayVoiceNote(position, model)
        }

        override fun onStopPressed(mediaId: String, position: Int, model: CommentModel) {
            playbackCoordinator?.onStopVoiceNote(position, model)
        }
    }


}

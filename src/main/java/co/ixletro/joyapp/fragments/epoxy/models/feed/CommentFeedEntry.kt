/*
 * A recycled feed row, built in code with Anko, that shows an author avatar, a description, a
 * compact comment view (audio or text, with a media thumbnail) and a bar of media actions. The
 * host fills the public fields and listeners, then calls postBindSetup, which pushes that state
 * into the subviews and starts the Glide image loads. The three action-button callbacks from
 * MediaActionsView all go to one click listener. Play and pause from CompactCommentView go to
 * commentListener, and play also observes the comment's LiveData for progress and stop events on
 * the activity lifecycle. The bottom margin in setLayoutParams is cached once in the companion and
 * shared by every row.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.transition.clearNonTransitionAlpha
import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel
import co.ixletro.joyapp.views.MediaActionsView
import co.ixletro.model.Media
import co.ixletro.repository.dto.EventType
import co.ixletro.repository.dto.Type
import co.ixletro.viewmodels.CommentModel
import co.ixletro.views.JoyTextView
import co.ixletro.views.audioplaybackview.CompactCommentView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import de.hdodenhof.circleimageview.CircleImageView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class CommentFeedEntry(ctx: Context) : LinearLayout(ctx), CompactCommentView.AudioPlaybackListener, MediaActionsView.MediaActionsListener {

    private val TAG = "CommentFeedEntry"

    /**
     * Kotlin runs initializers in declaration order, so this runs before glideRequestManager and
     * the other initialized properties below are set, and buildViewHierarchy must not read them.
     * The lateinit views it assigns keep their values because lateinit properties have no
     * initializer to overwrite them.
     */
    init {
        buildViewHierarchy(ctx)
    }

    /**
     * Invoked at the start of postBindSetup with this row and its adapterPosition, before any
     * subview is filled.
     */
    interface ModelPrebinder {
        fun onModelPreBind(model: CommentFeedEntry, position: Int)
    }

    internal var modelPrebindCallback: ModelPrebinder? = null

    /**
     * Tied to the row's context and used for both the thumbnail and the avatar loads in
     * postBindSetup.
     */
    internal val glideRequestManager: RequestManager = Glide.with(ctx)


    /**
     * Typed Any so it can be handed straight to Glide's load; postBindSetup loads it into
     * authorAvatarImageView.
     */
    @JvmField
    var authorAvatarUri: Any = ""

    @JvmField
    var loggedInAvatarUri: Any = ""

    lateinit var loggedInUserAvatar: ImageView

    lateinit var mediaActionsView: MediaActionsView

    lateinit var authorAvatarImageView: ImageView

    lateinit var descriptionTextView: JoyTextView

    lateinit var commentView: CompactCommentView

    /**
     * Passed unchanged to the ModelPrebinder and to commentListener on play and pause.
     */
    @JvmField
    var adapterPosition: Int = 0

    @JvmField
    var aspectRatio: Float = 1f

    companion object {
        /**
         * Zero means not yet computed; the first setLayoutParams call on any row stores dip(5)
         * here, and every later row reuses that pixel value.
         */
        var verticalMarginDip: Int = 0
    }

    /**
     * Only media[0] is read, by postBindSetup and the play and pause handlers, so the list must be
     * set and non-empty before any of them runs.
     */
    lateinit var media: List<Media>

    @JvmField
    var isVideo: Boolean = false

    private var actionsClickListener: OnClickListener? = null

    /**
     * postBindSetup casts this to CharSequence, so it must be non-null by then or the cast throws.
     */
    @JvmField
    var description: Spannable? = null

    /**
     * postBindSetup, onButtonPlayPressed and onButtonPausePressed cast this to
     * CommentAddedEntryModel; any other entry type throws there.
     */
    lateinit var feedEntry: FeedViewModel.FeedEntryModel

    /**
     * Receives the thumbnail image view as its argument when CompactCommentView reports a
     * thumbnail tap.
     */
    private var thumbnailListener: View.OnClickListener? = null

    fun modelPrebinder(listener: ModelPrebinder?) {
        this.modelPrebindCallback = listener
    }

    fun clickThumbnail(listener: OnClickListener?) {
        thumbnailListener = listener
    }

    fun clickEditComment(listener: OnClickListener?) {

    }

    fun longClickThumbnail(listener: View.OnLongClickListener?) {

    }

    internal var commentListener: OnCommentListener? = null

    /**
     * The comment whose playback this row follows since its play button was last pressed.
     */
    private var playbackComment: CommentModel? = null

    /**
     * commentView is always built by init, so it can be used here even before the first bind.
     */
    fun commentListener(listener: OnCommentListener?) {
        commentListener = listener
        // Passing null unregisters this view from commentView, so play, pause and thumbnail taps
        // are no longer handled, and the row, unbound, stops following that comment's playback.
        if (listener == null) {
            commentView.setAudioPlaybackListener(null)
            playbackComment?.playbackProgress?.removeObservers(context as AppCompatActivity)
            playbackComment?.playbackState?.removeObservers(context as AppCompatActivity)
        } else {
            commentView.setAudioPlaybackListener(this)
        }
    }

    /**
     * One listener receives comment, voice-note and like presses alike, so it must tell them apart
     * by the view it is given.
     */
    fun onCommentActionListener(listener: OnClickListener?) {
        this.actionsClickListener = listener
    }

    override fun onCommentButtonPressed(view: View) {
        this.actionsClickListener?.onClick(view)
    }

    override fun onVoiceNoteButtonPressed(view: View) {
        this.actionsClickListener?.onClick(view)
    }

    override fun onLikeButtonPressed(view: View) {
        this.actionsClickListener?.onClick(view)
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }


    /**
     * Resets the progress to zero and shows the stopped state right away, without waiting for
     * playbackState. The observers added on play stay attached until the next play or
     * commentListener(null).
     */
    override fun onButtonPausePressed() {
        val commentEntryModel = feedEntry as FeedViewModel.CommentAddedEntryModel
        val commentModel = commentEntryModel.commentModel
        commentListener?.onStopPressed(media[0].id, adapterPosition, commentModel)
        commentView.updateProgress(0L)
        commentView.setIsPlaying(false)
    }

    override fun onThumbnailClicked() {
        thumbnailListener?.onClick(commentView.mTumbnailImageView)
    }

    override fun onButtonPlayPressed() {
        // Kick the player off and connect the live data to the view.
        val commentEntryModel = feedEntry as FeedViewModel.CommentAddedEntryModel
        val commentModel = commentEntryModel.commentModel
        commentListener?.onPlayPressed(media[0].id, adapterPosition, commentModel)

        // Requires the view's context to be an AppCompatActivity. The observers are tied to the
        // activity's lifecycle; the row drops them when it plays again or is unbound.
        playbackComment?.playbackProgress?.removeObservers(context as AppCompatActivity)
        playbackComment?.playbackState?.removeObservers(context as AppCompatActivity)
        // Remembered so the next play or commentListener(null) can remove exactly these observers.
        // Without this, observers from earlier comments would keep updating this recycled row.
        playbackComment = commentModel
        // The first element of each progress pair is passed to the comment view as the current
        // position.
        commentModel.playbackProgress.observe(context as AppCompatActivity, Observer { progress ->
            commentView.updateProgress(progress.first)
        })
        commentModel.playbackState.observe(context as AppCompatActivity, Observer { state ->
            when (state.first) {
                // Only Stopped changes the view; every other state is ignored here, and progress
                // comes from the observer above.
                CommentModel.PlaybackState.Stopped -> commentView.stop()
                else -> Unit
            }
        })
    }

    /**
     * The parameters must be MarginLayoutParams or the cast throws. For example, at a density of
     * 2.0, dip(5) gives 10 px, so each row gets a 0 px top margin and a 10 px bottom margin.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.let {
            val p = it as MarginLayoutParams
            if (verticalMarginDip == 0) {
                verticalMarginDip = dip(5)
            }
            p.topMargin = 0
            p.bottomMargin = verticalMarginDip
        }
        super.setLayoutParams(params)
    }

    /**
     * Call this after media, feedEntry, description and authorAvatarUri are set; it reads them all
     * and reassigns the actions listener on every bind.
     */
    fun postBindSetup() {
        modelPrebindCallback?.onModelPreBind(this, adapterPosition)
        // Clear the non-transition alpha left on the recycled thumbnail.
        commentView.mTumbnailImageView.clearNonTransitionAlpha()
        // The !! throws if the entry has no event.
        val event = feedEntry.entry.event!!
        if (event == EventType.COMMENT_CREATED) {
            commentView.visibility = View.VISIBLE

            // Unique per media, so media id 42 gives "media_detail_transition42" as the name a
            // detail screen can match.
            ViewCompat.setTransitionName(commentView.mTumbnailImageView, "media_detail_transition${media[0].id}")

            val commentEvent = feedEntry.entry
            when {
                commentEvent.comment?.type == Type.audio -> {
                    // The duration is in seconds and shown in milliseconds: 12 becomes 12000, and
                    // a missing duration becomes 0.
                    val duration = (commentEvent.comment?.duration ?: 0) * 1000L
                    commentView.showAudioComment(duration)
                }
                commentEvent.comment?.type == Type.text -> {
                    // A text comment with null content leaves the comment view unchanged.
                    commentEvent.comment?.content?.let {
                        commentView.showTextComment(it)
                    }
                }
                else -> {
                }
            }
        } else {
            commentView.visibility = View.GONE
        }
        mediaActionsView.bindMediaStateModel((feedEntry as FeedViewModel.CommentAddedEntryModel).actionsModel)
        descriptionTextView?.let {
            // Text layout is computed off the main thread with the view's own metrics params,
            // which it must match, and is applied before the next measure.
            it.setTextFuture(PrecomputedTextCompat.getTextFuture(description as CharSequence,
                    TextViewCompat.getTextMetricsParams(it),
                    null))
        }
        // A null thumbnail URI becomes an empty model. The image is loaded at full size with no
        // transformation, and the dominant color fills the view while loading and on failure.
        glideRequestManager.load(media[0].thumbnailUri
                ?: "")
                .dontTransform()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into the target itself.
                        return false
                    }

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        Log.d(TAG, "Failed to load resource for id=${media[0].id}")
                        // Returning false lets Glide show the error drawable after the log line.
                        return false
                    }

                })
                .placeholder(ColorDrawable(media[0].dominantColor))
                .error(ColorDrawable(media[0].dominantColor))
                .into(this.commentView.mTumbnailImageView)
        glideRequestManager.load(authorAvatarUri)
                .into(authorAvatarImageView)
        this.mediaActionsView.actionsListener = this
    }

    /**
     * The children are added straight to this LinearLayout in order: a white header with the
     * avatar and the description, the comment view, a 1 dp grey divider inset by the horizontal
     * margin, and the action bar.
     */
    private fun buildViewHierarchy(ctx: Context): View {
        return AnkoContext.createDelegate(this).apply {
            orientation = LinearLayout.VERTICAL
            backgroundResource = R.color.transparent
            relativeLayout {
                backgroundColorResource = R.color.white
                gravity = Gravity.CENTER
                authorAvatarImageView = ankoView({ CircleImageView(it) }, theme = 0) {
                    id = R.id.authorImage
                    background = null
                    val imageViewSize = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The avatar is a square of form_image_avatar_size with a 16 dp margin above
                    // and below.
                    layoutParams = RelativeLayout.LayoutParams(imageViewSize, imageViewSize).apply {
                        leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                        topMargin = dip(16)
                        bottomMargin = dip(16)
                    }
                }
                descriptionTextView = ankoView({ JoyTextView(it, null, R.style.FeedNotificationMessage) }, theme = 0) {
                    id = R.id.actionText
                    gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    textColor = resources.getColor(R.color.grey9)
                    backgroundResource = R.color.white
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat())
                    isAllCaps = false
                    setLineSpacing(5f, 1f)
                }.lparams(resources.getDimensionPixelSize(R.dimen.form_image_avatar_size), resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)) {
                    leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    addRule(RelativeLayout.RIGHT_OF, R.id.authorImage)
                    addRule(RelativeLayout.ALIGN_TOP, R.id.authorImage)
                    width = matchParent
                    height = wrapContent
                }
            }
            commentView = ankoView({ CompactCommentView(it) }, theme = 0) {
                this.setBubbleColor(R.color.grey7)
                backgroundColor = this.resources.getColor(R.color.white)
                setPadding(context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), dip(10), context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), dip(10))
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                // The thumbnail is always shown; postBindSetup only switches the whole comment
                // view between visible and gone.
                showThumbnail(true)
            }
            view {
                backgroundColor = this.resources.getColor(R.color.grey7)
                layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                    leftMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    rightMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                }
            }
            this@CommentFeedEntry.mediaActionsView = ankoView({ MediaActionsView(it) }, theme = 0) {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }
        }.view
    }

}

/*
 * Builds one feed row in code and binds it. The row holds a header with the author's avatar and a
 * description, a media area that stacks a video surface under a thumbnail, an actions bar and a
 * comment view. The caller fills the public fields, directly or through the ModelPrebinder
 * callback, and then calls postBindSetup. That call resets state left by an earlier row and loads
 * images through Glide. For video, prepareForVideoPlayback, animateToVideoPlayback and
 * animateToThumbnail move the row between thumbnail and video. Actions bar presses go to one click
 * listener, and audio comment play and pause go to an OnCommentListener while the row observes the
 * pressed comment's LiveData.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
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
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.CommentAddedEntryModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.FeedEntryModel
import co.ixletro.joyapp.views.MediaActionsView
import co.ixletro.joyapp.views.extensions.addCircleRipple
import co.ixletro.model.Media
import co.ixletro.repository.dto.EventType
import co.ixletro.repository.dto.Type
import co.ixletro.viewmodels.CommentModel
import co.ixletro.viewmodels.CommentModel.PlaybackState
import co.ixletro.views.AspectRatioImageView
import co.ixletro.views.AspectRatioTextureView
import co.ixletro.views.JoyTextView
import co.ixletro.views.audioplaybackview.CommentView
import co.ixletro.views.videotexture.ScalingType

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
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * A single entry in a user's feed.
 * This includes avatar, text, comment and visual media content.
 */
class MediaFeedEntry(ctx: Context) : LinearLayout(ctx),
    CommentView.AudioPlaybackListener,
    MediaActionsView.MediaActionsListener {

    /**
     * Must be set before postBindSetup, which casts it to CharSequence and precomputes its layout
     * for descriptionTextView; a null value makes that cast fail.
     */
    @JvmField
    var description: Spannable? = null
    private val TAG = "MediaFeedEntry"
    /**
     * Receives the presses from the like, comment and voice note buttons of the actions bar, each
     * with the pressed view, so this one listener can tell the buttons apart by that view.
     */
    private var actionsClickListener: View.OnClickListener? = null

    lateinit var playerContainer: FrameLayout
    /**
     * Created lazily by createPlaybackControls when a video is first prepared, so it stays null
     * for rows that never play video; every use goes through a null-safe call.
     */
    var bufferingIndicator: ImageView? = null
    var soundToggleButton: ImageButton? = null
    lateinit var mediaActionsView: MediaActionsView
    lateinit var commentView: CommentView

    /**
     * Only the first item is read: its id, thumbnail and dominant color. postBindSetup and the
     * comment callbacks index it directly, so the list must not be empty when they run.
     */
    lateinit var media: List<Media>
    lateinit var textureView: AspectRatioTextureView
    lateinit var imagePhoto: AspectRatioImageView
    lateinit var authorAvatarImageView: ImageView
    lateinit var loggedInUserAvatar: ImageView
    lateinit var descriptionTextView: JoyTextView
    internal var modelPrebindCallback: ModelPrebinder? = null
    @JvmField
    var adapterPosition: Int = 0
    /**
     * postBindSetup and the play and pause callbacks cast this to CommentAddedEntryModel, and
     * postBindSetup also asserts its entry event is non-null; either failure throws.
     */
    lateinit var feedEntry: FeedEntryModel

    /**
     * Only toggleAudioOn flips this, and postBindSetup resets it to false together with the
     * volume-off icon.
     */
    var isAudioOn = false
    @JvmField
    var isVideo = false
    internal var commentListener: OnCommentListener? = null

    /**
     * Property initializers and init blocks run in declaration order, so the views are built
     * before the fields declared below this block receive their values.
     */
    init {
        buildViewHierarchy(ctx)
    }

    /**
     * postBindSetup issues both image loads through this manager, which is bound to the context
     * the entry was constructed with.
     */
    internal val glideRequestManager: RequestManager = Glide.with(ctx)

    @JvmField
    var authorAvatarUri: Any = ""
    @JvmField
    var loggedInAvatarUri: Any = ""
    @JvmField
    var aspectRatio = 1f

    /**
     * The Anko delegate adds each view it creates to this layout in turn, so from top to bottom
     * the row holds the header, player container, actions bar and comment view. The
     * this@MediaFeedEntry assignments fill the lateinit fields, and every other method depends on
     * them.
     */
    private fun buildViewHierarchy(ctx: Context): View = AnkoContext.createDelegate(this).apply {
        this@MediaFeedEntry.orientation = VERTICAL
        this@MediaFeedEntry.backgroundResource = R.color.transparent

        // Header row; the description below is placed right of the avatar by the author_avatar id
        // and aligned with the avatar's top.
        relativeLayout {
            gravity = Gravity.CENTER
            backgroundColorResource = R.color.white
            this@MediaFeedEntry.authorAvatarImageView = ankoView({ CircleImageView(it) }, theme = 0) {
                id = R.id.author_avatar
                background = null
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
                ).apply {
                    leftMargin =
                        resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    topMargin = dip(16)
                    bottomMargin = dip(16)
                }
            }

            // The avatar-sized params built here are only a starting point: their width and height
            // are replaced further down by match-parent and wrap-content.
            this@MediaFeedEntry.descriptionTextView =
                ankoView({ JoyTextView(it, null, R.style.FeedNotificationMessage) }, theme = 0) {
                    gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    textColor = resources.getColor(R.color.grey9)
                    backgroundResource = R.color.white
                    id = R.id.media_description_text
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat()
                    )
                    setAllCaps(false)
                    setLineSpacing(5f, 1f)
                    layoutParams = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                        resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
                    ).apply {
                        leftMargin =
                            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                        rightMargin =
                            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

                        addRule(RelativeLayout.RIGHT_OF, R.id.author_avatar)
                        addRule(RelativeLayout.ALIGN_TOP, R.id.author_avatar)
                        width = matchParent
                        height = wrapContent
                    }
                }
        }

        // A FrameLayout draws its children in the order they were added, so the thumbnail covers
        // the video surface, and the playback animations show or hide the video by fading the
        // thumbnail.
        playerContainer = frameLayout {
            id = R.id.player_container
            backgroundResource = R.color.transparent

            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            this@MediaFeedEntry.textureView = ankoView({ AspectRatioTextureView(it) }, theme = 0) {
                mScalingType = ScalingType.CENTER_CROP
                id = R.id.texture_view
                visibility = View.GONE

            }.lparams(matchParent, matchParent)

            this@MediaFeedEntry.imagePhoto = ankoView({ AspectRatioImageView(it) }, theme = 0) {
                id = R.id.image_photo
                // postBindSetup applies the bound entry's ratio again through setAspectRatio each
                // time it runs.
                ratio = aspectRatio
                scaleType = ImageView.ScaleType.CENTER_CROP
                // View.foreground exists only from API 23, so older devices get no pressed-state
                // drawable over the thumbnail; the theme's selectableItemBackground supplies it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val typedValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        typedValue,
                        true
                    )
                    foreground = context.getDrawable(typedValue.resourceId)
                }
            }.lparams(matchParent, matchParent)
        }

        this@MediaFeedEntry.mediaActionsView = ankoView({ MediaActionsView(it) }, theme = 0) {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }

        this@MediaFeedEntry.commentView = ankoView({ CommentView(it) }, theme = 0) {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                dip(10),
                context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                dip(10)
            )
            setBubbleColor(R.color.grey7)
            backgroundColor = resources.getColor(R.color.white)
            showAvatar(false)
        }
    }.view


    companion object {
        /**
         * Shared by all entries. It holds 5dp in pixels, converted with the context of the first
         * entry laid out, and 0 marks it as not yet computed.
         */
        var verticalMarginDip = 0
    }

    /**
     * Every params object assigned to the row gets its top and bottom margins overwritten with the
     * shared spacing, whatever the parent requested. Non-null params must be MarginLayoutParams or
     * the cast throws, and null is passed to super unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.let {
            it as MarginLayoutParams
            if (verticalMarginDip == 0) {
                verticalMarginDip = context.dip(5)
            }

            it.apply {
                topMargin = verticalMarginDip
                bottomMargin = verticalMarginDip
            }
        }

        super.setLayoutParams(params)
    }


    /**
     * Resets the view states and binds the current entry's data to the views.
     */
    fun postBindSetup() {
        imagePhoto.clearNonTransitionAlpha()
        // Runs before any field is read below, so whatever the callback sets on this entry applies
        // to this bind.
        modelPrebindCallback?.onModelPreBind(this, adapterPosition)

        //init states
        bufferingIndicator?.visibility = View.GONE
        // The buffering loop changes this indicator's alpha, so it is set back to opaque for the
        // next video.
        bufferingIndicator?.alpha = 1f

        soundToggleButton?.visibility = View.GONE
        soundToggleButton?.setImageResource(R.drawable.ic_volume_off_black_24dp)
        imagePhoto.setAspectRatio(aspectRatio)

        imagePhoto.setShowPlayButton(if (isVideo) true else false)
        // animateToVideoPlayback leaves the thumbnail transparent and INVISIBLE, so a reused row
        // gets its alpha back here and its visibility further down.
        imagePhoto.alpha = 1f
        isAudioOn = false


        //if this is comment entry, show comment view
        val entryModel = feedEntry.entry
        // A row whose event is null fails this assertion.
        val type = feedEntry.entry.event!!
        when (type) {
            EventType.COMMENT_CREATED -> {
                commentView.visibility = View.VISIBLE
                when (entryModel.comment?.type) {
                    Type.text -> {
                        // A text comment without content leaves the comment view visible with
                        // nothing new bound to it.
                        feedEntry.entry.comment?.content?.let {
                            commentView.showTextComment(authorAvatarUri, it)
                        }
                    }

                    Type.audio -> {
                        // The plain let always runs, unlike ?.let. A null duration becomes 0, and
                        // a stored 12 is passed on as 12 * 1000 = 12000L.
                        feedEntry.entry.comment?.duration.let {
                            val duration: Int = it ?: 0
                            commentView.showAudioComment(duration * 1000L)
                        }
                    }

                    else -> {}
                }
            }
            else -> commentView.visibility = View.GONE
        }
        // Every entry bound here must be a CommentAddedEntryModel, or the cast throws.
        val actionsModel = (feedEntry as CommentAddedEntryModel).actionsModel
        mediaActionsView.bindMediaStateModel(actionsModel)

        textureView.setAspectRatio(aspectRatio)
        // Back to the thumbnail state: the video surface stays hidden until
        // prepareForVideoPlayback shows it.
        textureView.visibility = View.GONE
        imagePhoto.visibility = VISIBLE

        // The names are keyed by the first media id, so id 42 gives media_detail_transition42 and
        // video_detail_transition42, and each row's views carry names distinct from other rows.
        ViewCompat.setTransitionName(imagePhoto, "media_detail_transition${media[0].id}")
        ViewCompat.setTransitionName(textureView, "video_detail_transition${media[0].id}")
        // The text layout is precomputed with the metrics of descriptionTextView on the default
        // executor, since null is passed. The view waits for the result when it is measured, so
        // its size and style must already be set.
        this@MediaFeedEntry.descriptionTextView.setTextFuture(
            PrecomputedTextCompat.getTextFuture(
                description as CharSequence,
                TextViewCompat.getTextMetricsParams(descriptionTextView),
                null
            )
        )


        // The thumbnail is loaded at its original size and without transformations. Both the
        // placeholder and the error drawable use the media's dominant color, so a failed load
        // still fills the area with that color.
        glideRequestManager
            .load(media[0].thumbnailUri ?: "")
            .dontTransform()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {

                    Log.d(TAG, "Failed to load resource for id=${media[0].id}")

                    // Returning false lets Glide carry on and show the error drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves it to Glide to put the drawable into the image view.
                    return false
                }
            })
            .placeholder(ColorDrawable(media[0].dominantColor))
            .error(ColorDrawable(media[0].dominantColor))
            .into(imagePhoto)

        glideRequestManager
            .load(authorAvatarUri)
            .into(authorAvatarImageView)

        // Reassigned on every bind; the actions bar reports presses to this entry, which forwards
        // them to actionsClickListener.
        mediaActionsView.actionsListener = this

    }

    fun modelPrebinder(listener: ModelPrebinder?) {
        modelPrebindCallback = listener
    }

    /**
     * The same listener goes on the thumbnail and the video surface, so a tap is handled whether
     * the thumbnail or the video is showing.
     */
    fun clickThumbnail(listener: OnClickListener?) {
        imagePhoto.setOnClickListener(listener)
        textureView.setOnClickListener(listener)
    }

    /**
     * The comment whose playback this entry follows since its play button was last pressed.
     */
    private var playbackComment: CommentModel? = null

    fun commentListener(listener: OnCommentListener?) {
        commentListener = listener
        // The view registers itself for play and pause callbacks only while an OnCommentListener
        // exists to receive them. Unbound, it stops following the comment's playback.
        if(listener == null) {
            commentView.setAudioPlaybackListener(null)
            playbackComment?.playbackProgress?.removeObservers(context as AppCompatActivity)
            playbackComment?.playbackState?.removeObservers(context as AppCompatActivity)
        }else {
            commentView.setAudioPlaybackListener(this)
        }
    }

    /**
     * Only the thumbnail gets the long-click listener; the video surface does not.
     */
    fun longClickThumbnail(listener: OnLongClickListener?) {
        imagePhoto.setOnLongClickListener(listener)
    }

    fun onCommentActionListener(listener: OnClickListener?) {
        actionsClickListener = listener
    }

    fun getThumbnailView(): ImageView {
        return imagePhoto
    }

    fun clickEditComment(listener: OnClickListener?) {
    }

    /**
     * Called at the start of each postBindSetup with this entry and its adapterPosition.
     */
    interface ModelPrebinder {
        fun onModelPreBind(model: MediaFeedEntry, position: Int)
    }


    /**
     * Shows the video surface and the playback controls before video playback starts.
     */
    fun prepareForVideoPlayback() {
        // Rows that are not video ignore the call.
        if (isVideo) {
            textureView.visibility = View.VISIBLE

            // The controls are built only once; later calls reuse the same views.
            if (bufferingIndicator == null) {
                createPlaybackControls()
            }

            bufferingIndicator?.visibility = VISIBLE

            soundToggleButton?.visibility = View.VISIBLE

            startVideoBufferingAnimation()

        }
    }

    // Fades the buffering indicator out and in again, repeating until its animator is cancelled.
    internal fun startVideoBufferingAnimation() {
        // One cycle fades to transparent over 1000 ms and back to opaque over 1000 ms, so the
        // indicator pulses every 2 seconds. ViewPropertyAnimator starts the inner animation by
        // itself on the next frame.
        bufferingIndicator
            ?.animate()
            ?.alpha(0f)
            ?.setDuration(1000)
            ?.withEndAction {

                bufferingIndicator
                    ?.animate()
                    ?.alpha(1f)
                    ?.setDuration(1000)
                    ?.withEndAction { startVideoBufferingAnimation() }
            }?.start()

    }

    /**
     * The controls are added to playerContainer after the thumbnail, so they are drawn above both
     * the thumbnail and the video.
     */
    private fun createPlaybackControls() {
        AnkoContext.createDelegate(playerContainer).apply {
            bufferingIndicator = imageView {
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = Gravity.RIGHT or Gravity.TOP
                    rightMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                }

                imageResource = R.drawable.ic_videocam_black_24dp
            }

            soundToggleButton = imageButton {
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = Gravity.RIGHT or Gravity.BOTTOM
                    // The layout params have no setPadding, so this call resolves to the button
                    // and pads all four sides by the horizontal margin.
                    setPadding(
                        context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                        context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                        context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                        context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    )
                }

                addCircleRipple()

                imageResource = R.drawable.ic_volume_off_black_24dp
            }
        }

    }


    fun animateToVideoPlayback() {

        if (isVideo) {
            // Cancelling ends the buffering loop, because ViewPropertyAnimator runs end actions
            // only when an animation ends normally.
            bufferingIndicator?.animate()?.cancel()
            bufferingIndicator?.visibility = View.GONE

            imagePhoto.clearAnimation()
            imagePhoto
                .animate()
                .alpha(0f)
                .setDuration(250)
                .withEndAction {
                    // INVISIBLE, not GONE, keeps the thumbnail in the FrameLayout's measurement,
                    // so the container keeps its size while the video shows.
                    imagePhoto.visibility = View.INVISIBLE
                }.start()
        }
    }

    fun animateToThumbnail() {

        if (isVideo) {
            imagePhoto.clearAnimation()
            imagePhoto
                .animate()
                .alpha(1f)
                .setDuration(250)
                .withStartAction {

                    bufferingIndicator?.animate()?.cancel()
                    bufferingIndicator?.visibility = View.GONE

                    imagePhoto.visibility = View.VISIBLE
                    imagePhoto.alpha = 0f

                    soundToggleButton?.visibility = View.GONE
                }.withEndAction {
                    // The video surface is hidden only after the thumbnail has fully covered it.
                    textureView.visibility = View.GONE
                }.start()
        }
    }

    fun toggleAudioOn() {
        // Only the flag and the icon change here.
        isAudioOn = !isAudioOn
        soundToggleButton?.setImageResource(if (isAudioOn) R.drawable.ic_volume_up_black_24dp else R.drawable.ic_volume_off_black_24dp)
    }

    override fun onCommentButtonPressed(view: View) {
        // All three action buttons pass their view on to the same listener.
        actionsClickListener?.onClick(view)

    }

    override fun onVoiceNoteButtonPressed(view: View) {
        actionsClickListener?.onClick(view)
    }

    override fun onLikeButtonPressed(view: View) {
        actionsClickListener?.onClick(view)
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun onButtonPausePressed() {
        // The listener is told first. The comment view's progress is then reset to 0 and it is
        // marked as not playing.
        val model = (feedEntry as CommentAddedEntryModel).commentModel
        commentListener?.onStopPressed(media[0].id, adapterPosition, model)
        commentView.updateProgress(0L)
        commentView.setIsPlaying(false)
    }

    override fun onButtonPlayPressed() {
        val model = (feedEntry as CommentAddedEntryModel).commentModel
        commentListener?.onPlayPressed(media[0].id, adapterPosition, model)

        // The host context must be an AppCompatActivity, or the cast throws. The observers follow
        // that activity's lifecycle; the entry drops them when it plays again or is unbound.
        playbackComment?.playbackProgress?.removeObservers(context as AppCompatActivity)
        playbackComment?.playbackState?.removeObservers(context as AppCompatActivity)
        playbackComment = model
        // Removing the previous comment's observers first means that pressing play again on the
        // same comment does not add a second pair of observers.
        model.playbackProgress.observe(context as AppCompatActivity, Observer { pair ->
            commentView.updateProgress(pair.first)
        })

        model.playbackState.observe(context as AppCompatActivity, Observer { pair ->
            when(pair.first) {
                PlaybackState.Stopped -> {
                    commentView.stop()
                }
                else -> {}
            }

        })


    }
}

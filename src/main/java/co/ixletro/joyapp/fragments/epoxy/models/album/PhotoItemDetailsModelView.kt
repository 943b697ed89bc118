/*
 * Displays one media item's detail view (a photo or video thumbnail, an age line, likes and
 * comment counts, up to MAX_COMMENTS_TO_SHOW comment previews, and a comment box with a like
 * button) and passes the user's actions to listeners set by its owner. The constructor builds
 * every child view once. A binder then fills the lateinit data fields, such as media, comment
 * models, texts and URIs, and calls postBindSetup, which resets per-item state and pushes the data
 * into the views. For videos, prepareForVideoPlayback, animateToVideoPlayback and
 * animateToThumbnail switch the player frame between thumbnail and playback states, sharing
 * buffering and sound controls created on first use. Comment-row events come back through the
 * CommentRenderView.Listener methods, which hand them to an orchestrator and, with the media id
 * and adapter position, to the OnCommentListener.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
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

import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.clearNonTransitionAlpha

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.epoxy.models.PhotoFeedEntryModel
import co.ixletro.joyapp.fragments.epoxy.models.comments.CommentRendererViewOchestrator
import co.ixletro.joyapp.views.CommentRenderView
import co.ixletro.joyapp.views.JoyAnimatedIconLikeButton
import co.ixletro.joyapp.views.extensions.addCircleRipple
import co.ixletro.joyapp.views.extensions.addRipple
import co.ixletro.model.Media
import co.ixletro.viewmodels.CommentModel
import co.ixletro.views.AspectRatioImageView
import co.ixletro.views.AspectRatioTextureView
import co.ixletro.views.JoyTextView
import co.ixletro.views.videotexture.ScalingType

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.min

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * The data fields below must be set before postBindSetup runs, because reading an unassigned
 * lateinit property throws. The view fields are assigned once by buildViewHierarchy.
 */
open class PhotoItemDetailsModelView : LinearLayout, CommentRenderView.Listener {
    /**
     * Passed with media.id to the prebind callback and to every OnCommentListener call, so the
     * owner can find the item.
     */
    @JvmField var adapterPosition = 0
    lateinit var media: Media
    /**
     * When false, prepareForVideoPlayback, animateToVideoPlayback and animateToThumbnail do
     * nothing. postBindSetup also uses it to show or hide the play overlay on the thumbnail.
     */
    @JvmField var isVideo = false
    /**
     * Only tracks which sound icon is shown. toggleAudioOn flips it, and postBindSetup resets it
     * to false along with the volume-off icon.
     */
    var isAudioOn = false
    private val TAG = "PhotoItemDetailsMV"

    lateinit var imagePhoto : AspectRatioImageView
    lateinit var likeButton : JoyAnimatedIconLikeButton
    lateinit var commentsInfoTextView : JoyTextView
    lateinit var ageTextView : JoyTextView
    lateinit var likesTextView: JoyTextView
    lateinit var loggedInUserAvatar: ImageView
    lateinit var fakeCommentBox : FrameLayout
    lateinit var textureView : AspectRatioTextureView
    lateinit var playerContainer : FrameLayout
    /**
     * Null until the first prepareForVideoPlayback on a video creates the controls. The null check
     * there limits creation to once per view, and later binds reuse both controls.
     */
    var bufferingIndicator : ImageView? = null
    var soundToggleButton : ImageButton? = null
    /**
     * Only the first MAX_COMMENTS_TO_SHOW entries are rendered, and any later entries are ignored.
     */
    lateinit var commentsModels : List<CommentModel>
    @JvmField var showAllComments = false
    lateinit var viewsAndLikesInfoText : Spannable
    lateinit var viewAllCommentsInfoText : Spannable
    lateinit var thumbnailImageUri : String
    lateinit var ageText: String
    /**
     * Passed straight to Glide's load, so any model type Glide accepts works here. The constructor
     * starts it as an empty string.
     */
    @JvmField var loggedInAvatarUri : Any
    /**
     * Given to both the thumbnail and the texture view on every bind. The constructor sets it to
     * 1f.
     */
    @JvmField var aspectRatio: Float
    @JvmField var likedByMe = false
    /*
     * Preview up to `MAX_COMMENTS_TO_SHOW` number of comments
     */
    private val commentsControlsListener = CommentRendererViewOchestrator()
    /**
     * buildViewHierarchy fills it with exactly MAX_COMMENTS_TO_SHOW renderers in on-screen order,
     * and postBindSetup indexes it by comment position.
     */
    val commentRenderers =  mutableListOf<CommentRenderView>()
    internal val glideRequestManager: RequestManager
    internal var modelPrebindCallback: ModelPrebinder? = null
    internal var commentListener: OnCommentListener? = null
    /**
     * The two click listeners are stored rather than attached, because postBindSetup installs
     * lambdas that read them when a click happens.
     */
    internal var likesClickListener : OnClickListener? = null
    internal var allLikesClickListener : OnClickListener? = null

    /**
     * Calls come only from onDeleteClicked, onPlayClicked and onStopClicked, and only when the
     * row's comment is non-null.
     */
    interface OnCommentListener {
        fun onCommentDelete(mediaId : String, position: Int, comment: CommentModel)
        fun onPlayPressed(mediaId: String, position: Int, comment: CommentModel)
        fun onStopPressed(mediaId: String, position: Int, comment: CommentModel)
    }

    /**
     * Callback invoked at the start of [postBindSetup]
     */
    interface ModelPrebinder {
        fun onModelPreBind(model: PhotoItemDetailsModelView?, position: Int)
    }

    /**
     * Builds the whole hierarchy once. Later binds change only content and visibility, except for
     * the playback controls added on the first video preparation.
     */
    constructor(ctx: Context) : super(ctx) {
        buildViewHierarchy(ctx)
        glideRequestManager = Glide.with(ctx)
        loggedInAvatarUri = ""
        aspectRatio = 1f
    }


    /**
     * Puts the view back in its resting state before writing the new item's data, so a recycled
     * view keeps nothing visible from its previous item.
     */
    open fun postBindSetup() {
        imagePhoto.clearNonTransitionAlpha()
        // The callback runs before any data field is pushed into the views, so it can still change
        // media, texts or flags for this bind.
        modelPrebindCallback?.onModelPreBind(this, adapterPosition)
        // Playback controls go back to hidden, fully opaque and showing the muted icon, matching
        // the isAudioOn reset below. prepareForVideoPlayback shows them again.
        bufferingIndicator?.visibility = View.GONE
        bufferingIndicator?.alpha= 1f
        soundToggleButton?.visibility = View.GONE
        soundToggleButton?.imageResource = R.drawable.ic_volume_off_black_24dp

        imagePhoto.setAspectRatio(aspectRatio)
        imagePhoto.setShowPlayButton(isVideo)
        imagePhoto.alpha = 1f
        isAudioOn =false

        if (likedByMe) {
            likeButton.setImageState(JoyAnimatedIconLikeButton.STATE_LIKED)
        } else {
            likeButton.setImageState(JoyAnimatedIconLikeButton.STATE_NOT_LIKED)
        }
        // The lambda toggles likedByMe and the icon first, then notifies likesClickListener, which
        // is read at click time and may be set at any point.
        likeButton.setOnClickListener {
            toggleLikeState()
            likesClickListener?.onClick(likeButton)
        }
        textureView.setAspectRatio(aspectRatio)
        textureView.visibility = View.GONE
        imagePhoto.visibility = View.VISIBLE
        // The names include media.id, so a shared-element transition matches this item's thumbnail
        // or video surface and not another row's.
        ViewCompat.setTransitionName(imagePhoto,"media_detail_transition${media.id}")
        ViewCompat.setTransitionName(textureView,"video_detail_transition${media.id}")
        // Text is handed over as a future built with the view's own metrics params, so its layout
        // can be computed ahead of measure. A null executor lets the library use its default one.
        likesTextView.setTextFuture(PrecomputedTextCompat.getTextFuture(viewsAndLikesInfoText,
            TextViewCompat.getTextMetricsParams(likesTextView), null))

        likesTextView.setOnClickListener {
            allLikesClickListener?.onClick(likesTextView)
        }

        commentsInfoTextView.setTextFuture(PrecomputedTextCompat.getTextFuture(viewAllCommentsInfoText,
            TextViewCompat.getTextMetricsParams(commentsInfoTextView), null))

        ageTextView.setTextFuture(PrecomputedTextCompat.getTextFuture(ageText,
            TextViewCompat.getTextMetricsParams(ageTextView), null))

        commentsControlsListener.resetState()

        // Finds the highest row index to bind. With 2 comments, min(1, 3) = 1 binds rows 0 and 1.
        // With 6 comments, min(5, 3) = 3 binds four rows. With no comments the result is -1 and
        // the loop is skipped.
        val maxRange = min(commentsModels.size-1, MAX_COMMENTS_TO_SHOW-1)
        if (maxRange >= 0) {
            for (x in 0..maxRange) {
                // Each row is reset before binding, because renderers are reused across items and
                // may still show controls or playback state.
                commentRenderers[x].resetUiState()
                commentRenderers[x].bindModel(commentsModels[x])
                // Setting this view as the listener routes the row's events into the overrides at
                // the end of the class.
                commentRenderers[x].listener = this
                commentRenderers[x].visibility = View.VISIBLE
            }
        }

        // Hides the rows past the last comment. With 2 comments and 4 rows, 2 <= 3 hides rows 2
        // and 3. With 0 comments all four are hidden. With 4 or more comments the test fails and
        // no row is hidden.
        if (commentsModels.size <= commentRenderers.size-1) {
            for (x in commentsModels.size..commentRenderers.size-1) {
                commentRenderers[x].visibility = View.GONE
            }
        }
        commentsInfoTextView.visibility = View.VISIBLE

        // The thumbnail loads at its original size with no transformation. The media's dominant
        // color fills the view while loading and stays there if the load fails.
        glideRequestManager
            .load(thumbnailImageUri)
            .dontTransform()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable> {
                // Returning false from both callbacks lets Glide go on to set the resource or the
                // error drawable on the target. The listener only logs failures.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    Log.d(TAG, "Failed to load resource for id=${media.id}")

                    return false
                }
            })
            .placeholder(ColorDrawable(media.dominantColor))
            .error(ColorDrawable(media.dominantColor))
            .into(imagePhoto)

        // The avatar is reloaded on every bind. Loading into the same view through Glide replaces
        // any earlier request for that view.
        glideRequestManager
            .load(loggedInAvatarUri)
            .into(loggedInUserAvatar)
    }

    fun modelPrebinder(listener: ModelPrebinder?) {
        modelPrebindCallback = listener
    }

    /**
     * These setters attach the listener to the view directly, so it takes effect at once and stays
     * until replaced.
     */
    fun clickCommentBoxListener(listener: View.OnClickListener?) {
        fakeCommentBox.setOnClickListener(listener)
    }

    fun clickViewAllCommentsListener(listener: View.OnClickListener?) {
        commentsInfoTextView.setOnClickListener(listener)
    }

    fun clickToggleLike(listener: View.OnClickListener?) {
        likesClickListener = listener
    }

    fun clickViewAllLikesListener(listener: View.OnClickListener?) {
        allLikesClickListener = listener
    }

    /**
     * Both surfaces get the same listener, so a tap reaches it whether the thumbnail or the video
     * is on top.
     */
    fun clickThumbnail(listener: View.OnClickListener?) {
        imagePhoto.setOnClickListener(listener)
        textureView.setOnClickListener(listener)
    }

    fun clickComment(listener: OnCommentListener?) {
        commentListener = listener
    }

    fun clickEditComment(listener: View.OnClickListener?) {

    }

    /**
     * Only the thumbnail takes long clicks, and the texture view gets none.
     */
    fun longClickThumbnail(listener: View.OnLongClickListener?) {
        imagePhoto.setOnLongClickListener(listener)
    }

    fun getThumbnailView() : ImageView {
        return imagePhoto
    }

    /**
     * Shows the texture view underneath the still-opaque thumbnail and starts the pulsing
     * buffering icon. Later, animateToVideoPlayback fades the thumbnail out to reveal the video.
     */
    fun prepareForVideoPlayback() {
        if (isVideo) {
            textureView.visibility = View.VISIBLE
            // The controls are created on the first video preparation only, and later calls reuse
            // them.
            if (bufferingIndicator == null) {
                createPlaybackControls()
            }
            bufferingIndicator?.visibility = View.VISIBLE
            soundToggleButton?.visibility = View.VISIBLE
            startVideoBufferingAnimation()
        }
    }

    /**
     * Loops until its animator is cancelled: a 1s fade out, then a 1s fade in, whose end action
     * starts the cycle again.
     */
    private fun startVideoBufferingAnimation() {
        // Cancelling this view's animator, as both transitions do, ends the loop because the end
        // actions of a cancelled animation do not run. The inner animator has no start call, since
        // a ViewPropertyAnimator starts by itself on the next frame.
        bufferingIndicator?.animate()
            ?.alpha(0f)
            ?.setDuration(1000)
            ?.withEndAction {
                bufferingIndicator?.animate()?.alpha(1f)?.setDuration(1000)
                    ?.withEndAction {
                        startVideoBufferingAnimation()
                    }
            }
            ?.start()
    }

    private fun createPlaybackControls() {
        // Added to playerContainer after the texture and the thumbnail, so both controls draw
        // above them: the buffering icon at top right and the sound button at bottom right.
        with(AnkoContext.createDelegate(playerContainer)) {
            imageView {
                bufferingIndicator = this

                setImageResource(R.drawable.ic_videocam_black_24dp)
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = Gravity.RIGHT or Gravity.TOP
                    rightMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                }
            }

            imageButton {
                soundToggleButton = this

                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = Gravity.RIGHT or Gravity.BOTTOM
                }
                padding = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                addCircleRipple()

                setImageResource(R.drawable.ic_volume_off_black_24dp)
            }
        }
    }

    /**
     * Stops the buffering pulse and fades the thumbnail out over 250 ms. The end action makes it
     * INVISIBLE, so it keeps its space but stops drawing, leaving the texture view in sight.
     */
    fun animateToVideoPlayback() {
        if (isVideo) {
            bufferingIndicator?.animate()?.cancel()
            bufferingIndicator?.visibility = View.GONE
            imagePhoto.clearAnimation()
            imagePhoto.animate()
                .alpha(0.0f)
                .setDuration(250)
                .withEndAction {
                    imagePhoto.visibility = View.INVISIBLE
                }
                .start()
        }
    }

    /**
     * The start action hides the buffering and sound controls and makes the thumbnail visible
     * again. The end action hides the texture view only after the fade has finished.
     */
    fun animateToThumbnail() {
        if (isVideo) {
            imagePhoto.clearAnimation()
            imagePhoto.animate()
                .alpha(1f)
                .setDuration(250)
                .withStartAction {
                    bufferingIndicator?.animate()?.cancel()
                    bufferingIndicator?.visibility = View.GONE
                    imagePhoto.visibility = View.VISIBLE
                    imagePhoto.alpha = 0f
                    soundToggleButton?.visibility = View.GONE
                }
                .withEndAction {
                    textureView.visibility = View.GONE
                }
                .start()
        }
    }

    /**
     * Changes only the flag and the icon. No audio output is touched here.
     */
    fun toggleAudioOn() {
        isAudioOn = !isAudioOn
        soundToggleButton?.imageResource = if (isAudioOn) {
            R.drawable.ic_volume_up_black_24dp
        } else {
            R.drawable.ic_volume_off_black_24dp
        }
    }

    /**
     * Flips the local like state and its icon. The like button's click lambda calls it before
     * notifying likesClickListener.
     */
    fun toggleLikeState() {
        likedByMe = !likedByMe
        likeButton.setImageState(if (likedByMe) {
            JoyAnimatedIconLikeButton.STATE_LIKED
        } else {
            JoyAnimatedIconLikeButton.STATE_NOT_LIKED
        })
    }

    /**
     * Stacks the children vertically in this order: player frame, age text, a row with the likes
     * and comments counts, the comment rows, then the comment box. Each lateinit view field is
     * assigned as its view is created.
     */
    private fun buildViewHierarchy(ctx: Context): View {
        return with(AnkoContext.createDelegate(this)) {
            orientation = LinearLayout.VERTICAL
            backgroundColor = Color.argb(0, 0 , 0, 0)

            frameLayout {
                id = R.id.player_container
                backgroundResource = R.color.transparent
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                // Declared before the thumbnail, so the thumbnail draws on top of it in the frame.
                // Hiding or fading the thumbnail is what reveals the video.
                ankoView({ AspectRatioTextureView(it) }, theme = 0) {

                    mScalingType = ScalingType.CENTER_CROP

                    id = R.id.texture_view
                    visibility = View.GONE
                }.lparams(matchParent, matchParent).apply {
                    textureView = this
                }

                ankoView({ AspectRatioImageView(it) }, theme = 0) {
                    id = R.id.image_photo

                    ratio = aspectRatio
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // A foreground on views other than FrameLayout is available from API 23, so
                    // older devices get no touch highlight on the thumbnail.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val selectableBackground = TypedValue()
                        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, selectableBackground, true)
                        foreground = context.getDrawable(selectableBackground.resourceId)
                    }

                }.lparams(matchParent, matchParent).apply {
                    imagePhoto = this
                }
            }.apply { playerContainer = this }

            ankoView({ JoyTextView(it) }, theme = 0) {
                ageTextView = this
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                textColor = resources.getColor(R.color.grey9)
                backgroundResource = R.color.transparent
                // The dimension is read in pixels and applied with COMPLEX_UNIT_PX so it is not
                // scaled a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat())
                setAllCaps(true)
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                }
                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                val topPadding = dip(20)
                val rightPadding = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                val bottomPadding = dip(16)
                setPadding(horizontalPadding, topPadding, rightPadding, bottomPadding)
            }


            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                gravity = Gravity.CENTER_VERTICAL
                backgroundResource = R.color.transparent

                ankoView({ JoyTextView(it) }, theme = 0) {
                    likesTextView = this
                    setPadding(resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0,
                        resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), dip(12))
                    // Zero width with weight 1 lets the likes text take all the width the comments
                    // count leaves over.
                    layoutParams = LinearLayout.LayoutParams(0, wrapContent).apply {
                        weight = 1f
                    }
                    backgroundResource = R.color.transparent
                    textColor = resources.getColor(R.color.grey1)
                }

                /*
                 * Comments info.
                 */
                ankoView({ JoyTextView(it) }, theme = 0) {
                    commentsInfoTextView = this
                    gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        weight = 0f
                    }
                    setPadding(resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), dip(0),
                        resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), dip(12))
                    addRipple()
                    textColor = resources.getColor(R.color.grey1)
                }
            }

            (0..MAX_COMMENTS_TO_SHOW-1).forEach {
                ankoView({ CommentRenderView(it) }, theme = 0) {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        topMargin = dip(8)
                        bottomMargin = dip(8)
                    }
                    setPadding(context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0,
                        context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0)
                }.apply {
                    commentRenderers.add(this)
                }
            }

            frameLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent,
                    resources.getDimensionPixelSize(R.dimen.comment_box_height))
                gravity = Gravity.CENTER_VERTICAL
                // The background is a bitmap from PhotoFeedEntryModel, so the box is drawn rather
                // than being a real input. Taps on it go to the listener set through
                // clickCommentBoxListener.
                background =
                    BitmapDrawable(ctx.resources, PhotoFeedEntryModel.getFakeCommentBoxBitmap(ctx))

                ankoView({ CircleImageView(it) }, theme = 0) {
                    background = null

                    loggedInUserAvatar = this
                    layoutParams = FrameLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                        resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)).apply {
                        gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        leftMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    }
                }


                ankoView({ JoyAnimatedIconLikeButton(it) }, theme = 0) {
                    likeButton = this

                    background = null
                    setImageDrawable(context.getDrawable(R.drawable.asl_liked_border))
                    addCircleRipple()
                    isClickable = true
                    // Sized and placed as the bitmap's like_button (48dp, no padding, at the end),
                    // so it covers the drawn one and leaves the drawn Voice beside it whole.
                    padding = 0
                }.lparams(dip(48), dip(48)) {
                    gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                }
            }.apply {
                fakeCommentBox = this
            }
            // view is the delegate's root, which is this layout itself.
            view
        }
    }

    /**
     * This, onControlsHide and onEditClicked only pass the event to the orchestrator, and the
     * owner is not told.
     */
    override fun onControlsShow(view: CommentRenderView) {
        commentsControlsListener.onControlsShow(view)
    }

    override fun onControlsHide(view: CommentRenderView) {
        commentsControlsListener.onControlsHide(view)
    }

    override fun onEditClicked(view: CommentRenderView, commentModel: CommentModel?) {
        commentsControlsListener.onEditClicked(view, commentModel)
    }


    /**
     * The orchestrator is told first. The owner is told only when the row has a model, with this
     * item's media id and position.
     */
    override fun onDeleteClicked(view: CommentRenderView, commentModel: CommentModel?) {
        commentsControlsListener.onDeleteClicked(view, commentModel)
        if (commentModel != null) {
            commentListener?.onCommentDelete(media.id, adapterPosition, commentModel)
        }
    }

    /**
     * Play and stop skip the orchestrator and go straight to the owner.
     */
    override fun onPlayClicked(view: CommentRenderView, comment: CommentModel?) {
        if (comment != null) {
            commentListener?.onPlayPressed(media.id, adapterPosition, comment)
        }
    }

    override fun onStopClicked(view: CommentRenderView, comment: CommentModel?) {
        if (comment != null) {
            commentListener?.onStopPressed(media.id, adapterPosition, comment)
        }
    }

    companion object {
        /**
         * Sets both the number of comment rows built and the cap on comments bound.
         */
        val MAX_COMMENTS_TO_SHOW = 4
        /**
         * Shared by all instances. The first setLayoutParams call sets it to 5 dp in pixels, using
         * that view's density, and later calls reuse it.
         */
        var verticalMarginDip = 0
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Replaces the top and bottom margins of any params set on this view with the shared value,
     * whatever the caller passed. Non-null params must be MarginLayoutParams or the cast throws
     * ClassCastException. Null is passed through unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params != null) {
            val marginParams = params as ViewGroup.MarginLayoutParams
            if (verticalMarginDip == 0) {
                verticalMarginDip = context.dip(5)
            }
            marginParams.topMargin = verticalMarginDip
            marginParams.bottomMargin = verticalMarginDip
        }
        super.setLayoutParams(params)
    }

}

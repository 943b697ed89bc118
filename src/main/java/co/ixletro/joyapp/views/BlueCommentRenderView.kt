/*
 * Horizontal comment row that shows the comment text with the author's avatar as a leading
 * compound drawable and, for voice notes, a play/pause button. bindModel attaches a CommentModel,
 * starts the avatar load and subscribes to the model's playbackState LiveData. The observer sets
 * isPlaying and morphs the button drawable, and a click reports play or stop to the Listener
 * according to isPlaying. The subscription uses observeForever, so it is removed on detach and
 * before rebinding, and added again on attach; a recycled row therefore reacts only to its current
 * model.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer

import co.ixletro.joyapp.R
import co.ixletro.joyapp.views.animator.MorphingDrawableDecorator
import co.ixletro.joyapp.views.drawable.JoyAvatarCustomTarget
import co.ixletro.joyapp.views.drawable.JoyAvatarDrawable
import co.ixletro.joyapp.views.extensions.addCircleRipple
import co.ixletro.viewmodels.CommentModel
import co.ixletro.views.JoyTextView

import com.bumptech.glide.Glide

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.tintedImageButton
import org.jetbrains.anko.custom.ankoView

open class BlueCommentRenderView(ctx: Context) : LinearLayout(ctx) {
    /**
     * False until the first playback state arrives after binding, so that state is shown without
     * animation and later ones animate. Example: a row is bound to a playing note, the first
     * emission is Playing and the pause state is set directly; a following Stopped then animates
     * back.
     */
    private var initialStateReceived = false
    var showEditButton:Boolean = false
    var enableEditControls:Boolean = true
    /**
     * Assigned inside createChildViews during init, so every method that uses it depends on
     * construction having finished.
     */
    internal lateinit var morphingDrawableDecorator: MorphingDrawableDecorator
    /**
     * Set by playbackStateObserver and by resetUiState. Both the click handler and the drawable
     * choice read it.
     */
    internal var isPlaying:Boolean = false
    lateinit var playbackButton: ImageButton
    /**
     * States other than Stopped and Playing leave isPlaying and the drawable unchanged.
     */
    val playbackStateObserver = Observer<Pair<CommentModel.PlaybackState,CommentModel>> {
        Log.d("VoiceNotes", String.format("Comment %s state switched to %s",it.second.id,it.first))
        when (it.first) {
            CommentModel.PlaybackState.Stopped -> { isPlaying = false
                updateDrawableForState(initialStateReceived)
                initialStateReceived = true }
            CommentModel.PlaybackState.Playing ->  { isPlaying = true
                updateDrawableForState(initialStateReceived)
                initialStateReceived = true }
            else -> {}
        }
    }
    private val joyAvatarDrawableTarget: JoyAvatarCustomTarget
    interface Listener  {
        fun onPlayClicked(view: BlueCommentRenderView, comment: CommentModel?)
        fun onStopClicked(view: BlueCommentRenderView, comment: CommentModel?)
    }
    lateinit var commentTextView: JoyTextView
    private val editButtonPaint: Paint
    private val deleteButtonPaint: Paint
    private val avatarDrawable: JoyAvatarDrawable


    /**
     * Shows the drawable that matches the current isPlaying value without changing that value.
     * When byUser is false, the listener is not notified.
     */
    fun togglePlaybackState(byUser:Boolean = true)  {
        if (!isPlaying) {
            Log.d("VoiceNotes","togglePlaybackState($byUser) will show drawable state for Stopped")
            morphingDrawableDecorator.showAvdFirst()
            if (byUser)
                listener?.onStopClicked(this,model)
        } else {
            Log.d("VoiceNotes","togglePlaybackState($byUser) will show drawable state for Playing")
            morphingDrawableDecorator.showAvdSecond()
            if (byUser)
                listener?.onPlayClicked(this,model)
        }
    }

    /**
     * Never notifies the listener. withAnimation is passed through to the decorator, and the
     * observer passes false for the first state after binding.
     */
    fun updateDrawableForState(withAnimation:Boolean = true) {
        if (!isPlaying) {
            Log.d("VoiceNotes","updateDrawableForState() comment id = ${model?.id} will show drawable state for Stopped")
            morphingDrawableDecorator.showAvdFirst(withAnimation)
        } else {
            Log.d("VoiceNotes","updateDrawableForState() comment id = ${model?.id} will show drawable state for Playing")
            morphingDrawableDecorator.showAvdSecond(withAnimation)
        }
    }

    /**
     * The bitmap is center-cropped and delivered to joyAvatarDrawableTarget, which was built with
     * the form avatar size for both width and height.
     */
    fun loadAuthorAvatar(authorAvatarUri: Any?) {
        val glide = Glide.with(context)
        val request = glide.asBitmap().load(authorAvatarUri)
        request.centerCrop().into(joyAvatarDrawableTarget)
    }

    init {
        orientation = LinearLayout.HORIZONTAL
        // This must be set before createChildViews, which installs it as the text's start
        // drawable. commentTextView in turn must exist before the avatar target is built from it.
        avatarDrawable = JoyAvatarDrawable(ctx.resources)
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        isFocusableInTouchMode = true
        createChildViews(ctx)
        initGlobals(ctx)
        editButtonPaint = Paint()
        editButtonPaint.color = resources.getColor(R.color.grey7)
        deleteButtonPaint = Paint()
        deleteButtonPaint.color = resources.getColor(R.color.joyRed)
        val w = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
        val h = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
        joyAvatarDrawableTarget = JoyAvatarCustomTarget(commentTextView,w,h)
    }

    companion object {
        /**
         * Shared by every instance. initGlobals only flips it from false to true once.
         */
        private var globalsInitialized = false
        val TAG = "CommentRenderView"

        fun initGlobals(ctx: Context) {
            if (!globalsInitialized) {
                globalsInitialized = true
            }
        }

        private val MIN_FLING_VELOCITY = 400
    }

    var listener: Listener? = null
    private var model: CommentModel? = null;

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = model
        // Restores the subscription that onDetachedFromWindow removed when a bound voice-note row
        // returns to a window.
        if (current != null && current.isVoiceNote) {
            current.playbackState.observeForever(playbackStateObserver)
        }
    }
    override fun onDetachedFromWindow() {
        model?.playbackState?.removeObserver(playbackStateObserver)
        super.onDetachedFromWindow()
    }
    /**
     * setWillNotDraw(true) marks this layout as drawing nothing itself, while its children still
     * draw. The button returns to its first drawable without animation, and the observer and
     * listener are left as they are.
     */
    fun resetUiState() {
        setWillNotDraw(true)
        morphingDrawableDecorator.showAvdFirst(false)
        isPlaying = false
    }

    private fun createChildViews(ctx: Context) {
        // Children are added straight to this layout: the text fills the row, the playback button sits top-right
        with(AnkoContext.createDelegate(this)) {
            // Weight 1 lets the text take the width left over after the wrap-content button.
            commentTextView = ankoView({ JoyTextView(it) }, 0) {
                setCompoundDrawables(avatarDrawable,null,null,null)
                setCompoundDrawablePadding(ctx.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin))
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    weight = 1f
                }
            }
            playbackButton = tintedImageButton {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = Gravity.TOP or Gravity.RIGHT
                }
                backgroundResource = R.color.transparent
                // Takes over the button's icon using the play_to_pause and pause_to_play animated
                // vectors, which showAvdFirst and showAvdSecond choose between.
                morphingDrawableDecorator = MorphingDrawableDecorator(
                    this,
                    R.drawable.avd_play_to_pause,
                    R.drawable.avd_pause_to_play,
                    "play")
                addCircleRipple()
                // Reads isPlaying instead of toggling it, so the icon changes only when the
                // model's playbackState later emits.
                setOnClickListener {
                    if (this@BlueCommentRenderView.isPlaying)
                        this@BlueCommentRenderView.listener?.onStopClicked(this@BlueCommentRenderView,this@BlueCommentRenderView.model)
                    else
                        this@BlueCommentRenderView.listener?.onPlayClicked(this@BlueCommentRenderView,this@BlueCommentRenderView.model)
                }
                setImageResource(R.drawable.ic_play_circle_outline_grey1_24dp)
            }
        }
    }


    fun bindModel(commentModel: CommentModel) {
            // Drops the subscription to the previous model first, so that model's state changes
            // stop driving this view once it is rebound.
            this.model?.playbackState?.removeObserver(playbackStateObserver)
            this.model = commentModel
            // Text layout is precomputed off the main thread with the view's current text metrics,
            // and the null executor selects the default one. setTextFuture applies the result when
            // the view measures.
            val text = PrecomputedTextCompat.getTextFuture(commentModel.content, TextViewCompat.getTextMetricsParams(commentTextView),null)
            this.commentTextView.setTextFuture(text)
            enableEditControls = commentModel.isDeletable
            // When the comment is deletable, the edit button is shown only for comments that are
            // not voice notes.
            if (enableEditControls) showEditButton = !commentModel.isVoiceNote
            playbackButton.visibility = if (commentModel.isVoiceNote) View.VISIBLE else View.GONE
            loadAuthorAvatar(commentModel.authorAvatarUri)
            // Reset so that the first state reported by the new model is applied without
            // animation.
            initialStateReceived = false
            // For a comment that is not a voice note, any observer left on its playbackState is
            // removed.
            if (commentModel.isVoiceNote)
                commentModel.playbackState.observeForever(playbackStateObserver)
            else
                commentModel.playbackState.removeObserver(playbackStateObserver)
    }
}

/*
 * Renders one comment row: a text view with the author's avatar as a left compound drawable, plus
 * a play/pause button that bindModel hides unless the comment is a voice note. A horizontal swipe
 * slides the row left by up to openOffset, uncovering one or two buttons (delete, or edit then
 * delete) that draw() paints past the view's right edge. On release, the fling speed or the
 * distance travelled decides whether the drawer springs open or closed. Touches step through
 * GestureState NONE, FINGER_DOWN and MOVING, and drawerState lets taps on the painted rects reach
 * Listener. bindModel swaps the LiveData observer that drives the playback icon, and the shared
 * sizes and icons in the companion are loaded by the first instance created.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.math.MathUtils
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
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
import org.jetbrains.anko.appcompat.v7.tintedImageButton
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class CommentRenderView(ctx: Context) : LinearLayout(ctx) {
    lateinit var commentTextView: JoyTextView
    lateinit var playbackButton: ImageButton
    internal lateinit var morphingDrawableDecorator: MorphingDrawableDecorator
    /**
     * Changed only by playbackStateObserver and resetUiState; the click handler and
     * togglePlaybackState only read it.
     */
    internal var isPlaying = false
    /**
     * Reset in bindModel so the first playback state for a model sets the icon without animation,
     * and later states animate.
     */
    private var initialStateReceived = false
    /**
     * When false, onTouchEvent returns false at once, so no swipe can start; bindModel sets it
     * from isDeletable.
     */
    var enableEditControls: Boolean = true
    private var model: CommentModel? = null
    /**
     * When true, two buttons show (edit in the first rect, delete in the second) and openOffset
     * doubles.
     */
    var showEditButton: Boolean = false

    /**
     * Distance in pixels the row slides left when open, recomputed in onLayout; with a 72px button
     * and the edit button shown it is 144.
     */
    private var openOffset = 0f
    private var velocityTracker: VelocityTracker? = null
    /**
     * Raw screen coordinates from ACTION_DOWN; every swipe offset is measured from gestureStartX.
     */
    var gestureStartX = 0f
    var gestureStartY = 0f
    var lastTouchEventX = 0f

    /**
     * Local coordinates that lie right of the view's width, so they only show once translationX
     * moves the row left.
     */
    private val firstButtonRect = RectF()
    private val secondButtonRect = RectF()

    private var drawerState: ControlsDrawerState = ControlsDrawerState.CLOSED

    /**
     * Initialised before the init block runs, because createChildViews attaches it to the text
     * view.
     */
    private val avatarDrawable: JoyAvatarDrawable = JoyAvatarDrawable(resources)
    private val editButtonPaint: Paint
    private val deleteButtonPaint: Paint
    private val joyAvatarDrawableTarget: JoyAvatarCustomTarget

    init {
        orientation = HORIZONTAL
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        isFocusableInTouchMode = true

        // Must come before the avatar target is built, since that reads commentTextView.
        createChildViews(ctx)

        // Fills the companion values that touch handling and layout read; only the first call does
        // any work.
        initGlobals(ctx)

        editButtonPaint = Paint().apply {
            color = resources.getColor(R.color.grey7)
        }
        deleteButtonPaint = Paint().apply {
            color = resources.getColor(R.color.joyRed)
        }

        val imgWidth = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
        val imgHeight = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)

        // The avatar dimension is used for both width and height; loadAuthorAvatar sends Glide
        // bitmaps into this target.
        joyAvatarDrawableTarget = JoyAvatarCustomTarget(this.commentTextView as AppCompatTextView, imgWidth, imgHeight)
    }

    private fun createChildViews(ctx: Context) {
        with(AnkoContext.createDelegate(this)) {
            // Weight 1 lets the text take all the width the playback button leaves free.
            commentTextView = ankoView(::JoyTextView, 0) {
                avatarDrawable.alignTop = true
                setCompoundDrawables(avatarDrawable, null, null, null)
                setCompoundDrawablePadding(ctx.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin))

                layoutParams = (LinearLayout.LayoutParams(matchParent, wrapContent)).apply {
                    weight = 1f
                }
            }

            playbackButton = tintedImageButton {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = Gravity.TOP or Gravity.RIGHT
                }
                backgroundResource = R.color.transparent

                // showAvdFirst is used for the stopped look and showAvdSecond for the playing look
                // throughout this class.
                morphingDrawableDecorator = MorphingDrawableDecorator(
                    this,
                    R.drawable.avd_play_to_pause,
                    R.drawable.avd_pause_to_play,
                    "play"
                )

                addCircleRipple()

                // Clicking does not change isPlaying; the icon only updates once a new state
                // arrives through playbackStateObserver.
                setOnClickListener {
                    if (isPlaying)
                        listener?.onStopClicked(this@CommentRenderView, model)
                    else
                        listener?.onPlayClicked(this@CommentRenderView, model)
                }

                setImageResource(R.drawable.ic_play_circle_outline_grey1_24dp)
            }
        }
    }

    /**
     * Does not flip isPlaying. It shows the icon for the current state and, if byUser, reports
     * onStopClicked when stopped or onPlayClicked when playing.
     */
    fun togglePlaybackState(byUser: Boolean = true) {
        if (!isPlaying) {
            Log.d("VoiceNotes", "togglePlaybackState($byUser) will show drawable state for Stopped")
            morphingDrawableDecorator.showAvdFirst()
            if (byUser) listener?.onStopClicked(this, model)
        } else {
            Log.d("VoiceNotes", "togglePlaybackState($byUser) will show drawable state for Playing")
            morphingDrawableDecorator.showAvdSecond()
            if (byUser) listener?.onPlayClicked(this, model)
        }
    }

    fun updateDrawableForState(withAnimation: Boolean = true) {
        if (!isPlaying) {
            Log.d("VoiceNotes", "updateDrawableForState() comment id = ${model?.id} will show drawable state for Stopped")
            morphingDrawableDecorator.showAvdFirst(withAnimation)
        } else {
            Log.d("VoiceNotes", "updateDrawableForState() comment id = ${model?.id} will show drawable state for Playing")
            morphingDrawableDecorator.showAvdSecond(withAnimation)
        }
    }

    /**
     * Only Playing and Stopped act: each sets isPlaying, updates the icon (animated only if a
     * state has already arrived for this binding), then marks a state as received. After
     * bindModel, a first Stopped snaps the icon and a later Playing animates it.
     */
    val playbackStateObserver = Observer<Pair<CommentModel.PlaybackState, CommentModel>> {
        Log.d("VoiceNotes", "Comment ${it.second.id} state switched to ${it.first}")
        when (it.first) {
            CommentModel.PlaybackState.Playing -> {
                isPlaying = true
                updateDrawableForState(initialStateReceived)
                initialStateReceived = true
            }
            CommentModel.PlaybackState.Stopped -> {
                isPlaying = false
                updateDrawableForState(initialStateReceived)
                initialStateReceived = true
            }
            else -> {
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enableEditControls)
            return false

        // Defaults to true so ACTION_DOWN is claimed and later MOVE and UP events reach this view;
        // a false value falls through to super.onTouchEvent.
        var consumed = true
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A second DOWN during a gesture is ignored, so gestureStart is not moved.
                if (gestureState == GestureState.NONE) {
                    gestureState = GestureState.FINGER_DOWN

                    gestureStartX = event!!.rawX
                    gestureStartY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                // The tracker exists only if the gesture reached MOVING, so this is a no-op for
                // plain taps.
                velocityTracker?.addMovement(event)

                if (gestureState == GestureState.MOVING) {
                    onStopSwiping()

                    velocityTracker?.recycle()
                    velocityTracker = null
                } else if (drawerState == ControlsDrawerState.OPEN) {
                    // The rects are untranslated local coordinates, so subtracting the negative
                    // translationX maps the tap back. With the view at screen x 0, width 400 and
                    // translationX -144, a tap at rawX 300 gives 444, inside a 400..472 first
                    // rect.
                    if (firstButtonRect.contains(event!!.rawX - this.translationX, event.y)) {
                        if (showEditButton)
                            listener?.onEditClicked(this@CommentRenderView, model)
                        else
                            listener?.onDeleteClicked(this@CommentRenderView, model)
                    } else if (secondButtonRect.contains(event.rawX - this.translationX, event.y)) {
                        listener?.onDeleteClicked(this@CommentRenderView, model)
                    }
                }
                gestureState = GestureState.NONE
                // Undoes the grandparent intercept block set when the swipe started.
                this.parent.parent.requestDisallowInterceptTouchEvent(false)
                consumed = false
            }
            // Settles the drawer like ACTION_UP but never treats the event as a button tap.
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(event)
                if (gestureState == GestureState.MOVING)
                    onStopSwiping()
                gestureState = GestureState.NONE
                this.parent.parent.requestDisallowInterceptTouchEvent(false)

                velocityTracker?.recycle()
                velocityTracker = null
                consumed = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (gestureState == GestureState.FINGER_DOWN) {
                    // Vertical movement beyond touchSlop drops the gesture so the parent can
                    // scroll. With slop 8, dy 5 and dx 12 start a swipe, while dy 10 abandons it.
                    if (Math.abs(event!!.rawY - gestureStartY) <= touchSlop) {
                        if (Math.abs(event.rawX - gestureStartX) > touchSlop) {
                            if (velocityTracker == null)
                                velocityTracker = VelocityTracker.obtain()

                            velocityTracker?.addMovement(event)
                            gestureState = GestureState.MOVING
                            // Only leftward offsets have an effect; offsetView clamps any
                            // rightward movement to 0.
                            offsetView(event.rawX - gestureStartX)
                            // Stops the grandparent, such as a scrolling list, from stealing the
                            // rest of the swipe.
                            this.parent.parent.requestDisallowInterceptTouchEvent(true)
                            onStartSwiping()
                        }
                    } else {
                        gestureState = GestureState.NONE
                        consumed = false
                    }
                } else if (gestureState == GestureState.MOVING) {
                    lastTouchEventX = event!!.rawX
                    offsetView(lastTouchEventX - gestureStartX)
                    velocityTracker?.addMovement(event)
                    onOffsetChanged(lastTouchEventX - gestureStartX)

                    consumed = true
                }
            }
        }
        return consumed || super.onTouchEvent(event)
    }

    /**
     * Claiming events while MOVING keeps child views such as the playback button from getting them
     * mid-swipe.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return (gestureState == GestureState.MOVING)
    }

    private fun onOffsetChanged(offset: Float) {
    }

    private fun offsetView(offset: Float) {
        // With openOffset 144, an offset of -200 gives -144 and an offset of 30 gives 0.
        this.translationX = MathUtils.clamp(offset, -openOffset, 0f)
    }

    var listener: Listener? = null

    fun loadAuthorAvatar(authorAvatarUri: Any?) {
        Glide.with(context)
            .asBitmap()
            .load(authorAvatarUri)
            .centerCrop()
            .into(joyAvatarDrawableTarget)
    }

    /**
     * Velocity is in pixels per second. The tracker is non-null here because it is created when
     * MOVING starts. A fast fling decides by direction; otherwise the row opens once it is past
     * half of openOffset, so -80 opens and -60 closes when openOffset is 144.
     */
    private fun onStopSwiping() {
        velocityTracker?.computeCurrentVelocity(1000)
        val velocityX = velocityTracker!!.xVelocity
        if (Math.abs(velocityX) >= minVel) {
            if (velocityX < 0) {
                openDrawer(velocityX, true)
                drawerState = ControlsDrawerState.OPEN
                listener?.onControlsShow(this)
            } else {
                closeDrawer(velocityX, true)
                drawerState = ControlsDrawerState.CLOSED
            }
        } else {
            if (this.translationX < (-openOffset / 2)) {
                openDrawer(velocityX, true)
                drawerState = ControlsDrawerState.OPEN
                listener?.onControlsShow(this)
            } else {
                closeDrawer(velocityX, true)
                drawerState = ControlsDrawerState.CLOSED
            }
        }
    }

    /**
     * When animated, the spring starts from the release velocity and onControlsHide fires when the
     * spring ends; otherwise the row snaps to 0 and reports at once.
     */
    fun closeDrawer(velocity: Float, animate: Boolean) {
        if (animate) {
            Log.d(TAG, "Closing drawer with ANIMATION, clipChildren=true velocity=$velocity")
            val animation = SpringAnimation(this, DynamicAnimation.TRANSLATION_X, 0f)
                .setStartVelocity(velocity)
            animation.addEndListener { _, _, _, _ ->
                    listener?.onControlsHide(this)
            }
            animation.start()
        } else {
            Log.d(TAG, "Closing drawer, clipChildren=true")
            this.translationX = 0f
            listener?.onControlsHide(this)
        }
    }

    /**
     * Does not call onControlsShow, which onStopSwiping does; the touch delegate is registered
     * whether or not the move is animated.
     */
    fun openDrawer(velocity: Float, animate: Boolean) {
        if (animate)
            SpringAnimation(this, DynamicAnimation.TRANSLATION_X, -openOffset)
                .setStartVelocity(velocity)
                .start()
        else {
            this.translationX = -openOffset
        }

        registerTouchDelegate()
    }

    /**
     * getHitRect gives this view's bounds in parent coordinates with the current translation
     * applied, which during an animated open is the spring's starting point. Widening the right
     * edge by the button widths sends parent touches in the uncovered area to this view.
     */
    private fun registerTouchDelegate() {
        val trashButtonDelegate = Rect()
        getHitRect(trashButtonDelegate)

        trashButtonDelegate.right += firstButtonRect.width().toInt()
        if (showEditButton)
            trashButtonDelegate.right += secondButtonRect.width().toInt()
        (parent as View).touchDelegate = TouchDelegate(trashButtonDelegate, this@CommentRenderView)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        // Paints beyond the view's bounds; this only shows because onStartSwiping turns off the
        // parent's clipping and enables drawing.
        if (gestureState == GestureState.MOVING || drawerState == ControlsDrawerState.OPEN) {
            // background
            if (showEditButton) {
                canvas?.drawRect(firstButtonRect, editButtonPaint)
                renderDrawable(canvas!!, editIconDrawable!!, firstButtonRect.centerX(), firstButtonRect.centerY())

                canvas.drawRect(secondButtonRect, deleteButtonPaint)
                renderDrawable(canvas, deleteIconDrawable!!, secondButtonRect.centerX(), secondButtonRect.centerY())
            } else {
                canvas?.drawRect(firstButtonRect, deleteButtonPaint)

                renderDrawable(canvas!!, deleteIconDrawable!!, firstButtonRect.centerX(), firstButtonRect.centerY())
            }
        }
    }

    /**
     * Reused on every draw to avoid allocating a point per frame.
     */
    val drawOffset = PointF()

    fun renderDrawable(canvas: Canvas, drawable: Drawable, x: Float, y: Float) {
        // Centres the icon on (x, y): a 24px icon centred at (436, 50) is drawn from (424, 38).
        // This relies on the bounds starting at 0,0, as initGlobals sets them.
        drawOffset.set(x - drawable.intrinsicWidth / 2, y - drawable.intrinsicHeight / 2)
        val saveCount = canvas.save()
        canvas.translate(drawOffset.x, drawOffset.y)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Recomputed on every layout, so a change to showEditButton takes effect after the next
        // layout pass.
        openOffset = swipeButtonWidth + (if (showEditButton) swipeButtonWidth else 0f)
        computeButtonRect()
    }

    /**
     * The first rect starts at the right edge and the second follows it: with width 400 and a 72px
     * button they span 400..472 and 472..544. The second rect is computed even when only one
     * button shows.
     */
    private fun computeButtonRect() {
        firstButtonRect.left = width.toFloat()
        firstButtonRect.top = 0f
        firstButtonRect.right = firstButtonRect.left + swipeButtonWidth
        firstButtonRect.bottom = height.toFloat()

        secondButtonRect.left = firstButtonRect.right
        secondButtonRect.top = 0f
        secondButtonRect.right = firstButtonRect.right + swipeButtonWidth
        secondButtonRect.bottom = height.toFloat()
    }

    private fun onStartSwiping() {
        Log.d(TAG, "onStartSwiping, clipChildren=false")
        // A view group is often skipped for drawing, and this makes sure draw() runs to paint the
        // buttons.
        setWillNotDraw(false)
        (parent as? ViewGroup)?.clipChildren = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Renews the voice-note subscription removed in onDetachedFromWindow when the view is
        // attached again.
        if (model?.isVoiceNote == true)
            model!!.playbackState.observeForever(playbackStateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // observeForever has no lifecycle owner, so the observer must be removed by hand.
        model?.playbackState?.removeObserver(playbackStateObserver)
    }

    /**
     * Returns a reused row to closed, stopped and not drawing extra content, with the icon snapped
     * to the stopped look. It does not restore the parent's clipChildren.
     */
    fun resetUiState() {
        setTranslationX(0f)
        gestureState = GestureState.NONE
        drawerState = ControlsDrawerState.CLOSED
        setWillNotDraw(true)
        morphingDrawableDecorator.showAvdFirst(false)
        isPlaying = false
    }

    fun bindModel(commentModel: CommentModel) {
        // Detaches from the previous model first, so its playback state cannot drive this row
        // after rebinding.
        model?.playbackState?.removeObserver(playbackStateObserver)
        model = commentModel
        if (model == null) {
            return
        }

        // The text layout is computed on a background executor, and the text view waits on the
        // result when it next measures.
        commentTextView.setTextFuture(
            PrecomputedTextCompat.getTextFuture(
                model!!.content,
                TextViewCompat.getTextMetricsParams(this.commentTextView),
                null
            )
        )
        // Only deletable comments get swipe controls, and those start with the single delete
        // button.
        enableEditControls = commentModel.isDeletable
        if (enableEditControls)
            showEditButton = false
        playbackButton.visibility = if (model!!.isVoiceNote) View.VISIBLE else View.GONE

        loadAuthorAvatar(model!!.authorAvatarUri)

        // Cleared so the next state delivered for this model snaps the icon instead of animating
        // it.
        initialStateReceived = false
        if (model!!.isVoiceNote)
            // observeForever delivers the LiveData's current value right away if it has one, which
            // sets the initial icon.
            model!!.playbackState.observeForever(playbackStateObserver)
        else
            model!!.playbackState.removeObserver(playbackStateObserver)
    }

    enum class ControlsDrawerState {
        OPEN,
        CLOSED,
        DISABLED
    }

    enum class GestureState {
        NONE,
        FINGER_DOWN,
        MOVING
    }

    interface Listener {
        fun onControlsHide(view: CommentRenderView)

        fun onControlsShow(view: CommentRenderView)

        fun onDeleteClicked(view: CommentRenderView, comment: CommentModel?)

        fun onEditClicked(view: CommentRenderView, comment: CommentModel?)

        fun onPlayClicked(view: CommentRenderView, comment: CommentModel?)

        fun onStopClicked(view: CommentRenderView, comment: CommentModel?)
    }

    /**
     * Read by draw and onInterceptTouchEvent, so a row whose state is MOVING paints its buttons
     * and intercepts touches.
     */
    var gestureState: GestureState = GestureState.NONE

    companion object {
        val TAG = "CommentRenderView"
        /**
         * Shared by every instance; the values come from the resources of the first context passed
         * to initGlobals.
         */
        private var minVel = 0f
        private var touchSlop = 0
        private var swipeButtonWidth = 0f
        private var globalsInitialized = false

        private var deleteIconDrawable: Drawable? = null
        private var editIconDrawable: Drawable? = null

        fun initGlobals(ctx: Context) {
            if (!globalsInitialized) {
                swipeButtonWidth =
                    ctx.resources.getDimensionPixelSize(R.dimen.comment_button_width).toFloat()

                val vc = ViewConfiguration.get(ctx)
                touchSlop = vc.scaledTouchSlop
                val metrics = ctx.resources.displayMetrics
                // Converts 400 dp per second to pixels, so a density of 2 gives 800 px/s.
                minVel = MIN_FLING_VELOCITY * metrics.density

                deleteIconDrawable = ctx.resources.getDrawable(R.drawable.ic_delete_white_24dp)
                // Bounds at intrinsic size from the origin, so renderDrawable only needs to
                // translate the canvas to place the icon.
                deleteIconDrawable?.setBounds(0, 0, deleteIconDrawable!!.intrinsicWidth, deleteIconDrawable!!.intrinsicHeight)

                editIconDrawable = ctx.resources.getDrawable(R.drawable.ic_edit_grey_24dp)
                editIconDrawable?.setBounds(0, 0, editIconDrawable!!.intrinsicWidth, editIconDrawable!!.intrinsicHeight)

                globalsInitialized = true
            }
        }

        private const val MIN_FLING_VELOCITY = 400
    }
}

/*
 * A compound input bar that lets the user write a text comment or hold a button to record a voice
 * comment, then play back, clear or send it, with a like toggle and the user's avatar beside it.
 * The view records and plays nothing itself: taps, long presses and text edits go out through
 * CommentControlsListener, and the host drives the view back through setUiMode, setPlayingState,
 * setRecorderProgress, setPlayerProgress and setLiked. uiMode decides which gestures count and
 * which overlay animation runs, and actionButtonState remembers a started long press so that
 * lifting the finger ends the recording. The inflated layout must contain every id looked up in
 * buildView, and the counter overlay's background must be a TransitionDrawable.
 */
package co.ixletro.joyapp.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import co.ixletro.joyapp.R
import co.ixletro.joyapp.views.drawable.ProgressDrawable
import co.ixletro.views.JoyTextView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class CommentInputView : FrameLayout {
    /**
     * Used as the log tag when setUiMode switches modes.
     */
    val TAG = "CommentBoxController"

    /**
     * COMMENT_BOTH is the default for commentMode when the civ_mode attribute is absent.
     */
    companion object {
        const val COMMENT_BOTH = 0
        const val COMMENT_AUDIO = 1
    }

    lateinit var containerView: View

    /**
     * This class assigns only NONE and LONGPRESS_BEGAN. The touch listener reads LONGPRESS_BEGAN
     * on release to decide whether a recording has to be stopped.
     */
    enum class ActionButtonTouchState {
        NONE,
        TOUCHDOWN_DETECTED,
        CLICK_DETECTED,
        LONGPRESS_BEGAN,
        LONGPRESS_FINISHED
    }
    private var actionButtonState = ActionButtonTouchState.NONE

    /**
     * NOT_SET is the starting value. Because setUiMode returns early when the mode is unchanged, a
     * first call with NOT_SET applies none of that branch's setup.
     */
    enum class UiMode {
        NOT_SET,
        TEXT_INPUT_MODE,
        RECORDING_MODE,
        PLAYBACK_MODE
    }

    private var commentMode = COMMENT_BOTH

    /**
     * Only setUiMode writes this, and it does so after its branch has run, so the branches can
     * still compare against the previous mode.
     */
    internal var uiMode = UiMode.NOT_SET

    enum class PlayingState {
        STOPPED,
        PLAYING
    }
    /**
     * Clicking play does not change this. It only asks the listener to start or stop, and the icon
     * changes when the host calls setPlayingState.
     */
    internal var playingState = PlayingState.STOPPED


    enum class LikedState {
        LIKED,
        NOT_LIKED
    }
    /**
     * A like click flips this at once, without waiting for the host. setLiked overwrites it when
     * the host has the real value.
     */
    private var likedState = LikedState.NOT_LIKED

    /**
     * Replaced from the civ_controlLayout attribute before buildView inflates it, which is why the
     * constructors read attributes first.
     */
    private var controlLayout = R.layout.bottom_sheet_comment_box

    /**
     * micResource shows on the action button in NOT_SET and TEXT_INPUT_MODE. sendResource replaces
     * it after setContentValid.
     */
    private var micResource = R.drawable.ic_mic
    private var sendResource = R.drawable.ic_arrow_upward_black_24dp

    lateinit var likeButton: JoyAnimatedIconLikeButton
    lateinit var commentEditText: EditText

    lateinit var loggedInUserAvatar: CircleImageView

    lateinit var actionButton: AppCompatImageButton
    lateinit var commentBackground: View
    lateinit var counterOverlay: JoyTextView
    lateinit var playButton: AppCompatImageButton
    lateinit var playbackStateDrawable: ProgressDrawable
    lateinit var clearButton: AppCompatImageButton

    /**
     * With no AttributeSet, the default layout, mode and drawables are used.
     */
    constructor(context: Context) : super(context) {
        buildView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        determineAttributes(context, attrs)
        buildView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        determineAttributes(context, attrs)
        buildView()
    }

    /**
     * Every callback goes through a safe call, so events that happen while no listener is set are
     * dropped.
     */
    var commentControlsListener: CommentControlsListener? = null

    private fun determineAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        val attrArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CommentInputView,
                defStyleAttr,
                0
            )
        // Indices into R.styleable.CommentInputView
        try {
            controlLayout = attrArray.getResourceId(
                R.styleable.CommentInputView_civ_controlLayout,
                R.layout.bottom_sheet_comment_box
            )
            commentMode = attrArray.getInt(R.styleable.CommentInputView_civ_mode, COMMENT_BOTH)
            micResource = attrArray.getResourceId(R.styleable.CommentInputView_civ_micDrawable, micResource)
            sendResource = attrArray.getResourceId(R.styleable.CommentInputView_civ_sendDrawable, sendResource)
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            attrArray.recycle()
        }
    }

    /**
     * Inflates controlLayout directly into this FrameLayout and binds every child view, then wires
     * all listeners. Property initializers, textChangedListener among them, run before a secondary
     * constructor's body, so the watcher already exists when it is registered here.
     */
    private fun buildView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(controlLayout, this, true)
        likeButton = findViewById<JoyAnimatedIconLikeButton>(R.id.like_button)
        commentEditText = findViewById<EditText>(R.id.comment_edit_text)
        containerView = findViewById(R.id.comment_sheet)
        loggedInUserAvatar = findViewById<CircleImageView>(R.id.loggedInUserAvatar)
        actionButton = findViewById<AppCompatImageButton>(R.id.action_button)
        commentBackground = findViewById<View>(R.id.comment_background)
        counterOverlay = findViewById<JoyTextView>(R.id.recording_counter_overlay)
        playButton = findViewById<AppCompatImageButton>(R.id.play_button)
        clearButton = findViewById<AppCompatImageButton>(R.id.clear_button)

        playbackStateDrawable = ProgressDrawable()
        // The overlay's TransitionDrawable background gets playbackStateDrawable as one of its
        // layers, so the progress drawing appears behind the counter text.
        val background = counterOverlay.background as TransitionDrawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // findIndexByLayerId and setDrawable need API 23, so on older devices the layer stays
            // as inflated.
            val index = background.findIndexByLayerId(R.id.playbackStateLayer)
            background.setDrawable(index, playbackStateDrawable)
        }


        // Holding the button starts a recording only from text or unset mode. Returning true
        // consumes the long click, so no onClick follows when the finger lifts.
        actionButton.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if (uiMode == UiMode.TEXT_INPUT_MODE || uiMode == UiMode.NOT_SET) {
                    actionButtonState = ActionButtonTouchState.LONGPRESS_BEGAN
                    commentControlsListener?.onRecordingStart()
                }
                return true
            }
        })

        // A plain tap sends in text or playback mode. In RECORDING_MODE and NOT_SET it does
        // nothing.
        actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                when (uiMode) {
                    UiMode.TEXT_INPUT_MODE -> {
                        commentControlsListener?.onSendPressed()
                    }
                    UiMode.PLAYBACK_MODE -> {
                        commentControlsListener?.onSendPressed()
                    }
                }
            }
        })

        // Returning false leaves click and long-click detection to the button's own handling. Only
        // ACTION_UP and ACTION_CANCEL reset the state, so each gesture starts again from NONE.
        actionButton.setOnTouchListener(object : View.OnTouchListener {
            // Called before the button's own click handling for every touch event, so it sees the
            // release even after a consumed long click.
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    // Only a gesture that began a recording sends onRecordingStop. A short tap or
                    // a long press refused by the mode check sends nothing on release.
                    if (actionButtonState == ActionButtonTouchState.LONGPRESS_BEGAN) {
                        commentControlsListener?.onRecordingStop()
                    }

                    actionButtonState = ActionButtonTouchState.NONE
                }

                return false
            }
        })

        // Chooses start or stop from playingState as the host last set it.
        playButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (playingState == PlayingState.STOPPED) {
                    commentControlsListener?.onPlaybackStart()
                } else if (playingState == PlayingState.PLAYING) {
                    commentControlsListener?.onPlaybackStop()
                }
            }
        })

        // Toggles locally, reports the new value (true for liked), then redraws the icon from
        // likedState.
        likeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if(likedState == LikedState.NOT_LIKED) {
                    commentControlsListener?.onLiked(true)
                    likedState = LikedState.LIKED
                } else if(likedState == LikedState.LIKED) {
                    commentControlsListener?.onLiked(false)
                    likedState = LikedState.NOT_LIKED
                }

                updateLikeButtonUi()
            }
        })

        clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                commentControlsListener?.onDeleteRecordingPressed()
            }
        })

        commentEditText.addTextChangedListener(textChangedListener)
    }

    /**
     * Maps LikedState onto the like button's own image state constants.
     */
    private fun updateLikeButtonUi() {
        val newLikeState = when(likedState){
            LikedState.LIKED -> JoyAnimatedIconLikeButton.STATE_LIKED
            else -> JoyAnimatedIconLikeButton.STATE_NOT_LIKED
        }
        likeButton.setImageState(newLikeState)
    }

    /**
     * Unlike a click, this does not notify the listener, so the host can sync state without
     * getting an echo back.
     */
    fun setLiked(toggleOn: Boolean) {
        if(toggleOn) {
            likedState = LikedState.LIKED
        } else {
            likedState = LikedState.NOT_LIKED
        }
        updateLikeButtonUi()
    }

    val textChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Reports the whole current text on every edit, not only the changed range.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            commentControlsListener?.onCommentTextChanged(s.toString())
        }
    }

    /**
     * Glide accepts several model types, so the parameter is Any. centerCrop fills the circular
     * avatar without distortion.
     */
    fun setAuthorProfileUri(uri: Any) {
        Glide.with(context)
            .load(uri)
            .centerCrop()
            .into(loggedInUserAvatar);
    }


    /**
     * Used when a recording ends and playback becomes available. It crossfades the overlay
     * background over 200 ms and slides the overlay and its two buttons so the overlay's left edge
     * reaches commentBackground. For example, with commentBackground.x = 120 and counterOverlay.x
     * = 400, translationX runs from 0 to -280 in 100 ms.
     */
    fun showPlaybackOverlayWithAnimation() {
        playbackStateDrawable.setMode(ProgressDrawable.Mode.REGULAR)
        val background = counterOverlay.background as TransitionDrawable
        background.startTransition(200)
        counterOverlay.visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(
            0f,
            commentBackground.x - counterOverlay.x
        )

        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                counterOverlay.translationX  = value
                // The play and clear buttons copy the overlay's translation each frame so they
                // move as one group.
                playButton.translationX = counterOverlay.translationX
                clearButton.translationX = counterOverlay.translationX
            }
        })
        animator.interpolator = LinearInterpolator()
        animator.duration = 100
        animator.start()
    }

    /**
     * Resets the background to its first layer and grows the overlay from zero to
     * recording_overlay_width over 200 ms. It reassigns layoutParams on each frame so the view is
     * laid out again at the new width.
     */
    fun showRecordingOverlay() {
        val background = counterOverlay.background as TransitionDrawable
        background.resetTransition()
        counterOverlay.width = 0
        counterOverlay.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(
            0,
            resources.getDimensionPixelSize(R.dimen.recording_overlay_width)
        )

        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                val params = counterOverlay.layoutParams
                params.width = value
                counterOverlay.layoutParams = params
            }
        })
        animator.interpolator = LinearInterpolator()
        animator.duration = 200
        animator.start()
    }

    /**
     * Collapses from the overlay's current measured width to 0. Float values are truncated to
     * whole pixels. The view becomes INVISIBLE only when the animation ends, and nothing is hidden
     * if it is cancelled.
     */
    fun hideRecordingOverlay() {
        val animator = ValueAnimator.ofFloat(
            counterOverlay.width.toFloat(),
            0f
        )

        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                val params = counterOverlay.layoutParams
                params.width = value.toInt()
                counterOverlay.layoutParams = params
            }
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                counterOverlay.visibility = View.INVISIBLE
            }
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animator.interpolator = LinearInterpolator()
        animator.duration = 200
        animator.start()
    }

    /**
     * Applies the visibility, colors, padding and overlay animation for the new mode, and skips
     * all of it when the mode is unchanged.
     */
    fun setUiMode(mode: UiMode) {
        if (uiMode == mode) return

        Log.d(TAG, "Switched to mode ${mode.toString()}")

        when (mode) {
            UiMode.NOT_SET -> {
                commentEditText.visibility = View.VISIBLE
                counterOverlay.visibility = View.INVISIBLE
                val background = counterOverlay.background as TransitionDrawable
                actionButton.setImageResource(micResource)

                // showPlaybackOverlayWithAnimation leaves these translated, so returning to text
                // input has to move them back to their layout positions.
                counterOverlay.translationX = 0f
                playButton.translationX = 0f
                clearButton.translationX = 0f

                counterOverlay.setTextColor(
                    context.getResources().getColor(R.color.joyBlue)
                )
                counterOverlay.setPadding(
                    counterOverlay.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                    counterOverlay.paddingTop,
                    counterOverlay.paddingRight,
                    counterOverlay.paddingBottom
                )
                background.resetTransition()
                playButton.visibility = View.GONE
                clearButton.visibility = View.GONE
                actionButton.visibility = View.VISIBLE
            }

            UiMode.TEXT_INPUT_MODE -> {
                commentEditText.visibility = View.VISIBLE
                counterOverlay.visibility = View.INVISIBLE
                val background = counterOverlay.background as TransitionDrawable
                actionButton.setImageResource(micResource)

                counterOverlay.translationX = 0f
                playButton.translationX = 0f
                clearButton.translationX = 0f

                counterOverlay.setTextColor(
                    context.getResources().getColor(R.color.joyBlue)
                )
                counterOverlay.setPadding(
                    counterOverlay.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                    counterOverlay.paddingTop,
                    counterOverlay.paddingRight,
                    counterOverlay.paddingBottom
                )
                background.resetTransition()
                playButton.visibility = View.GONE
                clearButton.visibility = View.GONE
                actionButton.visibility = View.VISIBLE
            }

            UiMode.RECORDING_MODE -> {
                // INVISIBLE rather than GONE keeps the text field's space in the layout, so the
                // surrounding views do not shift while the overlay covers it.
                commentEditText.visibility = View.INVISIBLE
                counterOverlay.setTextColor(
                    context.getResources().getColor(R.color.joyBlue)
                )
                counterOverlay.setPadding(
                    counterOverlay.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                    counterOverlay.paddingTop,
                    counterOverlay.paddingRight,
                    counterOverlay.paddingBottom
                )
                showRecordingOverlay()
                playButton.visibility = View.GONE
                clearButton.visibility = View.GONE
                actionButton.visibility = View.VISIBLE
            }

            UiMode.PLAYBACK_MODE -> {
                commentEditText.visibility = View.INVISIBLE
                counterOverlay.setTextColor(
                    context.getResources().getColor(R.color.white)
                )
                counterOverlay.setPadding(
                    counterOverlay.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.counter_playhback_mode_padding_left),
                    counterOverlay.paddingTop,
                    counterOverlay.paddingRight,
                    counterOverlay.paddingBottom
                )
                // uiMode still holds the old mode here. Coming from a recording slides the overlay
                // into playback position, and any other previous mode runs the collapse animation
                // instead.
                if (uiMode == UiMode.RECORDING_MODE) {
                    showPlaybackOverlayWithAnimation()
                } else {
                    hideRecordingOverlay()
                }

                playButton.visibility = View.VISIBLE
                clearButton.visibility = View.VISIBLE

                actionButton.visibility = View.VISIBLE
            }
        }
        uiMode = mode
    }

    /**
     * Ignores repeated states. Otherwise it records the new state and swaps the play button
     * between the play and pause icons.
     */
    fun setPlayingState(newState: PlayingState) {
        if (playingState == newState) return
        playingState = newState

        when (newState) {
            PlayingState.STOPPED -> {
                playButton.setImageResource(R.drawable.ic_play_circle_outline_white_24dp)
            }
            PlayingState.PLAYING -> {
                playButton.setImageResource(R.drawable.pause_circle_outline)
            }
        }
    }

    /**
     * Shows the send icon. Only the NOT_SET or TEXT_INPUT_MODE branch of setUiMode puts the mic
     * icon back, and only when the mode actually changes.
     */
    fun setContentValid() {
        actionButton.setImageResource(sendResource)
    }

    /**
     * Updates are ignored outside RECORDING_MODE, so a late recorder tick cannot overwrite a
     * playback counter.
     */
    fun setRecorderProgress(durationMillis: Long) {
        if(uiMode == UiMode.RECORDING_MODE) {
            counterOverlay.text = formatPlayingProgress(durationMillis)
        }
    }

    /**
     * The counter text always follows currentMillis. The progress bar is switched on and filled
     * only while PLAYING, with the fill as a fraction of the duration, for example 4500 / 9000 =
     * 0.5.
     */
    fun setPlayerProgress(durationMillis: Long, currentMillis: Long) {
        counterOverlay.text = formatPlayingProgress(currentMillis)
        if(playingState == PlayingState.PLAYING) {
            playbackStateDrawable.setMode(ProgressDrawable.Mode.PROGRESSBAR)
            playbackStateDrawable.updateProgress(currentMillis / durationMillis.toFloat())
        }
    }

    /**
     * Integer division drops partial seconds, and minutes are neither padded nor capped. For
     * example, 75500 ms gives 75 s and "1:15", 5000 ms gives "0:05", and 3725000 ms gives "62:05".
     */
    private fun formatPlayingProgress(millis: Long): CharSequence {
        val seconds = millis/1000L
        val minutes = seconds / 60L
        val currentSecond = seconds % 60L

        return "$minutes:${currentSecond.toString().padStart(2, '0')}"
    }

    /**
     * Shows the play icon again and turns the progress bar back into the plain background.
     */
    fun onPlaybackCompleted() {
        setPlayingState(PlayingState.STOPPED)
        playbackStateDrawable.setMode(ProgressDrawable.Mode.REGULAR)
    }

    /**
     * Only the drawable is reset. playingState and the pause icon stay as they were.
     */
    fun onPlaybackError() {
        playbackStateDrawable.setMode(ProgressDrawable.Mode.REGULAR)
    }

    /**
     * Implemented by the host to receive every user action this view detects.
     */
    interface CommentControlsListener {
        fun onSendPressed()
        fun onRecordingStart()
        fun onRecordingStop()
        fun onClose()
        fun onPlaybackStart()
        fun onPlaybackStop()
        fun onDeleteRecordingPressed()
        fun onCommentTextChanged(newComment: String)
        fun onRecordingDenied()
        fun onRecordingAllowed()
        fun onLiked(toggleOn: Boolean)
    }
}

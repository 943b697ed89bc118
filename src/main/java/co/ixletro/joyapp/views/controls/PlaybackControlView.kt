/*
 * Draws a one-row playback bar: a round button on the left showing a play or pause icon, a line
 * across the middle, and a rounded pill on the right holding the total duration as text. Paints,
 * icons and text sizes sit in the companion object; they are built once by initializeIfNeeded and
 * shared by every instance. onMeasure flags the layout and calls recomputeLayout, which fills the
 * three rectangles that onDraw then reads. A confirmed single tap goes through the gesture
 * detector and flips the play state, while setTotalPlaybackMilliseconds rebuilds the timer text
 * layout and redraws.
 */
package co.ixletro.joyapp.views.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.GestureDetectorCompat

import co.ixletro.joyapp.R
import co.ixletro.joyapp.logging.Log
import co.ixletro.utils.FontHelper

class PlaybackControlView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Source of the timer text; change it through setTotalPlaybackMilliseconds so the text layout
     * is rebuilt.
     */
    internal var totalPlaybackMilliseconds = 0L
    private var currentPlaybackMilliseconds = 0L

    /**
     * Set on every measure and cleared once the rectangles are recomputed for the new measured
     * size.
     */
    private var layoutDirty = true
    private var infoTintColor: Color? = null
    private var buttonsColor: Color? = null
    private var progressColor: Color? = null

    /**
     * Set when the total duration changes, so recomputeLayout rebuilds the timer text even if the
     * rectangles are unchanged.
     */
    private var textLayoutDirty: Boolean = true
    /**
     * Starts as a layout of "00:00" built in init; recomputeTextLayout replaces it.
     */
    private var timerTextLayout: BoringLayout

    private val playButtonRect = RectF()
    private val progressRect = RectF()
    private val timerPillRect = RectF()

    private var playbackState: PlaybackState = PlaybackState.PAUSED

    private lateinit var gestureDetector: GestureDetectorCompat

    /**
     * Marks the layout dirty before recomputing, so a remeasure to a new size always refreshes the
     * rectangles.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layoutDirty = true
        recomputeLayout()
    }

    /**
     * Draws in this order so the pill comes after the line and covers the line's end.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            drawPlayButton(it)
            drawProgressbar(it)
            drawTimerPill(it)
        }
    }

    /**
     * A corner radius of half the height gives the pill fully round ends; the canvas is translated
     * to centre the text, then restored so later drawing is not shifted.
     */
    private fun drawTimerPill(canvas: Canvas) {
        buttonPaint?.let {
            canvas.drawRoundRect(
                timerPillRect,
                timerPillRect.height() / 2,
                timerPillRect.height() / 2,
                it
            )
            canvas.save()
            canvas.translate(
                timerPillRect.centerX() - timerTextLayout.width / 2,
                timerPillRect.centerY() - timerTextLayout.height / 2
            )
            timerTextLayout.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * progressRect has zero height, so this draws a single horizontal line at its centre, as thick
     * as the paint's stroke width.
     */
    private fun drawProgressbar(canvas: Canvas) {
        progressbarPaint?.let {
            canvas.drawLine(
                progressRect.left,
                progressRect.centerY(),
                progressRect.right,
                progressRect.centerY(),
                it
            )
        }
    }

    /**
     * The icons' bounds start at (0,0), so translating by the button centre minus half the icon
     * size centres the icon. PAUSED shows the play icon and PLAYING shows the pause icon.
     */
    private fun drawPlayButton(canvas: Canvas) {
        canvas.drawOval(playButtonRect, buttonPaint!!)
        canvas.save()
        canvas.translate(
            playButtonRect.centerX() - PlaybackControlView.playButtonIcon?.bounds?.width()!! / 2,
            playButtonRect.centerY() - PlaybackControlView.playButtonIcon?.bounds?.height()!! / 2
        )
        if (playbackState == PlaybackState.PAUSED) {
            PlaybackControlView.playButtonIcon?.let {
                it.draw(canvas)
            }
        } else {
            PlaybackControlView.pauseButtonIcon?.let {
                it.draw(canvas)
            }
        }
        canvas.restore()
    }

    fun recomputeLayout() {
        if(layoutDirty) {
            // Used as the button's side length: the height minus top padding on both sides. For
            // example, a height of 48 with 8 padding gives 32, so the button spans 8 to 40.
            val buttonRadius = measuredHeight - paddingTop * 2f
            playButtonRect.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                paddingLeft + buttonRadius,
                paddingTop + buttonRadius
            )
            // The pill is right-aligned inside the padding, pillWidth wide and as tall as the
            // button.
            timerPillRect.set(
                measuredWidth - paddingRight - pillWidth,
                paddingTop.toFloat(),
                measuredWidth.toFloat() - paddingRight,
                paddingTop + buttonRadius
            )

            val progressStartX = playButtonRect.right.toFloat()
            // The line ends 2 pixels inside the pill so no gap shows; the pill is drawn later over
            // the overlap.
            val progressEndX = timerPillRect.left.toFloat() + 2f
            progressRect.set(progressStartX, measuredHeight / 2f, progressEndX, measuredHeight / 2f)
            layoutDirty = false
        }
        // The timer text is rebuilt only when a flag asks for it, not on every measure with the
        // same text.
        if(layoutDirty || textLayoutDirty){
            timerTextLayout = recomputeTextLayout(timerTextLayout)
            textLayoutDirty = false
        }
    }

    /**
     * replaceOrMake reuses the current BoringLayout where it can. The layout is as wide as
     * reservedTextRect, which was measured from "00:00".
     */
    fun recomputeTextLayout(currentLayout: BoringLayout) : BoringLayout{
        val totalPlaybackText = formatDurationAsText(totalPlaybackMilliseconds)
        /**
         * The formatted text pads with spaces; these are swapped for '0' characters so the
         * layout is measured and drawn with the widest digits.
         */
        val widestPlaybackTextPossible = (totalPlaybackText as String).replace(" ", "0")
        // Gives the single-line metrics that replaceOrMake needs to size the layout.
        val playbackMetrics = BoringLayout.isBoring(widestPlaybackTextPossible, textPaint)
        val newTimerTextLayout = currentLayout.replaceOrMake(
            widestPlaybackTextPossible,
            textPaint,
            PlaybackControlView.reservedTextRect.width().toInt(),
            Layout.Alignment.ALIGN_CENTER,
            0f,
            0f,
            playbackMetrics,
            true)
        return newTimerTextLayout
    }

    fun setCurrentPlaybackMilliseconds(currentMillis: Long) {

    }

    /**
     * Does nothing when the value is unchanged; otherwise it flags the text, rebuilds it at once
     * and requests a redraw.
     */
    fun setTotalPlaybackMilliseconds(totalMillis: Long) {
        if(totalMillis != totalPlaybackMilliseconds) {
            totalPlaybackMilliseconds = totalMillis
            textLayoutDirty = true
            recomputeLayout()
            invalidate()
        }
    }

    /**
     * Minutes are not capped at 59. For example, 125000 ms gives 2 and 5, formatted as " 2: 5",
     * and 3600000 ms gives "60: 0".
     */
    private fun formatDurationAsText(totalMilliseconds: Long) : CharSequence{
        val minutes = totalMilliseconds / (60 * 1000)
        val seconds = totalMilliseconds % (60 * 1000) / 1000
        return(String.format("%2d:%2d", minutes, seconds))
    }

    /**
     * Every event goes to the detector, and returning true keeps this view receiving the rest of
     * each gesture after ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)

        return true
    }

    /**
     * Makes the view focusable even in touch mode. The listener set here is removed again in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        isFocusableInTouchMode = true
        isFocusable = true
        setOnFocusChangeListener { v, hasFocus ->
            handleFocusChanged(hasFocus)
        }
    }

    private fun handleFocusChanged(hasFocus: Boolean) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnFocusChangeListener(null)
    }

    /**
     * Flips between the two states and redraws; drawPlayButton picks the icon from the new state.
     */
    private fun tooglePlaybackState() {
        if(playbackState == PlaybackState.PAUSED) {
            playbackState = PlaybackState.PLAYING
        } else {
            playbackState = PlaybackState.PAUSED
        }
        invalidate()
    }

    enum class PlaybackState {
        PLAYING, PAUSED
    }

    /**
     * Shared resources must exist before textPaint is used for the first layout, so
     * initializeIfNeeded runs first. The initial width of 10000 is replaced on the first
     * recompute.
     */
    init {
        PlaybackControlView.initializeIfNeeded(context)
        timerTextLayout = BoringLayout(
            "00:00",
            textPaint,
            10000,
            Layout.Alignment.ALIGN_CENTER,
            0f,
            0f,
            BoringLayout.isBoring("00:00", textPaint),
            true)
        // Every callback logs; only a confirmed single tap changes state, so a double tap or a
        // scroll does not toggle it.
        val simpleGestureListener = object : GestureDetector.SimpleOnGestureListener(){
            override fun onDown(e: MotionEvent): Boolean {
                Log.d("Gesture", "onDown()")
                return super.onDown(e)
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                Log.d("Gesture", "onScroll()")
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                Log.d("Gesture", "onSingleTapConfirmed()")
                tooglePlaybackState()
                return super.onSingleTapConfirmed(e)
            }

            override fun onShowPress(e: MotionEvent) {
                Log.d("Gesture", "onShowPress()")
                super.onShowPress(e)
            }
        }

        gestureDetector = GestureDetectorCompat(context, simpleGestureListener)
    }

    /**
     * Shared by all instances and filled only while textPaint is still null; a null context leaves
     * them all unset.
     */
    companion object {
        var textPaint: TextPaint? = null
        var progressbarPaint : Paint? = null
        var buttonPaint : Paint? = null
        var reservedTextRect : RectF = RectF()
        var pillWidth = 0f
        var playButtonIcon : Drawable? = null
        var pauseButtonIcon : Drawable? = null

        fun initializeIfNeeded(context: Context?) {
            if(PlaybackControlView.textPaint == null) {
                context?.let {
                    PlaybackControlView.textPaint = TextPaint().apply {
                        color = context.resources.getColor(R.color.white)
                        typeface = FontHelper.selectTypeface(context, "ginger", Typeface.NORMAL)
                        textSize =
                            context.resources.getDimension(R.dimen.text_size_playback_controls_timer)
                    }
                    // The reserved text box is sized to the measured "00:00" string.
                    val playbackMetrics = BoringLayout.isBoring("00:00", textPaint)
                    PlaybackControlView.reservedTextRect = RectF(0f,
                        0f,
                        playbackMetrics.width.toFloat(),
                        (playbackMetrics.bottom - playbackMetrics.top).toFloat())
                    // Pill width is the text width plus padding on each side. For example, a 50px
                    // text with 12px padding gives 74, and the offset then shifts the text box by
                    // (74-50)/2 = 12 to centre it in the pill.
                    PlaybackControlView.pillWidth = PlaybackControlView .reservedTextRect.width() + context.resources.getDimensionPixelSize(R.dimen.playback_controls_timer_padding) * 2
                    PlaybackControlView.reservedTextRect.offset((PlaybackControlView.pillWidth - PlaybackControlView.reservedTextRect.width()) / 2, 0f)
                    PlaybackControlView.progressbarPaint = Paint().apply {
                        color = context.resources.getColor(R.color.joyBlue)
                        strokeWidth =
                            context.resources.getDimension(R.dimen.playback_controls_progressbar_width)
                    }
                    PlaybackControlView.buttonPaint = Paint().apply {
                        color = context.resources.getColor(R.color.joyBlue)
                    }
                    PlaybackControlView.playButtonIcon = AppCompatResources.getDrawable(context, R.drawable.ic_play_arrow_white_24dp)!!
                    // Bounds are placed at the origin with the icon's natural size; drawPlayButton
                    // relies on this to centre the icon.
                    PlaybackControlView.playButtonIcon?.setBounds(0, 0, playButtonIcon?.intrinsicWidth!!, playButtonIcon?.intrinsicHeight!!)

                    PlaybackControlView.pauseButtonIcon = AppCompatResources.getDrawable(context, R.drawable.ic_pause_white_24dp)!!
                    PlaybackControlView.pauseButtonIcon?.setBounds(0, 0, pauseButtonIcon?.intrinsicWidth!!, pauseButtonIcon?.intrinsicHeight!!)
                }
            }
        }
    }
}

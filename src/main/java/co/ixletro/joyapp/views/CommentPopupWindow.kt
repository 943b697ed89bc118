/*
 * Shows a full-screen, focusable popup over the activity's content view that holds a comment input
 * sheet and keeps the soft keyboard open. start shows it and stop tells the input's close listener
 * before dismissing, but each does nothing unless the content view has a window token. A touch
 * interceptor treats a press outside the input container as a request to close, or to hide the
 * tooltip first when one is showing. showTooltip adds a bubble to the popup's container and places
 * it after layout, hideTooltip removes it, and tooltipDisplayed records which state is current.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageButton
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.BaseActivity
import com.daasuu.bl.BubbleLayout

class CommentPopupWindow(
    val parentActivity: BaseActivity,
    val authorProfileUri: Any,
    liked: Boolean
) : PopupWindow() {

    val TAG = "CommentBoxController"

    private val popupView: View
    private val parentView: View

    val commentInputView: CommentInputView
    var bubbleLayout: BubbleLayout? = null

    /**
     * Reused by the touch interceptor on each press, so no new Rect is made per touch.
     */
    val outRect = Rect()

    val rect = Rect()
    /**
     * Reused by computePositionOnScreen to hold the content view's window coordinates.
     */
    val location = IntArray(2)

    var tooltipDisplayed = false

    init {
        val inflater = parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = inflater.inflate(R.layout.comment_popup_window, null, false)
        contentView = popupView
        // Opens the keyboard when the popup appears and resizes the popup so the input stays above
        // the keyboard.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED

        parentView = parentActivity.findViewById(android.R.id.content)

        commentInputView = popupView.findViewById(R.id.comment_sheet)
        commentInputView.setLiked(liked)

        isFocusable = true
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // Close on tap outside of input window
        setTouchInterceptor { _, event ->
            // Check if clicked outside of the input view
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                commentInputView.containerView.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.x.toInt(), event.y.toInt())) {
                    if (tooltipDisplayed)
                        hideTooltip()
                    else
                        stop()
                }
            }

            // Returning false lets the touch go on to normal dispatch, so taps inside the input
            // still reach its views.
            false
        }

        commentInputView.setAuthorProfileUri(authorProfileUri)
    }

    fun start() {
        // The window-token check skips showing while the content view is not attached to a window.
        if (!isShowing && parentView.windowToken != null) {
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAtLocation(parentView, Gravity.TOP, 0, 0)
        }
    }

    fun stop() {
        if (isShowing && parentView.windowToken != null) {
            commentInputView.commentControlsListener?.onClose()
            dismiss()
        }
    }

    /**
     * Adds the content view's y in the window to the container's top in its parent; for example,
     * 80 plus 600 gives 680.
     */
    fun computePositionOnScreen(): Int {
        parentView.getLocationInWindow(location)
        val topOfScreen = location[1]
        val heightAboveKeyboard = commentInputView.containerView.top
        return topOfScreen + heightAboveKeyboard
    }

    fun showTooltip() {
        val buttonLocation = IntArray(2)
        commentInputView.actionButton.getLocationInWindow(buttonLocation)

        val inflater = LayoutInflater.from(popupView.context)
        bubbleLayout = inflater.inflate(R.layout.popup_recording_tooltip, null) as BubbleLayout
        val view = popupView.findViewById<View>(R.id.popup_comment_container) as FrameLayout
        view.addView(bubbleLayout)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM
        bubbleLayout?.layoutParams = params

        // Bubble sizes are only known after layout, so margins and the arrow are set in a listener
        // that removes itself on its first call.
        bubbleLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bubbleLayout?.let {
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        it.setArrowPosition(it.width - it.arrowWidth / 2f)

                        // Lifts the bubble above the input container so half the arrow overlaps
                        // it; a height of 200, padding of 10 and arrow height of 20 give 180.
                        params.bottomMargin =
                            commentInputView.containerView.height -
                            it.paddingBottom - it.arrowHeight.toInt() / 2
                        // Right-aligns the bubble inside the container.
                        params.leftMargin = view.width - it.width

                       // Points the arrow at the centre of the action button; a bubble width of
                       // 300, container width of 1000, button x of 900, button width of 80 and
                       // arrow width of 20 give 230.
                       it.setArrowPosition(
                           it.width - commentInputView.containerView.width
                                   + commentInputView.actionButton.x + commentInputView.actionButton.width / 2
                                   - it.arrowWidth / 2
                       )

                        it.layoutParams = params
                        it.postInvalidate()
                    }
                }
            }
        )

        val closeTooltipButton = bubbleLayout?.findViewById<AppCompatImageButton>(
            R.id.close_tooltip_button)!!
        closeTooltipButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Clears the listener so a second tap cannot run hideTooltip again through this
                // button.
                closeTooltipButton.setOnClickListener(null)
                hideTooltip()
            }
        })

        tooltipDisplayed = true
    }

    fun hideTooltip() {
        // The null check makes the call do nothing when no tooltip is shown, so repeated calls
        // from the interceptor or the close button are harmless.
        if (bubbleLayout != null) {
            val view = popupView.findViewById<View>(R.id.popup_comment_container) as FrameLayout
            view.removeView(bubbleLayout)
            bubbleLayout = null
            tooltipDisplayed = false
        }
    }
}

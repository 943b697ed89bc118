/*
 * Image button that adds a liked or not-liked pair of custom states to its drawable state;
 * setImageState stores the pair and refreshes, so a state-aware drawable can change.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import co.ixletro.joyapp.R

class JoyAnimatedIconLikeButton : AppCompatImageButton {

    companion object {
        val STATE_LIKED = intArrayOf(-R.attr.state_not_liked, R.attr.state_liked)
        /**
         * In each pair one attribute is negated; both entries are merged unchanged into the view's
         * drawable state.
         */
        val STATE_NOT_LIKED = intArrayOf(R.attr.state_not_liked, -R.attr.state_liked)
    }
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    internal var mState: IntArray? = STATE_NOT_LIKED
    private fun init(context: Context) {
        mState = STATE_NOT_LIKED
    }

    fun setImageState(newState: IntArray) {
        mState = newState
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved because mergeDrawableStates writes the two-entry pair into
        // free space after the base states.
        val states = super.onCreateDrawableState(extraSpace + 2)
        val state = mState
        if (state != null) {
            mergeDrawableStates(states, state)
        }

        return states

    }

}

/*
 * JoyButton variant that carries a liked or not-liked state pair in its drawable state;
 * setImageState replaces the pair and refreshes, and onCreateDrawableState merges it each time the
 * state is rebuilt.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.util.AttributeSet

import co.ixletro.joyapp.R
import co.ixletro.views.JoyButton

class JoyAnimatedLikeButton : JoyButton {

    companion object {
        val STATE_LIKED = intArrayOf(-R.attr.state_not_liked, R.attr.state_liked)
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

    /**
     * Starts as not liked; a null value would leave the base states unchanged.
     */
    internal var mState: IntArray? = STATE_NOT_LIKED
    private fun init(context: Context) {
        mState = STATE_NOT_LIKED
    }

    fun setImageState(newState: IntArray) {
        mState = newState
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks the base class for two spare slots, one per entry of the stored pair, which
        // mergeDrawableStates then fills.
        val states = super.onCreateDrawableState(extraSpace + 2)
        val state = mState
        if (state != null) {
            mergeDrawableStates(states, state)
        }

        return states

    }

}

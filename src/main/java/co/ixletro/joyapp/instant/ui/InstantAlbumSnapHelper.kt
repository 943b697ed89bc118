/*
 * Snaps a RecyclerView one page per fling, as PagerSnapHelper does, and also reports the chosen
 * page to an optional indicator.
 */
package co.ixletro.joyapp.instant.ui

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import co.ixletro.joyapp.views.RecyclerViewPageIndicator

class InstantAlbumSnapHelper @JvmOverloads constructor(private val mOverflowPagerIndicator: RecyclerViewPageIndicator? = null) : PagerSnapHelper() {


    /**
     * The indicator gets the position before the scroll finishes, and gets it unchanged, so it may
     * receive RecyclerView.NO_POSITION when no target is found.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val findTargetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        mOverflowPagerIndicator?.onPageSelected(findTargetSnapPosition)
        return findTargetSnapPosition
    }

}

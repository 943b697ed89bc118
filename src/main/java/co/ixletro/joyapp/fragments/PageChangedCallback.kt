/*
 * Keeps MediaDetailFragment in step with its ViewPager2. Scroll progress and the idle state go to
 * the fragment's animator. Each page selection updates the video flag, the compact playback
 * controls, the focused position and the shared transition element. The callback remembers the
 * previous page, so the click listener that toggles controls sits only on the current page's view.
 * It asks the view model for more media near the end of the list, and reset clears the remembered
 * page.
 */
package co.ixletro.joyapp.fragments

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import co.ixletro.joyapp.fragments.details.BaseMediaFragment

class PageChangedCallback(val mediaFragment: MediaDetailFragment) :
    MediaDetailFragment.ResettableCallback, ViewPager2.OnPageChangeCallback() {

    /**
     * -1 means no page has been selected since creation or the last reset.
     */
    var lastPagePosition = -1

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {

            mediaFragment.animator?.processScrollingStopped()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mediaFragment.animator?.processScrollingEvent(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {

        mediaFragment.mediaAdapter.mediaList?.let {
            // If mediaList is null, focusedItemIsVideo keeps its previous value.
            mediaFragment.focusedItemIsVideo = it[position].media.isVideo
        }

        // Compact controls show only when controls are visible and the focused item is a video;
        // otherwise they become INVISIBLE, keeping their layout space.
        if (mediaFragment.controlsVisibility == MediaDetailFragment.ControlsVisibility.Visible && mediaFragment.focusedItemIsVideo) {
            mediaFragment.mBinding.compactPlaybackControls.compactPlaybackControls.visibility =
                View.VISIBLE
        } else {
            mediaFragment.mBinding.compactPlaybackControls.compactPlaybackControls.visibility =
                View.INVISIBLE
        }

        mediaFragment.albumViewModel.currentlyFocusedPosition = position

        val fragment = mediaFragment.mediaAdapter.fragmentsInstanceMap.get(position)
                as BaseMediaFragment
        mediaFragment.sharedElementForTransition = fragment.getViewForTransition()

        if (lastPagePosition != -1) {
            val lastFragment =
                mediaFragment.mediaAdapter.fragmentsInstanceMap.get(lastPagePosition)
                        as BaseMediaFragment
            // Detaches the toggle listener from the page being left, so tapping a stale view
            // cannot toggle controls.
            lastFragment.getViewForTransition()?.setOnClickListener(null)
        }
        mediaFragment.sharedElementForTransition?.setOnClickListener(SharedElementClickListener(this))

        // Example: if MIN_DISTANCE_TO_FETCH were 3, selecting position 17 of 20 items gives 3 and
        // fetches. This check repeats on every selection inside that range.
        if ((mediaFragment.mediaAdapter.getItemCount() - position) <= mediaFragment.MIN_DISTANCE_TO_FETCH) {
            mediaFragment.albumViewModel.fetchNextMediaPage()
        }

        // Saved last so the next selection can detach the listener from this page.
        lastPagePosition = position
    }


    override fun reset() {
        lastPagePosition = -1
    }



}

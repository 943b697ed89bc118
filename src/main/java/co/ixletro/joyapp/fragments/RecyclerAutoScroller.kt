/*
 * Restores the album list's scroll position for a returning shared-element transition. Attached as
 * a one-shot layout listener on the fragment's recycler view, it reads the view model's focused
 * position. When that item has no laid-out view, or the visibility check passes, it scrolls to the
 * item and then starts the fragment's postponed enter transition.
 */
package co.ixletro.joyapp.fragments

import android.view.View
import androidx.core.view.doOnPreDraw
import co.ixletro.joyapp.logging.Log

internal class RecyclerAutoScroller(private val fragment: AlbumNewFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener is removed first so that later layout passes do not scroll again.
        fragment.mBinding.recyclerView.removeOnLayoutChangeListener(this)
        // A value of -1 means no item is focused, so both the scroll and the transition start are
        // skipped.
        if (fragment.mAlbumViewModel.currentlyFocusedPosition == -1) {
            return
        }
        val recyclerView = fragment.mBinding.recyclerView
        val layoutManager = recyclerView.layoutManager
        val selectedViewHolder =
            layoutManager?.findViewByPosition(fragment.mAlbumViewModel.currentlyFocusedPosition)
        // A null view means the focused item is not laid out on screen, so a scroll is needed to
        // bring it into view.
        if (selectedViewHolder == null || layoutManager?.isViewPartiallyVisible(
                selectedViewHolder,
                false,
                true
            ) == true
        ) {
            Log.d(
                "Transition",
                "recyclerAutoScroller will scroll to return position " + fragment.mAlbumViewModel.currentlyFocusedPosition
            )
            // Posting defers the scroll until the current layout pass has finished.
            fragment.mBinding.recyclerView.post {

                // scroll to the desired transition view
                layoutManager?.scrollToPosition(fragment.mAlbumViewModel.currentlyFocusedPosition)

                // start the postponed transition when scrolling has finished
                fragment.mBinding.recyclerView.doOnPreDraw {
                    // Waiting for the next pre-draw and then posting again lets the scrolled
                    // layout settle before the transition starts.
                    fragment.mBinding.recyclerView.post {
                        fragment.startPostponedEnterTransition()
                    }
                }
            }
        }
    }
}

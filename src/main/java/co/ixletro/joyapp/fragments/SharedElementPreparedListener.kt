/*
 * When a page reports that its shared view is ready, makes that view the fragment's transition
 * target and gives it the transitionName from transitionExtraInfo. It then syncs the animator, the
 * scroll binding and the page state to the focused position. Finally it resumes the postponed
 * enter transition just before the view next draws.
 */
package co.ixletro.joyapp.fragments

import android.view.View

import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat

import co.ixletro.joyapp.fragments.details.BaseMediaFragment

class SharedElementPreparedListener (val fragment: MediaDetailFragment): BaseMediaFragment.SharedComponentListener  {

    override fun onSharedComponentReadyForTransition(targetView: View) {
        fragment.sharedElementForTransition = targetView

        if (fragment.sharedElementForTransition != null) {
            ViewCompat.setTransitionName(
                fragment.sharedElementForTransition!!, fragment.transitionExtraInfo.transitionName
            )
        }

        fragment.animator?.boundPosition = fragment.albumViewModel.currentlyFocusedPosition

        fragment.scrollBinding.onItemFocusChanged(
            fragment.albumViewModel.currentlyFocusedPosition, -1
        )

        fragment.onPageSelected(fragment.albumViewModel.currentlyFocusedPosition);

        // Waiting for pre-draw means the view is laid out, with its transition name set, before
        // the enter transition starts.
        OneShotPreDrawListener.add(
            targetView, PostponedEnterRunnable(
                targetView, this
            )
        )

    }
}

/*
 * Runs once when scheduled as a pre-draw action and resumes the listener's fragment's postponed
 * enter transition.
 */
package co.ixletro.joyapp.fragments

import android.view.View

class PostponedEnterRunnable(private val targetView: View, private val listener: SharedElementPreparedListener) : Runnable {

    override fun run() {
        listener.fragment.startPostponedEnterTransition()
    }
}

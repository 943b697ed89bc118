/*
 * Toggles the detail fragment's controls when the current page's shared element view is tapped.
 */
package co.ixletro.joyapp.fragments

import android.view.View

internal class SharedElementClickListener(val callback: PageChangedCallback) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback.mediaFragment.toggleControlsVisibility()
    }

}

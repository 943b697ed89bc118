/*
 * A shared-element callback that only logs the first transition name and the view mapped to it,
 * leaving the mapping unchanged.
 */
package co.ixletro.joyapp.fragments

import android.util.Log
import android.view.View
import androidx.core.app.SharedElementCallback

class SharedElementTransitionCallback : SharedElementCallback() {
    override fun onMapSharedElements(
        names: List<String>?,
        sharedElements: MutableMap<String, View>?
    ) {
        Log.d(
            "Transition",
            "AlbumNewFragment.enterSharedElementCallback() - name: " + names!![0] + ": " + sharedElements!![names[0]]
        )
    }
}

/*
 * Publishes the instant-albums layout state as LiveData; each call replaces the whole state with a
 * visibility flag and a collapsed height.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InstantAlbumsLayoutCoordinator : ViewModel() {
    val instantAlbumStateLiveData = MutableLiveData<InstantAlbumsState>()

    fun setInstantAlbumsVisible(bottomSheet: View, peekHeight: Int) {
        instantAlbumStateLiveData.value = InstantAlbumsState(true, peekHeight)
    }

    fun setInstantAlbumsInvisible(bottomSheet: View) {
        // When hidden, the collapsed height is the sheet view's minimum height.
        instantAlbumStateLiveData.value = InstantAlbumsState(false, bottomSheet.minimumHeight)
    }

    data class InstantAlbumsState(val visible: Boolean, val collapsedHeight: Int)
}

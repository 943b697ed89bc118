/*
 * Passes the single checked item from the popup's result list to
 * AlbumNewFragment.handleSelectedOption, and calls nothing when no item is checked.
 */
package co.ixletro.joyapp.fragments

import co.ixletro.joyapp.fragments.viewmodels.MenuItem
import com.annimon.stream.Stream

internal class OptionsResultListener(private val fragment: AlbumNewFragment) : PopupDialogFragment.OnResultListener {

    override fun onResult(items: List<MenuItem>) {
        Stream.of(items)
            .filter { it.checked }
            .findSingle()
            .ifPresent { menuItem -> fragment.handleSelectedOption(menuItem) }
    }

}

/*
 * Receives the options a PopupDialogFragment returns and forwards the one checked MenuItem to
 * MediaDetailFragment.
 */
package co.ixletro.joyapp.fragments

import co.ixletro.joyapp.fragments.viewmodels.MenuItem

import com.annimon.stream.Stream

internal class OnButtonOptionsClickedListener(
    val fragment: MediaDetailFragment
) :
    PopupDialogFragment.OnResultListener {

    override fun onResult(options: List<MenuItem>) {
        // With no checked item nothing happens; findSingle throws IllegalStateException if several
        // are checked.
        Stream.of(options)
            .filter(SelectedSourcePredicate)
            .findSingle()
            .ifPresent(OnButtonOptionsClickedConsumer(this))
    }


}

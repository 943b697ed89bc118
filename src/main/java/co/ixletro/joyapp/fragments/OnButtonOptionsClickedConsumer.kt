package co.ixletro.joyapp.fragments

import co.ixletro.joyapp.fragments.viewmodels.MenuItem

import com.annimon.stream.function.Consumer

/**
 * Given to ifPresent by OnButtonOptionsClickedListener; passes the single checked MenuItem to that
 * listener's fragment through handleSelectedOption.
 */
internal class OnButtonOptionsClickedConsumer(
    private val listener: OnButtonOptionsClickedListener
) :
    Consumer<MenuItem> {
    override fun accept(item: MenuItem) {
        listener.fragment.handleSelectedOption(item)

    }
}

/*
 * Stream filter that keeps only menu items whose checked flag is set.
 */
package co.ixletro.joyapp.fragments

import co.ixletro.joyapp.fragments.viewmodels.MenuItem

import com.annimon.stream.function.Predicate

internal object SelectedSourcePredicate : Predicate<MenuItem> {
    override fun test(item: MenuItem): Boolean {
        return item.checked
    }
}

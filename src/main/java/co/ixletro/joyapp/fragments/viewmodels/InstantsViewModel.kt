/*
 * Builds a view model whose only work is injecting itself from the given application component;
 * the nested factory carries that component in.
 */
package co.ixletro.joyapp.fragments.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.di.ApplicationComponent

class InstantsViewModel(val applicationComponent: ApplicationComponent) : ViewModel() {
    init {
        applicationComponent.inject(this)
    }

    class Factory(private val mApplicationComponent: ApplicationComponent) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // modelClass is not checked, so ask this factory only for InstantsViewModel.
            return InstantsViewModel(mApplicationComponent) as T
        }
    }
}

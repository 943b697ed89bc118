/*
 * Lifecycle-scoped view model whose only member is the injected Repository, which stays null until
 * injection runs.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import androidx.lifecycle.ViewModel;

import co.ixletro.repository.Repository;

import javax.inject.Inject;

/**
 * View model of a single media screen; the repository is injected through
 * ApplicationComponent.inject.
 */
public class SingleMediaViewModel extends ViewModel {

    @Inject
    Repository repository;
}

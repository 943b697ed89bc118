/*
 * Sets an OnboardingViewModel's event bus and data repository fields from their providers.
 * injectMembers fetches the event bus first, then the repository, and assigns each directly; the
 * static inject methods set one field alone, and create wraps the constructor.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OnboardingViewModel_MembersInjector
    implements MembersInjector<OnboardingViewModel>
{

    private final Provider<Repository> dataRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * The event bus provider comes first and the repository second; the two Provider types differ,
     * so swapped arguments fail to compile.
     */
    public OnboardingViewModel_MembersInjector(Provider<EventBus> provider, Provider<Repository> provider1)
    {
        eventBusProvider = provider;
        dataRepositoryProvider = provider1;
    }

    public static MembersInjector<OnboardingViewModel> create(Provider<EventBus> provider, Provider<Repository> provider1)
    {
        return new OnboardingViewModel_MembersInjector(provider, provider1);
    }

    @Override
    public void injectMembers(OnboardingViewModel onboardingviewmodel)
    {
        injectEventBus(onboardingviewmodel, eventBusProvider.get());
        injectDataRepository(onboardingviewmodel, dataRepositoryProvider.get());
    }

    public static void injectEventBus(OnboardingViewModel onboardingviewmodel, EventBus eventbus)
    {
        onboardingviewmodel.eventBus = eventbus;
    }

    public static void injectDataRepository(OnboardingViewModel onboardingviewmodel, Repository repository)
    {
        onboardingviewmodel.dataRepository = repository;
    }
}

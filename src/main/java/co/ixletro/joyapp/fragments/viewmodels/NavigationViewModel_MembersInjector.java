/*
 * Fills the four dependency fields of a NavigationViewModel: repository, preferences service,
 * application model and group badge service. Every injectMembers call asks each provider for a
 * value, in the order repository, preferences, application model, badge service, and assigns the
 * result straight to the view model's field. The static inject methods set one field on its own
 * without an injector instance, and create is a static factory equivalent to the constructor.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationViewModel_MembersInjector
    implements MembersInjector<NavigationViewModel>
{

    private final Provider<ApplicationModel> applicationModelProvider;
    private final Provider<GroupBadgeService> groupBadgingServiceProvider;
    private final Provider<PreferencesService> preferencesServiceProvider;
    private final Provider<Repository> repositoryProvider;

    /**
     * Parameter order (repository, preferences, application model, badge service) differs from the
     * field declaration order, so callers must pass providers in this order.
     */
    public NavigationViewModel_MembersInjector(Provider<Repository> provider, Provider<PreferencesService> provider1, Provider<ApplicationModel> provider2, Provider<GroupBadgeService> provider3)
    {
        repositoryProvider = provider;
        preferencesServiceProvider = provider1;
        applicationModelProvider = provider2;
        groupBadgingServiceProvider = provider3;
    }

    public static MembersInjector<NavigationViewModel> create(Provider<Repository> provider, Provider<PreferencesService> provider1, Provider<ApplicationModel> provider2, Provider<GroupBadgeService> provider3)
    {
        return new NavigationViewModel_MembersInjector(provider, provider1, provider2, provider3);
    }

    @Override
    public void injectMembers(NavigationViewModel navigationviewmodel)
    {
        // get() is called at injection time rather than at construction, so the provider decides
        // whether each view model receives a shared or a new instance.
        injectRepository(navigationviewmodel, repositoryProvider.get());
        injectPreferencesService(navigationviewmodel, preferencesServiceProvider.get());
        injectApplicationModel(navigationviewmodel, applicationModelProvider.get());
        injectGroupBadgingService(navigationviewmodel, groupBadgingServiceProvider.get());
    }

    /**
     * Assigns directly to a field of the view model, so that field must not be private for this
     * class in the same package to reach it.
     */
    public static void injectRepository(NavigationViewModel navigationviewmodel, Repository repository)
    {
        navigationviewmodel.repository = repository;
    }

    public static void injectPreferencesService(NavigationViewModel navigationviewmodel, PreferencesService preferencesservice)
    {
        navigationviewmodel.preferencesService = preferencesservice;
    }

    public static void injectApplicationModel(NavigationViewModel navigationviewmodel, ApplicationModel applicationmodel)
    {
        navigationviewmodel.applicationModel = applicationmodel;
    }

    public static void injectGroupBadgingService(NavigationViewModel navigationviewmodel, GroupBadgeService groupbadgeservice)
    {
        navigationviewmodel.groupBadgingService = groupbadgeservice;
    }
}

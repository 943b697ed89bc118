/*
 * Sets a NavigationDrawerMenu's tooltip service field from a Dagger provider. The injector keeps
 * only the provider, and each injectMembers call fetches a value and assigns it through the static
 * setter.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.services.tooltips.ITooltipService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerMenu_MembersInjector implements MembersInjector<NavigationDrawerMenu> {
  private final Provider<ITooltipService> mTooltipServiceProvider;

  public NavigationDrawerMenu_MembersInjector(Provider<ITooltipService> mTooltipServiceProvider) {
    this.mTooltipServiceProvider = mTooltipServiceProvider;
  }

  public static MembersInjector<NavigationDrawerMenu> create(
      Provider<ITooltipService> mTooltipServiceProvider) {
    return new NavigationDrawerMenu_MembersInjector(mTooltipServiceProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerMenu instance) {
    // A new get() per injection; scoping of the provider decides whether menus share one service.
    injectMTooltipService(instance, mTooltipServiceProvider.get());
  }

  public static void injectMTooltipService(NavigationDrawerMenu instance,
      ITooltipService mTooltipService) {
    instance.mTooltipService = mTooltipService;
  }
}

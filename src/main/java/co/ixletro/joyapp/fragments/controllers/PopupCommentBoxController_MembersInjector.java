/*
 * Sets the tooltipService field of a PopupCommentBoxController from a provider stored at
 * construction, taking a value from it each time injectMembers runs.
 */
package co.ixletro.joyapp.fragments.controllers;

import co.ixletro.services.tooltips.ITooltipService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupCommentBoxController_MembersInjector implements MembersInjector<PopupCommentBoxController> {
  private final Provider<ITooltipService> tooltipServiceProvider;

  public PopupCommentBoxController_MembersInjector(
      Provider<ITooltipService> tooltipServiceProvider) {
    this.tooltipServiceProvider = tooltipServiceProvider;
  }

  public static MembersInjector<PopupCommentBoxController> create(
      Provider<ITooltipService> tooltipServiceProvider) {
    return new PopupCommentBoxController_MembersInjector(tooltipServiceProvider);
  }

  @Override
  public void injectMembers(PopupCommentBoxController instance) {
    // Whether each controller gets its own tooltip service depends on the provider. A null from
    // get() is stored as is.
    injectTooltipService(instance, tooltipServiceProvider.get());
  }

  public static void injectTooltipService(PopupCommentBoxController instance,
      ITooltipService tooltipService) {
    // Plain field write, so tooltipService cannot be private in the controller.
    instance.tooltipService = tooltipService;
  }
}

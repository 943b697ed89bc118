/*
 * Sets MainModel's eventBus field from a single Provider. injectMembers asks that Provider for an
 * EventBus and passes it to the static injectEventBus, which can also be called on its own.
 */
package co.ixletro.joyapp.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainModel_MembersInjector implements MembersInjector<MainModel> {
  private final Provider<EventBus> eventBusProvider;

  public MainModel_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MainModel> create(Provider<EventBus> eventBusProvider) {
    return new MainModel_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MainModel instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(MainModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}

/*
 * Gives a GroupViewModel its event bus: create and the constructor only keep the provider, and
 * each injectMembers call asks that provider for a bus and hands it to injectMEventBus, which
 * writes the package-visible field directly, so that field must keep its access.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupViewModel_MembersInjector implements MembersInjector<GroupViewModel> {
  private final Provider<EventBus> mEventBusProvider;

  public GroupViewModel_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<GroupViewModel> create(Provider<EventBus> mEventBusProvider) {
    return new GroupViewModel_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(GroupViewModel instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(GroupViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

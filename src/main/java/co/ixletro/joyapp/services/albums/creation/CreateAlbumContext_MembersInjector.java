/*
 * Dagger members injector for CreateAlbumContext: it takes an EventBus from its provider and
 * writes it into the package-visible mEventBus field.
 */
package co.ixletro.joyapp.services.albums.creation;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateAlbumContext_MembersInjector implements MembersInjector<CreateAlbumContext> {
  private final Provider<EventBus> mEventBusProvider;

  public CreateAlbumContext_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<CreateAlbumContext> create(Provider<EventBus> mEventBusProvider) {
    return new CreateAlbumContext_MembersInjector(mEventBusProvider);
  }

  /**
   * The provider is asked on every injection, so whether instances share one EventBus depends on
   * how that provider is scoped.
   */
  @Override
  public void injectMembers(CreateAlbumContext instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(CreateAlbumContext instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

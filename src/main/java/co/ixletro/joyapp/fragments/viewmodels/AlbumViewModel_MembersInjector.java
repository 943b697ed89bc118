/*
 * Dagger members injector for AlbumViewModel that takes one EventBus from its provider and writes
 * it straight into mEventBus, which is why that field is package-visible. AlbumViewModel's
 * constructor reads mEventBus right after its component inject call, so the field must be filled
 * by then.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AlbumViewModel_MembersInjector implements MembersInjector<AlbumViewModel> {
  private final Provider<EventBus> mEventBusProvider;

  public AlbumViewModel_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<AlbumViewModel> create(Provider<EventBus> mEventBusProvider) {
    return new AlbumViewModel_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(AlbumViewModel instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(AlbumViewModel instance,
      EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

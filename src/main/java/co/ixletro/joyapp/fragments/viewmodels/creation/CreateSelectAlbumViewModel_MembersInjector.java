/*
 * Fills the three injected fields of CreateSelectAlbumViewModel from Providers. injectMembers asks
 * each provider once per call, in the order album service, event bus, application model. Each
 * value goes to a static setter that writes the package-private field directly. The static setters
 * can also be called alone to set a single field.
 */
package co.ixletro.joyapp.fragments.viewmodels.creation;

import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.AlbumsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateSelectAlbumViewModel_MembersInjector
    implements MembersInjector<CreateSelectAlbumViewModel> {
  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  public CreateSelectAlbumViewModel_MembersInjector(
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
  }

  /**
   * A static factory with the same effect as the constructor.
   */
  public static MembersInjector<CreateSelectAlbumViewModel> create(
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    return new CreateSelectAlbumViewModel_MembersInjector(
        mAlbumsServiceProvider, mEventBusProvider, mApplicationModelProvider);
  }

  @Override
  public void injectMembers(CreateSelectAlbumViewModel instance) {
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMApplicationModel(instance, mApplicationModelProvider.get());
  }

  public static void injectMAlbumsService(
      CreateSelectAlbumViewModel instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMEventBus(CreateSelectAlbumViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMApplicationModel(
      CreateSelectAlbumViewModel instance, ApplicationModel mApplicationModel) {
    instance.mApplicationModel = mApplicationModel;
  }
}

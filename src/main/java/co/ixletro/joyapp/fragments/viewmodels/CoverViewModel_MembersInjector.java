/*
 * Fills the four injected fields of a CoverViewModel from providers. injectMembers takes one value
 * from each provider per call, in the order context, albums service, users service, event bus.
 * Each static inject method writes one field directly, which works because those fields are
 * package-private and this class is in the same package.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.Context;

import co.ixletro.services.AlbumsService;
import co.ixletro.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CoverViewModel_MembersInjector implements MembersInjector<CoverViewModel> {
  private final Provider<Context> mContextProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<UserService> mUsersServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public CoverViewModel_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<UserService> mUsersServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mUsersServiceProvider = mUsersServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Factory that only wraps the four providers; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<CoverViewModel> create(
      Provider<Context> mContextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<UserService> mUsersServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new CoverViewModel_MembersInjector(
        mContextProvider, mAlbumsServiceProvider, mUsersServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(CoverViewModel instance) {
    // A provider may hand back a new object or a shared one on each get; this class keeps none of
    // the values.
    injectMContext(instance, mContextProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMUsersService(instance, mUsersServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Can be called alone to set one field, for example in a test, without building the injector.
   */
  public static void injectMContext(CoverViewModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAlbumsService(
      CoverViewModel instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMUsersService(
      CoverViewModel instance, UserService mUsersService) {
    instance.mUsersService = mUsersService;
  }

  public static void injectMEventBus(
      CoverViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

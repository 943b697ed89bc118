/*
 * Fills the UserService and EventBus fields of a MediaViewModel. create and the constructor only
 * hold the providers. Each injectMembers call gets one value from each provider, user service
 * first, and passes it to a static setter that assigns the package-visible field.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaViewModel_MembersInjector implements MembersInjector<MediaViewModel> {
  private final Provider<UserService> mUserServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public MediaViewModel_MembersInjector(Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<MediaViewModel> create(Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new MediaViewModel_MembersInjector(mUserServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(MediaViewModel instance) {
    // Values are fetched per call, so each injected MediaViewModel gets whatever its provider
    // returns at that moment.
    injectMUserService(instance, mUserServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMUserService(MediaViewModel instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMEventBus(MediaViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

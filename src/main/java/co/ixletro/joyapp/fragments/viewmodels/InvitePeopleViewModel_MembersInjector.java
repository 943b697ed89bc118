/*
 * Fills the Context, AlbumsService and EventBus fields of an InvitePeopleViewModel. The
 * constructor and create only keep the providers. injectMembers asks each provider for a value on
 * every call, context first and event bus last, and passes it to the matching static setter. The
 * setters write package-visible fields, so those fields must keep that access.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.Context;

import co.ixletro.services.AlbumsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InvitePeopleViewModel_MembersInjector implements MembersInjector<InvitePeopleViewModel> {
  private final Provider<Context> mContextProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public InvitePeopleViewModel_MembersInjector(Provider<Context> mContextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider, Provider<EventBus> mEventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<InvitePeopleViewModel> create(Provider<Context> mContextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider, Provider<EventBus> mEventBusProvider) {
    return new InvitePeopleViewModel_MembersInjector(mContextProvider, mAlbumsServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(InvitePeopleViewModel instance) {
    // A value is requested per injected instance, so one injector can fill many view models;
    // sharing depends on each provider's scope.
    injectMContext(instance, mContextProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMContext(InvitePeopleViewModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAlbumsService(InvitePeopleViewModel instance,
      AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMEventBus(InvitePeopleViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

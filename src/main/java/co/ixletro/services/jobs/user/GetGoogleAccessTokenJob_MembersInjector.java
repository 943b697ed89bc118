/*
 * Fills the injected fields of a GetGoogleAccessTokenJob from three providers. injectMembers sets
 * the base job's event bus, context and network utility through the base injector. It then sets
 * the job's own mEventBus, which the subclass declares separately and so must be assigned
 * separately.
 */
package co.ixletro.services.jobs.user;

import android.content.Context;

import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetGoogleAccessTokenJob_MembersInjector
        implements MembersInjector<GetGoogleAccessTokenJob> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public GetGoogleAccessTokenJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<GetGoogleAccessTokenJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new GetGoogleAccessTokenJob_MembersInjector(
        mEventBusProvider, mContextProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(GetGoogleAccessTokenJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // This is a second get call; whether it returns the same EventBus as the base field depends on
    // the provider's scope.
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Sets only the subclass field and leaves the base-class members unchanged.
   */
  public static void injectMEventBus(
      GetGoogleAccessTokenJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

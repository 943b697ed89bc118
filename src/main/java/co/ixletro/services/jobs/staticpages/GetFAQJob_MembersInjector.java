/*
 * Injects GetFAQJob, whose event-bus and network-util fields are set in two passes. The first pass
 * goes through BaseNetworkJob_MembersInjector's setters, together with the context. The second
 * goes through this class's own setters for the fields GetFAQJob declares itself.
 */
package co.ixletro.services.jobs.staticpages;

import android.content.Context;

import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetFAQJob_MembersInjector implements MembersInjector<GetFAQJob> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public GetFAQJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<GetFAQJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new GetFAQJob_MembersInjector(mEventBusProvider, mContextProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(GetFAQJob instance) {
    // Base-class fields are set first. The event-bus and network-util providers are asked again
    // below, so the base-class and subclass fields each get a value. They hold the same object
    // only if the provider returns the same one.
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  public static void injectMEventBus(GetFAQJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(GetFAQJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }
}

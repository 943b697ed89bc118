/*
 * Sets GetAlbumsJob's Context, EventBus and NetworkUtil fields from providers, resolving each once
 * per injectMembers call. mTransaction is not injected here; GetAlbumsJob.inject builds it.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetAlbumsJob_MembersInjector
    implements MembersInjector<GetAlbumsJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public GetAlbumsJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor; the providers are stored and
   * only resolved in injectMembers.
   */
  public static MembersInjector<GetAlbumsJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new GetAlbumsJob_MembersInjector(
        mContextProvider, mEventBusProvider, mNetworkUtilProvider);
  }

  /**
   * The fields are independent, so call order does not matter; if one provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(GetAlbumsJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  /**
   * Single-field setters that work without providers, each replacing the field's current value.
   */
  public static void injectMContext(GetAlbumsJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(GetAlbumsJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(GetAlbumsJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }
}

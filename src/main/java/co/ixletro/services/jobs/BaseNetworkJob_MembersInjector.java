/*
 * Fills the three injected fields of a BaseNetworkJob from providers: injectMembers asks each
 * provider for one instance per call and writes it straight into the field, which needs this class
 * to be in the job's package.
 */
package co.ixletro.services.jobs;

import android.content.Context;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseNetworkJob_MembersInjector implements MembersInjector<BaseNetworkJob> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public BaseNetworkJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor; the providers are stored here
   * and resolved only when injectMembers runs.
   */
  public static MembersInjector<BaseNetworkJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new BaseNetworkJob_MembersInjector(
        mEventBusProvider, mContextProvider, mNetworkUtilProvider);
  }

  /**
   * Each setter touches a separate field, so the EventBus, Context, NetworkUtil order does not
   * change the result.
   */
  @Override
  public void injectMembers(BaseNetworkJob instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  /**
   * Setters for single fields that work without a provider; each one overwrites whatever the field
   * held.
   */
  public static void injectMEventBus(BaseNetworkJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMContext(BaseNetworkJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMNetworkUtil(BaseNetworkJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }
}

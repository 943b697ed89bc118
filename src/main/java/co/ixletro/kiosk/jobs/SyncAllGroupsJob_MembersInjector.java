/*
 * Injects a context, event bus, network utility and repository into the fields of a
 * SyncAllGroupsJob. One injector can serve many jobs, because its providers are fixed at
 * construction. Each injectMembers call fetches a value from all four providers and writes it
 * through a static setter. With four jobs injected, each provider is asked four times, and whether
 * the jobs then share objects depends on the provider, not on this class.
 */
package co.ixletro.kiosk.jobs;

import android.content.Context;

import co.ixletro.repository.Repository;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SyncAllGroupsJob_MembersInjector implements MembersInjector<SyncAllGroupsJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Repository> mRepositoryProvider;

  /**
   * No argument is checked here. A null provider is accepted and only fails on its first get()
   * call.
   */
  public SyncAllGroupsJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<SyncAllGroupsJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    return new SyncAllGroupsJob_MembersInjector(
        mContextProvider, mEventBusProvider, mNetworkUtilProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncAllGroupsJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMContext(SyncAllGroupsJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(SyncAllGroupsJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(SyncAllGroupsJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  /**
   * Like the other setters, this is a plain assignment with no return value, and passing null
   * leaves the field null.
   */
  public static void injectMRepository(SyncAllGroupsJob instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}

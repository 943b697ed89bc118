/*
 * Writes the context, event bus, network utility and repository into the fields of a
 * SyncMediaInGroupJob. The providers arrive through the constructor or create and are kept in
 * final fields, so the injector's sources cannot change during its lifetime. injectMembers reads
 * each provider once and forwards the value to a static per-field setter. It does so in the order
 * context, event bus, network utility, repository.
 */
package co.ixletro.kiosk.jobs;

import android.content.Context;

import co.ixletro.repository.Repository;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SyncMediaInGroupJob_MembersInjector implements MembersInjector<SyncMediaInGroupJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Repository> mRepositoryProvider;

  public SyncMediaInGroupJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<SyncMediaInGroupJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    return new SyncMediaInGroupJob_MembersInjector(
        mContextProvider, mEventBusProvider, mNetworkUtilProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncMediaInGroupJob instance) {
    // Calling this with a null instance throws NullPointerException at the first setter, after the
    // context provider has already been queried.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * The static setters need no injector instance, so a field can be replaced directly without
   * going through its provider.
   */
  public static void injectMContext(SyncMediaInGroupJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(SyncMediaInGroupJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(SyncMediaInGroupJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMRepository(SyncMediaInGroupJob instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}

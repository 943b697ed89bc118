/*
 * Sets the context, event bus, network utility and repository fields of a SyncAlbumsInGroupJob.
 * The injector holds one provider per field. injectMembers pulls one value from each provider, in
 * the order the fields are declared here, and passes it to the matching static setter. This class
 * writes the job's fields only inside injectMembers or the setters, never when the injector is
 * constructed.
 */
package co.ixletro.kiosk.jobs;

import android.content.Context;

import co.ixletro.repository.Repository;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SyncAlbumsInGroupJob_MembersInjector
    implements MembersInjector<SyncAlbumsInGroupJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Repository> mRepositoryProvider;

  public SyncAlbumsInGroupJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Returns a new injector on each call, and nothing is cached between calls.
   */
  public static MembersInjector<SyncAlbumsInGroupJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    return new SyncAlbumsInGroupJob_MembersInjector(
        mContextProvider, mEventBusProvider, mNetworkUtilProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncAlbumsInGroupJob instance) {
    // The order does not change the result, because no setter reads another field. An exception
    // from a later provider still leaves the earlier fields already set.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMContext(SyncAlbumsInGroupJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(SyncAlbumsInGroupJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(SyncAlbumsInGroupJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMRepository(SyncAlbumsInGroupJob instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}

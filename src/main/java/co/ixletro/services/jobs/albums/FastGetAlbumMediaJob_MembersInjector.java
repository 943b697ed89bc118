/*
 * Sets the four injected fields of a FastGetAlbumMediaJob, asking each provider for one instance
 * per injectMembers call and writing it straight into the package-private field.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;

import co.ixletro.repository.Repository;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FastGetAlbumMediaJob_MembersInjector
    implements MembersInjector<FastGetAlbumMediaJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Repository> mRepositoryProvider;

  public FastGetAlbumMediaJob_MembersInjector(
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
   * Static factory that builds the same injector as the constructor; the providers are only stored
   * here and resolved later in injectMembers.
   */
  public static MembersInjector<FastGetAlbumMediaJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    return new FastGetAlbumMediaJob_MembersInjector(
        mContextProvider, mEventBusProvider, mNetworkUtilProvider, mRepositoryProvider);
  }

  /**
   * Each field is set on its own, so the order does not change the result. If a provider throws,
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(FastGetAlbumMediaJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Single-field setters that bypass the providers; each overwrites the previous value.
   */
  public static void injectMContext(FastGetAlbumMediaJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(FastGetAlbumMediaJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(
      FastGetAlbumMediaJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  /**
   * Supplies the Repository whose task onRun waits on for media pages.
   */
  public static void injectMRepository(FastGetAlbumMediaJob instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}

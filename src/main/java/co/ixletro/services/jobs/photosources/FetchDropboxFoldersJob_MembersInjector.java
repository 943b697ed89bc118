/*
 * Dagger members injector that fills the @Inject fields of a FetchDropboxFoldersJob from five
 * providers. injectMembers first sets the base class fields through
 * BaseNetworkJob_MembersInjector. It then sets this job's own fields through the static setters
 * below. Those setters assign package-private fields directly, so this class relies on sharing the
 * job's package.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.mediaproviders.DropboxProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FetchDropboxFoldersJob_MembersInjector
        implements MembersInjector<FetchDropboxFoldersJob> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<DropboxProvider> mDropboxProvider;

  /**
   * Only keeps the providers. Nothing is read from them until injectMembers runs, so each
   * injection gets values from fresh get() calls.
   */
  public FetchDropboxFoldersJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DropboxProvider> DropboxProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mDropboxProvider = DropboxProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor and returning the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<FetchDropboxFoldersJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DropboxProvider> DropboxProvider) {
    return new FetchDropboxFoldersJob_MembersInjector(
        mEventBusProvider,
        mContextProvider,
        mNetworkUtilProvider,
        mPreferencesServiceProvider,
        DropboxProvider);
  }

  @Override
  public void injectMembers(FetchDropboxFoldersJob instance) {
    // Base class fields go first. The context and network util providers are read again below for
    // the job's own fields of the same names, so each of those fields receives the result of its
    // own get() call.
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMDropboxProvider(instance, mDropboxProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks; a null argument leaves that field null.
   */
  public static void injectMPreferencesService(
      FetchDropboxFoldersJob instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNetworkUtil(FetchDropboxFoldersJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMContext(FetchDropboxFoldersJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDropboxProvider(
      FetchDropboxFoldersJob instance, DropboxProvider mDropboxProvider) {
    instance.mDropboxProvider = mDropboxProvider;
  }
}

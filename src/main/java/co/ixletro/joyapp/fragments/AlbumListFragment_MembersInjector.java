/*
 * Fills AlbumListFragment's injected fields from seven providers. injectMembers calls get on each
 * provider once per call. It sets the two fields declared on BaseFragment through
 * BaseFragment_MembersInjector's static setters and the other five through this class's own static
 * setters. Each static setter can also be called on its own to assign a single field without
 * building the injector.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.upload.MediaUploadTracker;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlbumListFragment_MembersInjector
    implements MembersInjector<AlbumListFragment> {
  /**
   * The providers are stored rather than their values, so each injectMembers call asks them again
   * and gets whatever instance each provider hands out.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<MediaUploadTracker> mUploadTrackerProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  private final Provider<ISuggestionsProcessingScheduler> mDailySuggestionsWmServiceProvider;

  public AlbumListFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<MediaUploadTracker> mUploadTrackerProvider,
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<ISuggestionsProcessingScheduler> mDailySuggestionsWmServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mUploadTrackerProvider = mUploadTrackerProvider;
    this.mNetworkServiceProvider = mNetworkServiceProvider;
    this.mDailySuggestionsWmServiceProvider = mDailySuggestionsWmServiceProvider;
  }

  /**
   * Same as calling the constructor with the same seven providers.
   */
  public static MembersInjector<AlbumListFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<MediaUploadTracker> mUploadTrackerProvider,
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<ISuggestionsProcessingScheduler> mDailySuggestionsWmServiceProvider) {
    return new AlbumListFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mEventBusProvider, mPreferencesServiceProvider, mUploadTrackerProvider, mNetworkServiceProvider, mDailySuggestionsWmServiceProvider);
  }

  @Override
  public void injectMembers(AlbumListFragment instance) {
    // The base-class fields go through the base injector, so AlbumListFragment receives the same
    // assignments as any other BaseFragment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // The fragment's own fields are written directly, so they must stay non-private and reachable
    // from this package.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMUploadTracker(instance, mUploadTrackerProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
    injectMDailySuggestionsWmService(instance, mDailySuggestionsWmServiceProvider.get());
  }

  /**
   * Each setter assigns exactly one field and does no null check, so a null argument leaves the
   * field null.
   */
  public static void injectMEventBus(AlbumListFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPreferencesService(AlbumListFragment instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMUploadTracker(AlbumListFragment instance,
      MediaUploadTracker mUploadTracker) {
    instance.mUploadTracker = mUploadTracker;
  }

  public static void injectMNetworkService(AlbumListFragment instance,
      INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }

  public static void injectMDailySuggestionsWmService(AlbumListFragment instance,
      ISuggestionsProcessingScheduler mDailySuggestionsWmService) {
    instance.mDailySuggestionsWmService = mDailySuggestionsWmService;
  }
}

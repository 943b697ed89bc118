/*
 * Dagger member injector for SearchFragment. It holds one Provider per injected field, and in
 * injectMembers it sets the base-class analytics and network fields through
 * BaseFragment_MembersInjector before this class's own mEventBus and mSearchService. get() is
 * called on every Provider at each injection, so whether instances are shared depends on the
 * component's bindings.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.SearchService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<SearchService> mSearchServiceProvider;

  /**
   * Takes the same four providers in the same order as create: analytics, network util, event bus,
   * search service.
   */
  public SearchFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mEventBusProvider,
      Provider<SearchService> mSearchServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mSearchServiceProvider = mSearchServiceProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider, Provider<SearchService> mSearchServiceProvider) {
    return new SearchFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mEventBusProvider, mSearchServiceProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The base-class fields are set first, through the base injector's static helpers.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMSearchService(instance, mSearchServiceProvider.get());
  }

  /**
   * This assigns the field directly from another class, which works only because mEventBus is
   * package-private and in the same package.
   */
  public static void injectMEventBus(SearchFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * Like injectMEventBus, this depends on mSearchService not being private.
   */
  public static void injectMSearchService(SearchFragment instance, SearchService mSearchService) {
    instance.mSearchService = mSearchService;
  }
}

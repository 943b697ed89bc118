/*
 * Fills a NotificationsFragment's injected fields from five Dagger providers. Two of them,
 * analytics and network utility, belong to BaseFragment and are set through
 * BaseFragment_MembersInjector's static setters. The other three, event bus, Glide and user
 * service, are set through this class's own setters. Each injectMembers call fetches a fresh value
 * from every provider, so scoping decides what is shared between fragments.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Glide> mGlideProvider;

  private final Provider<UserService> mUserServiceProvider;

  /**
   * The providers are stored as given; nothing is fetched until injectMembers runs.
   */
  public NotificationsFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mEventBusProvider,
      Provider<Glide> mGlideProvider, Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mGlideProvider = mGlideProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider, Provider<Glide> mGlideProvider,
      Provider<UserService> mUserServiceProvider) {
    return new NotificationsFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mEventBusProvider, mGlideProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Superclass fields are set first, using the base injector's setters, before the fragment's
    // own fields.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMGlide(instance, mGlideProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  /**
   * Static setters let a component inject a single field without a full injector instance.
   */
  public static void injectMEventBus(NotificationsFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMGlide(NotificationsFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMUserService(NotificationsFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}

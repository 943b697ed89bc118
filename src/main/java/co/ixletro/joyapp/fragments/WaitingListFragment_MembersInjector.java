/*
 * Assigns all six injected fields of WaitingListFragment: two set through
 * BaseFragment_MembersInjector helpers, and four declared by WaitingListFragment itself. create
 * and the constructor take one provider per field, in the same order that injectMembers uses. Each
 * injectMembers call asks every provider for a value and writes it directly into the fragment. The
 * inherited analytics and network fields are set before the fragment's own bus and service fields.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WaitingListFragment_MembersInjector implements MembersInjector<WaitingListFragment> {
  /**
   * This provider and the next feed the fields filled through the BaseFragment_MembersInjector
   * helpers.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<NotificationsService> mNotificationsServiceProvider;

  /**
   * Parameter order matters: callers must pass the providers positionally in this exact order,
   * because the types differ and are not matched by name.
   */
  public WaitingListFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<NotificationsService> mNotificationsServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mNotificationsServiceProvider = mNotificationsServiceProvider;
  }

  /**
   * Same order as the constructor, which it calls directly.
   */
  public static MembersInjector<WaitingListFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<NotificationsService> mNotificationsServiceProvider) {
    return new WaitingListFragment_MembersInjector(
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mBusProvider,
        mUserServiceProvider,
        mPreferencesServiceProvider,
        mNotificationsServiceProvider);
  }

  @Override
  public void injectMembers(WaitingListFragment instance) {
    // The inherited fields are filled first, through the helpers on BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // This fragment's own fields follow; each get may return a shared or a new object, depending
    // on the binding's scope.
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNotificationsService(instance, mNotificationsServiceProvider.get());
  }

  /**
   * Writes the field directly, so mBus must stay non-private and in this package.
   */
  public static void injectMBus(
      WaitingListFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMUserService(
      WaitingListFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMPreferencesService(
      WaitingListFragment instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNotificationsService(
      WaitingListFragment instance, NotificationsService mNotificationsService) {
    instance.mNotificationsService = mNotificationsService;
  }
}

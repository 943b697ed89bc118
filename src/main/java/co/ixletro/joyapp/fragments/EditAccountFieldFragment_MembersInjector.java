/*
 * Fills an EditAccountFieldFragment's injected fields from four providers. injectMembers sets
 * BaseFragment's analytics and network fields, then this class's event bus and user service. Each
 * static method assigns one package-visible field directly and can also be called on its own.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditAccountFieldFragment_MembersInjector
    implements MembersInjector<EditAccountFieldFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  /**
   * The constructor and create both take the bus provider before the user-service provider, and
   * callers must pass them in that order.
   */
  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public EditAccountFieldFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<EditAccountFieldFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new EditAccountFieldFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(EditAccountFieldFragment instance) {
    // The base-class fields are set before this class's own fields, each from a get() call made at
    // injection time.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMBus(EditAccountFieldFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMUserService(
      EditAccountFieldFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}

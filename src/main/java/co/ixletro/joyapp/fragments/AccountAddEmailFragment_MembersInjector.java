/*
 * Fills the four injected fields of an AccountAddEmailFragment for Dagger. The constructor only
 * keeps the providers, and nothing is fetched until injectMembers runs. That method takes one
 * value from each provider and assigns it: the two base-class fields go through
 * BaseFragment_MembersInjector's static helpers, and the bus and user service are set directly.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountAddEmailFragment_MembersInjector implements MembersInjector<AccountAddEmailFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public AccountAddEmailFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<AccountAddEmailFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new AccountAddEmailFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(AccountAddEmailFragment instance) {
    // The base-class analytics and network fields are set first, then this fragment's own fields.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMBus(AccountAddEmailFragment instance, EventBus mBus) {
    // The static helpers let other code set one field without building an injector. They write the
    // package-private fields directly, which only works because this class shares the fragment's
    // package.
    instance.mBus = mBus;
  }

  public static void injectMUserService(
      AccountAddEmailFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}

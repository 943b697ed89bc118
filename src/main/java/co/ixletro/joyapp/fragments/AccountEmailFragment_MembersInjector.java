/*
 * Supplies an AccountEmailFragment with its event bus, user service and the two fields it inherits
 * from BaseFragment, each taken from its own Dagger provider. create and the constructor only
 * store the providers. Each injectMembers call fetches fresh values from them, in the order base
 * fields first, then subclass fields.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountEmailFragment_MembersInjector implements MembersInjector<AccountEmailFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public AccountEmailFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<AccountEmailFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new AccountEmailFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(AccountEmailFragment instance) {
    // BaseFragment_MembersInjector owns the assignment of the inherited analytics and network
    // fields, so this class does not touch them itself.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMBus(AccountEmailFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * This assigns the field directly, with no null check. A null from the provider would leave
   * mUserService null, and onResume calls it.
   */
  public static void injectMUserService(AccountEmailFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}

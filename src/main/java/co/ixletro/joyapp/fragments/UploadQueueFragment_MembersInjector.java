/*
 * Dagger members injector for UploadQueueFragment. injectMembers fills the two base-class fields
 * through BaseFragment_MembersInjector, then mBus and mUserService, calling each Provider once per
 * injection.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UploadQueueFragment_MembersInjector implements MembersInjector<UploadQueueFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public UploadQueueFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<UploadQueueFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider, Provider<UserService> mUserServiceProvider) {
    return new UploadQueueFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider,
        mBusProvider, mUserServiceProvider);
  }

  /**
   * Base-class fields are set first, and a fresh get() runs on each call, so every fragment
   * instance gets whatever its providers return at injection time.
   */
  @Override
  public void injectMembers(UploadQueueFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, which needs this class in the fragment's package,
   * and can also be called alone for one field.
   */
  public static void injectMBus(UploadQueueFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMUserService(UploadQueueFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}

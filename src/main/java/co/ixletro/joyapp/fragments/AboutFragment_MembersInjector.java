/*
 * Sets the dependencies of an AboutFragment from four providers for Dagger. injectMembers calls
 * each provider once per call and assigns the results. The analytics and network fields are set
 * through BaseFragment_MembersInjector, then the fragment's own bus and user service. Whether
 * repeated injections share one instance depends on how each provider is bound.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public AboutFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new AboutFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Superclass fields are assigned before the subclass's own fields.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMBus(AboutFragment instance, EventBus mBus) {
    // Direct assignment works because mBus is package-private and this class is in the same
    // package. Making the field private would break it.
    instance.mBus = mBus;
  }

  public static void injectMUserService(AboutFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}

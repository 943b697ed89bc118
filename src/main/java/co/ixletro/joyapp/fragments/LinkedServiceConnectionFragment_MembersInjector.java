/*
 * Fills the dependency fields of a LinkedServiceConnectionFragment from five Providers held since
 * construction. injectMembers asks each Provider for a value. It hands the first two values to
 * BaseFragment_MembersInjector's static setters, then sets the three fragment-level fields through
 * this class's own static setters. Those setters can also be called on their own to set a single
 * field without building an injector.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LinkedServiceConnectionFragment_MembersInjector implements MembersInjector<LinkedServiceConnectionFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  /**
   * Only stores the Providers, and no value is requested from them here. A Provider whose get
   * fails therefore fails when injectMembers runs, not at construction.
   */
  public LinkedServiceConnectionFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the Providers in the same
   * order.
   */
  public static MembersInjector<LinkedServiceConnectionFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    return new LinkedServiceConnectionFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mUserServiceProvider, mMediaProvidersControllerProvider);
  }

  @Override
  public void injectMembers(LinkedServiceConnectionFragment instance) {
    // Fields declared on BaseFragment are set first through its injector, so the superclass part
    // of the instance is filled before this fragment's own fields.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
  }

  /**
   * Each static setter writes one field of the fragment directly, so those fields must keep at
   * least package access.
   */
  public static void injectMBus(LinkedServiceConnectionFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMUserService(LinkedServiceConnectionFragment instance,
      UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMMediaProvidersController(LinkedServiceConnectionFragment instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }
}

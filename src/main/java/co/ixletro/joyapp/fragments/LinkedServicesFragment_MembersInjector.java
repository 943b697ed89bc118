/*
 * Sets the five injected fields of a LinkedServicesFragment from Providers supplied at
 * construction. injectMembers first fills the two BaseFragment fields through
 * BaseFragment_MembersInjector. It then sets UserService, MediaProvidersController and
 * FeatureFlagsStore through this class's own static setters. The fragment reads mFeatureFlagsStore
 * in onCreateView right after its component's inject call, so that field must be set by then or
 * the flag reads fail.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkedServicesFragment_MembersInjector implements MembersInjector<LinkedServicesFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  private final Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider;

  /**
   * Stores the five Providers without calling them. Values are requested only when injectMembers
   * runs.
   */
  public LinkedServicesFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserService> mUserServiceProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
    this.mFeatureFlagsStoreProvider = mFeatureFlagsStoreProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the Providers go in the same order.
   */
  public static MembersInjector<LinkedServicesFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserService> mUserServiceProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    return new LinkedServicesFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mUserServiceProvider, mMediaProvidersControllerProvider, mFeatureFlagsStoreProvider);
  }

  @Override
  public void injectMembers(LinkedServicesFragment instance) {
    // The two superclass fields are set before the subclass fields, the same order the other
    // injectors in this package use.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
    // Must be set before onCreateView reads the three feature flags.
    injectMFeatureFlagsStore(instance, mFeatureFlagsStoreProvider.get());
  }

  public static void injectMUserService(LinkedServicesFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMMediaProvidersController(LinkedServicesFragment instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }

  /**
   * The setters assign the fragment's fields directly, so those fields must keep at least package
   * access.
   */
  public static void injectMFeatureFlagsStore(LinkedServicesFragment instance,
      FeatureFlagsStore mFeatureFlagsStore) {
    instance.mFeatureFlagsStore = mFeatureFlagsStore;
  }
}

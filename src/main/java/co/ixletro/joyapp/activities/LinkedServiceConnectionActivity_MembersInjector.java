/*
 * Fills in the dependencies of a LinkedServiceConnectionActivity, implementing Dagger's
 * MembersInjector. Nine Providers are stored at construction. On each call, injectMembers asks
 * every provider for one value and writes the eight base-activity fields through
 * BaseActivity_MembersInjector. It then writes the activity's own MediaProvidersController field.
 * The static create and injectMMediaProvidersController helpers let callers build the injector, or
 * set that single field, without holding an instance.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each field holds a Provider rather than a dependency, so nothing is resolved until injectMembers
 * runs. Whether repeated injections share one object depends on each provider.
 */
public final class LinkedServiceConnectionActivity_MembersInjector implements MembersInjector<LinkedServiceConnectionActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  /**
   * Only stores the providers; no get() is called here.
   */
  public LinkedServiceConnectionActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, returned as the
   * MembersInjector interface type.
   */
  public static MembersInjector<LinkedServiceConnectionActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    return new LinkedServiceConnectionActivity_MembersInjector(mEventBusProvider, mUserServiceProvider, mPreferencesServiceProvider, mJoyAnalyticsProvider, mNetworkUtilProvider, mTooltipServiceProvider, mMediaUploaderHelperProvider, mApplicationModelProvider, mMediaProvidersControllerProvider);
  }

  @Override
  public void injectMembers(LinkedServiceConnectionActivity instance) {
    // The base-class fields are written first, in the order the providers are declared; the
    // subclass field comes last.
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    // This is the only field declared on LinkedServiceConnectionActivity itself. Its onCreate
    // reads the field to title the screen, and onActivityResult forwards to it.
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
  }

  /**
   * Assigns the field directly, so mMediaProvidersController must be visible from this package;
   * the activity declares it without an access modifier.
   */
  public static void injectMMediaProvidersController(LinkedServiceConnectionActivity instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }
}

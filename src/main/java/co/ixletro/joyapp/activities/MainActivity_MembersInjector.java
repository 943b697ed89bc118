/*
 * Supplies a MainActivity's dependencies, implementing Dagger's MembersInjector. The ten providers
 * are kept from construction. injectMembers first writes the eight fields shared with other
 * activities through BaseActivity_MembersInjector, then writes five MainActivity fields through
 * this class's static setters. Three of those five reuse providers already used for base fields,
 * so a single injection calls the preferences, application model and tooltip providers twice each.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  /**
   * Lets the activity receive the ApplicationComponent itself as a dependency, not only the
   * objects it provides.
   */
  private final Provider<ApplicationComponent> mApplicationComponentProvider;

  private final Provider<Repository> mRepositoryProvider;

  /**
   * Only stores the providers; no get() happens until injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<ApplicationComponent> mApplicationComponentProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.mApplicationComponentProvider = mApplicationComponentProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the interface
   * type.
   */
  public static MembersInjector<MainActivity> create(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<ApplicationComponent> mApplicationComponentProvider,
      Provider<Repository> mRepositoryProvider) {
    return new MainActivity_MembersInjector(mEventBusProvider, mUserServiceProvider, mPreferencesServiceProvider, mJoyAnalyticsProvider, mNetworkUtilProvider, mTooltipServiceProvider, mMediaUploaderHelperProvider, mApplicationModelProvider, mApplicationComponentProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    // This second group writes through MainActivity's type. Because the preferences, model and
    // tooltip providers are called again, these fields hold the same objects as the base fields
    // only when those providers return one shared instance. A provider that creates a new object
    // on each get() would give a different instance here.
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    // The component and the repository are needed only by MainActivity, so they appear only in
    // this group.
    injectMApplicationComponent(instance, mApplicationComponentProvider.get());
    injectMApplicationModel(instance, mApplicationModelProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMTooltipService(instance, mTooltipServiceProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the field must be visible from this package.
   * Each setter can also be called on its own to set a single dependency.
   */
  public static void injectMPreferencesService(MainActivity instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMApplicationComponent(MainActivity instance,
      ApplicationComponent mApplicationComponent) {
    instance.mApplicationComponent = mApplicationComponent;
  }

  public static void injectMApplicationModel(MainActivity instance,
      ApplicationModel mApplicationModel) {
    instance.mApplicationModel = mApplicationModel;
  }

  public static void injectMRepository(MainActivity instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMTooltipService(MainActivity instance,
      ITooltipService mTooltipService) {
    instance.mTooltipService = mTooltipService;
  }
}

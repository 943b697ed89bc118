/*
 * Fills the injectable fields of a SplashActivity from one Provider per dependency. The eleven
 * providers are kept from construction, directly or through create, and each injectMembers call
 * asks every one of them for a value. Fields declared by BaseActivity are set first through
 * BaseActivity_MembersInjector, then the four fields SplashActivity declares itself, so the
 * subclass assignments always come after the base ones.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.repository.Repository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public SplashActivity_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<AlbumsService> mAlbumsServiceProvider, Provider<Repository> mRepositoryProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mFeatureFlagsStoreProvider = mFeatureFlagsStoreProvider;
  }

  /**
   * Factory that hands the providers unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<SplashActivity> create(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<AlbumsService> mAlbumsServiceProvider, Provider<Repository> mRepositoryProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    return new SplashActivity_MembersInjector(mEventBusProvider, mUserServiceProvider, 
        mPreferencesServiceProvider, mJoyAnalyticsProvider, mNetworkUtilProvider, 
        mTooltipServiceProvider, mMediaUploaderHelperProvider, mApplicationModelProvider, 
        mAlbumsServiceProvider, mRepositoryProvider, mFeatureFlagsStoreProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields first: eight values, one get() call per provider.
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance,
        mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance,
        mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    // The preferences provider is queried a second time for SplashActivity's own
    // mPreferencesService field; whether both fields receive the same object depends on how that
    // provider is scoped.
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMFeatureFlagsStore(instance, mFeatureFlagsStoreProvider.get());
  }

  public static void injectMPreferencesService(SplashActivity instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMAlbumsService(SplashActivity instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMRepository(SplashActivity instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMFeatureFlagsStore(SplashActivity instance,
      FeatureFlagsStore mFeatureFlagsStore) {
    instance.mFeatureFlagsStore = mFeatureFlagsStore;
  }
}

/*
 * Fills the injected fields of GoogleNativeAuthFragment from Dagger providers, including the two
 * fields declared on BaseFragment. injectMembers takes one value from each provider per call and
 * hands it to a static setter. The base-class fields go through BaseFragment_MembersInjector, and
 * the fragment's own fields go through the setters here. Because the setters assign the fragment's
 * fields directly, those fields must stay non-private and in this package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleNativeAuthFragment_MembersInjector
    implements MembersInjector<GoogleNativeAuthFragment> {
  /**
   * Seven providers in all, two for BaseFragment's fields and five for the fragment's own; the
   * constructor and create take them in this order.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider;

  /**
   * Named without the Provider suffix, but it holds the provider for the fragment's
   * mGooglePhotosProvider field.
   */
  private final Provider<IGooglePhotosProvider> mGooglePhotosProvider;

  private final Provider<GooglePhotosApi> mGooglePhotosApiProvider;

  public GoogleNativeAuthFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider,
      Provider<GooglePhotosApi> mGooglePhotosApiProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mJobManagerProvider = mJobManagerProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mGoogleOAuthHandlerProvider = mGoogleOAuthHandlerProvider;
    this.mGooglePhotosProvider = mGooglePhotosProvider;
    this.mGooglePhotosApiProvider = mGooglePhotosApiProvider;
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static MembersInjector<GoogleNativeAuthFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider,
      Provider<GooglePhotosApi> mGooglePhotosApiProvider) {
    return new GoogleNativeAuthFragment_MembersInjector(
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mJobManagerProvider,
        mPreferencesServiceProvider,
        mGoogleOAuthHandlerProvider,
        mGooglePhotosProvider,
        mGooglePhotosApiProvider);
  }

  @Override
  public void injectMembers(GoogleNativeAuthFragment instance) {
    // Base-class fields are set first, then the subclass's. Each get() is called once per
    // injection; whether it returns a shared or a new instance is decided by the provider's
    // binding.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMGoogleOAuthHandler(instance, mGoogleOAuthHandlerProvider.get());
    injectMGooglePhotosProvider(instance, mGooglePhotosProvider.get());
    injectMGooglePhotosApi(instance, mGooglePhotosApiProvider.get());
  }

  /**
   * Public and static, so a single field can be set without a full injectMembers pass; the same
   * holds for the setters below.
   */
  public static void injectMJobManager(GoogleNativeAuthFragment instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMPreferencesService(
      GoogleNativeAuthFragment instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMGoogleOAuthHandler(
      GoogleNativeAuthFragment instance, GoogleOAuthHandler mGoogleOAuthHandler) {
    instance.mGoogleOAuthHandler = mGoogleOAuthHandler;
  }

  public static void injectMGooglePhotosProvider(
      GoogleNativeAuthFragment instance, IGooglePhotosProvider mGooglePhotosProvider) {
    instance.mGooglePhotosProvider = mGooglePhotosProvider;
  }

  public static void injectMGooglePhotosApi(
      GoogleNativeAuthFragment instance, GooglePhotosApi mGooglePhotosApi) {
    instance.mGooglePhotosApi = mGooglePhotosApi;
  }
}

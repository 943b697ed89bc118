package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The Class GoogleAuthFragment_MembersInjector.
 */
public final class GoogleAuthFragment_MembersInjector implements MembersInjector<GoogleAuthFragment> {
  
  /** The m joy analytics provider. */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;
  
  /** The m network util provider. */
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  
  /** The m event bus provider. */
  private final Provider<EventBus> mEventBusProvider;
  
  /** The m job manager provider. */
  private final Provider<JobManager> mJobManagerProvider;
  
  /** The m preferences service provider. */
  private final Provider<PreferencesService> mPreferencesServiceProvider;
  
  /** The m google O auth handler provider. */
  private final Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider;
  
  /** The m google photos provider provider. */
  private final Provider<IGooglePhotosProvider> mGooglePhotosProvider;

  /**
   * Instantiates a new google auth fragment members injector.
   *
   * @param mJoyAnalyticsProvider the m joy analytics provider
   * @param mNetworkUtilProvider the m network util provider
   * @param mEventBusProvider the m event bus provider
   * @param mJobManagerProvider the m job manager provider
   * @param mPreferencesServiceProvider the m preferences service provider
   * @param mGoogleOAuthHandlerProvider the m google O auth handler provider
   * @param mGooglePhotosProvider the m google photos provider
   */
  public GoogleAuthFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, 
      Provider<NetworkUtil> mNetworkUtilProvider, 
      Provider<EventBus> mEventBusProvider, 
      Provider<JobManager> mJobManagerProvider, 
      Provider<PreferencesService> mPreferencesServiceProvider, 
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider, 
      Provider<IGooglePhotosProvider> mGooglePhotosProvider) {

    // Only providers are stored. Each injectMembers call resolves them again.
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mJobManagerProvider = mJobManagerProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mGoogleOAuthHandlerProvider = mGoogleOAuthHandlerProvider;
    // This field holds a Provider of IGooglePhotosProvider, while the fragment field of the same
    // name holds the instance itself.
    this.mGooglePhotosProvider = mGooglePhotosProvider;
  }

  /**
   * Creates the injector.
   *
   * @param mJoyAnalyticsProvider the m joy analytics provider
   * @param mNetworkUtilProvider the m network util provider
   * @param mEventBusProvider the m event bus provider
   * @param mJobManagerProvider the m job manager provider
   * @param mPreferencesServiceProvider the m preferences service provider
   * @param mGoogleOAuthHandlerProvider the m google O auth handler provider
   * @param mGooglePhotosProvider the m google photos provider
   * @return the members injector< google auth fragment>
   */
  public static MembersInjector<GoogleAuthFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, 
      Provider<NetworkUtil> mNetworkUtilProvider, 
      Provider<EventBus> mEventBusProvider, 
      Provider<JobManager> mJobManagerProvider, 
      Provider<PreferencesService> mPreferencesServiceProvider, 
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider, 
      Provider<IGooglePhotosProvider> mGooglePhotosProvider) {
    // The argument order must match the constructor. Two providers of the same type given in
    // swapped order would not be caught.
    return new GoogleAuthFragment_MembersInjector(
        mJoyAnalyticsProvider, 
        mNetworkUtilProvider, 
        mEventBusProvider, 
        mJobManagerProvider, 
        mPreferencesServiceProvider, 
        mGoogleOAuthHandlerProvider, 
        mGooglePhotosProvider);
  }

  /* (non-Javadoc)
   * @see dagger.MembersInjector#injectMembers(java.lang.Object)
   */
  @Override
  public void injectMembers(GoogleAuthFragment instance) {
    // BaseFragment fields are filled through its own injector first, then the five fields declared
    // on GoogleAuthFragment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    // The OAuth handler and the photos provider must be set before onCreateView, because setup
    // builds the sign-in URL from both.
    injectMGoogleOAuthHandler(instance, mGoogleOAuthHandlerProvider.get());
    // The fragment calls injection from onCreate through the application component, so these
    // writes happen on every onCreate.
    injectMGooglePhotosProvider(instance, mGooglePhotosProvider.get());
  }

  /**
   * Inject m event bus.
   *
   * @param instance the instance
   * @param mEventBus the m event bus
   */
  public static void injectMEventBus(GoogleAuthFragment instance, EventBus mEventBus) {
    // The bus is only stored here; the fragment registers and unregisters itself in onResume and
    // onPause.
    instance.mEventBus = mEventBus;
  }

  /**
   * Inject m job manager.
   *
   * @param instance the instance
   * @param mJobManager the m job manager
   */
  public static void injectMJobManager(GoogleAuthFragment instance, JobManager mJobManager) {
    // The job manager queues the access token job once the authorization code arrives.
    instance.mJobManager = mJobManager;
  }

  /**
   * Inject m preferences service.
   *
   * @param instance the instance
   * @param mPreferencesService the m preferences service
   */
  public static void injectMPreferencesService(
      GoogleAuthFragment instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  /**
   * Inject m google O auth handler.
   *
   * @param instance the instance
   * @param mGoogleOAuthHandler the m google O auth handler
   */
  public static void injectMGoogleOAuthHandler(
      GoogleAuthFragment instance, GoogleOAuthHandler mGoogleOAuthHandler) {
    // Direct field writes need these fields to stay non-private and non-final in this package.
    instance.mGoogleOAuthHandler = mGoogleOAuthHandler;
  }

  /**
   * Inject m google photos provider.
   *
   * @param instance the instance
   * @param mGooglePhotosProvider the m google photos provider
   */
  public static void injectMGooglePhotosProvider(
      GoogleAuthFragment instance, IGooglePhotosProvider mGooglePhotosProvider) {
    instance.mGooglePhotosProvider = mGooglePhotosProvider;
  }
}

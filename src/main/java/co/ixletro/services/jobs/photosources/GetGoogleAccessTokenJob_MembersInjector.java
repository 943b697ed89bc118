/*
 * Dagger members injector for GetGoogleAccessTokenJob, which fills fields declared in the job
 * itself and in BaseNetworkJob. injectMembers first sets the base fields through
 * BaseNetworkJob_MembersInjector's static setters. It then sets this class's own fields through
 * the setters below. Both the base class and the job declare mEventBus and mNetworkUtil. Those two
 * providers are therefore read twice per injection, once for the base field and once for the job's
 * own field.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetGoogleAccessTokenJob_MembersInjector
    implements MembersInjector<GetGoogleAccessTokenJob> {
  /**
   * One provider feeds both the base and the subclass mEventBus, and mNetworkUtilProvider is
   * likewise shared by the two mNetworkUtil fields.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider;

  public GetGoogleAccessTokenJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mGoogleOAuthHandlerProvider = mGoogleOAuthHandlerProvider;
  }

  public static MembersInjector<GetGoogleAccessTokenJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider) {
    return new GetGoogleAccessTokenJob_MembersInjector(
        mEventBusProvider,
        mContextProvider,
        mNetworkUtilProvider,
        mPreferencesServiceProvider,
        mGoogleOAuthHandlerProvider);
  }

  @Override
  public void injectMembers(GetGoogleAccessTokenJob instance) {
    // The base-class fields are set first. The base code reads those fields, not the same-named
    // fields the job declares.
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // get() is called a second time here. Unless the provider returns a single shared instance,
    // the job's own mEventBus can be a different object from the base one, and the same holds for
    // mNetworkUtil below.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // The OAuth handler is injected only into the subclass, since the base class has no such
    // field.
    injectMGoogleOAuthHandler(instance, mGoogleOAuthHandlerProvider.get());
  }

  /**
   * This writes the field declared in GetGoogleAccessTokenJob, which hides BaseNetworkJob's field
   * of the same name.
   */
  public static void injectMEventBus(GetGoogleAccessTokenJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPreferencesService(
      GetGoogleAccessTokenJob instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  /**
   * This sets the job's own mNetworkUtil, the one onRun checks for connectivity, as opposed to the
   * base-class copy.
   */
  public static void injectMNetworkUtil(
      GetGoogleAccessTokenJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMGoogleOAuthHandler(
      GetGoogleAccessTokenJob instance, GoogleOAuthHandler mGoogleOAuthHandler) {
    instance.mGoogleOAuthHandler = mGoogleOAuthHandler;
  }
}

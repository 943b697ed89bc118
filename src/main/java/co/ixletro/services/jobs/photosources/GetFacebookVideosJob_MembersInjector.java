/*
 * Dagger members injector for GetFacebookVideosJob that sets its five injected fields. These are
 * Context, EventBus, NetworkUtil, PreferencesService and FacebookProvider. The providers are
 * stored once, through the constructor or create(). injectMembers then asks each one for a value
 * and passes it to the static setter of the same name. The job's own inject(CommonsComponent)
 * leads here through component.inject(this). The fields are only set after that call, which is why
 * the job cannot use them inside its constructor.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.FacebookProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetFacebookVideosJob_MembersInjector
    implements MembersInjector<GetFacebookVideosJob> {
  /**
   * This injector holds one provider per injected field of the job; none of them is used until
   * injectMembers runs.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<FacebookProvider> mFacebookProvider;

  public GetFacebookVideosJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<FacebookProvider> mFacebookProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mFacebookProvider = mFacebookProvider;
  }

  public static MembersInjector<GetFacebookVideosJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<FacebookProvider> mFacebookProvider) {
    // The arguments are passed in the same order as the constructor's parameters, which matches
    // the field order in the job.
    return new GetFacebookVideosJob_MembersInjector(
        mContextProvider,
        mEventBusProvider,
        mNetworkUtilProvider,
        mPreferencesServiceProvider,
        mFacebookProvider);
  }

  @Override
  public void injectMembers(GetFacebookVideosJob instance) {
    // Each field is set exactly once per call, and a repeated call overwrites every field with
    // whatever the providers return next.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMFacebookProvider(instance, mFacebookProvider.get());
  }

  /**
   * Direct field writes, so each target field in GetFacebookVideosJob has to stay non-private for
   * this package-level access to compile.
   */
  public static void injectMContext(GetFacebookVideosJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(GetFacebookVideosJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(GetFacebookVideosJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMPreferencesService(
      GetFacebookVideosJob instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMFacebookProvider(
      GetFacebookVideosJob instance, FacebookProvider mFacebookProvider) {
    instance.mFacebookProvider = mFacebookProvider;
  }
}

/*
 * Dagger members injector for GetGoogleAdHocAlbumsDetailsJob that sets three BaseNetworkJob fields
 * and three fields declared in the job. The base fields are set first through
 * BaseNetworkJob_MembersInjector. The subclass fields come next through the static setters below.
 * The job has no mEventBus of its own, so the EventBus provider is read only once per injection.
 * mNetworkUtil exists in both classes, so its provider is read twice per injection.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetGoogleAdHocAlbumsDetailsJob_MembersInjector
    implements MembersInjector<GetGoogleAdHocAlbumsDetailsJob> {
  /**
   * Used only for the base-class mEventBus, which is the field the job posts its events through.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<IGooglePhotosProvider> mGooglePhotosProvider;

  public GetGoogleAdHocAlbumsDetailsJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mGooglePhotosProvider = mGooglePhotosProvider;
  }

  public static MembersInjector<GetGoogleAdHocAlbumsDetailsJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider) {
    return new GetGoogleAdHocAlbumsDetailsJob_MembersInjector(
        mEventBusProvider,
        mContextProvider,
        mNetworkUtilProvider,
        mPreferencesServiceProvider,
        mGooglePhotosProvider);
  }

  @Override
  public void injectMembers(GetGoogleAdHocAlbumsDetailsJob instance) {
    // These three base-class setters run before the subclass setters, the same order the job's
    // inject() uses.
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    // A second get() call for the subclass's own mNetworkUtil, which is the field onRun checks.
    // Whether it is the same object as the base copy depends on the provider's scope.
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // The photos provider is typed by the IGooglePhotosProvider interface, so any bound
    // implementation is accepted here.
    injectMGooglePhotosProvider(instance, mGooglePhotosProvider.get());
  }

  public static void injectMPreferencesService(
      GetGoogleAdHocAlbumsDetailsJob instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNetworkUtil(
      GetGoogleAdHocAlbumsDetailsJob instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  /**
   * This writes the job's field directly, so that field has to stay visible to this package.
   */
  public static void injectMGooglePhotosProvider(
      GetGoogleAdHocAlbumsDetailsJob instance, IGooglePhotosProvider mGooglePhotosProvider) {
    instance.mGooglePhotosProvider = mGooglePhotosProvider;
  }
}

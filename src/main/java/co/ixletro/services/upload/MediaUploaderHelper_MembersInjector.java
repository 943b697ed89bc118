/*
 * Fills the four injected fields of a MediaUploaderHelper from providers. injectMembers resolves
 * each provider once, in the order upload manager, context, preferences, network service, and
 * passes each value to a static setter that assigns the field. create only wraps the constructor,
 * and the setters can also set one field on their own.
 */
package co.ixletro.services.upload;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaUploaderHelper_MembersInjector
    implements MembersInjector<MediaUploaderHelper> {
  /**
   * Providers are kept unresolved. Each injectMembers call resolves them again.
   */
  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  public MediaUploaderHelper_MembersInjector(
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<Context> mContextProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<INetworkService> mNetworkServiceProvider) {
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mNetworkServiceProvider = mNetworkServiceProvider;
  }

  public static MembersInjector<MediaUploaderHelper> create(
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<Context> mContextProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<INetworkService> mNetworkServiceProvider) {
    return new MediaUploaderHelper_MembersInjector(
        mUploadManagerProvider,
        mContextProvider,
        mPreferencesServiceProvider,
        mNetworkServiceProvider);
  }

  /**
   * If a provider throws, the fields after it in this order stay unset.
   */
  @Override
  public void injectMembers(MediaUploaderHelper instance) {
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
  }

  /**
   * These setters write the helper's package-visible fields directly, so those fields cannot
   * become private without breaking this class.
   */
  public static void injectMUploadManager(
      MediaUploaderHelper instance, IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMContext(MediaUploaderHelper instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPreferencesService(
      MediaUploaderHelper instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNetworkService(
      MediaUploaderHelper instance, INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }
}

/*
 * Fills the injectable fields of a BackgroundMonitor from five Providers, one for each field.
 * injectMembers asks each provider for a value and passes it to the matching static inject method,
 * which assigns the package-private field directly. Providers are asked again on every
 * injectMembers call, so whether instances are shared between calls depends on how each binding is
 * scoped. The static methods can also be called one at a time to set a single field.
 */
package co.ixletro.services.upload;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundMonitor_MembersInjector implements MembersInjector<BackgroundMonitor> {
  private final Provider<Context> mContextProvider;

  private final Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  public BackgroundMonitor_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<MediaUploaderHelper> mediaUploaderHelperProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<INetworkService> mNetworkServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mediaUploaderHelperProvider = mediaUploaderHelperProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mNetworkServiceProvider = mNetworkServiceProvider;
  }

  /**
   * Factory that only forwards its providers to the constructor.
   */
  public static MembersInjector<BackgroundMonitor> create(
      Provider<Context> mContextProvider,
      Provider<MediaUploaderHelper> mediaUploaderHelperProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<INetworkService> mNetworkServiceProvider) {
    return new BackgroundMonitor_MembersInjector(
        mContextProvider,
        mediaUploaderHelperProvider,
        mUploadManagerProvider,
        mPreferencesServiceProvider,
        mNetworkServiceProvider);
  }

  @Override
  public void injectMembers(BackgroundMonitor instance) {
    // The fields are filled in a fixed order: context, upload helper, upload manager, preferences,
    // network service. No injected value is read during injection, so the order carries no
    // dependency.
    injectMContext(instance, mContextProvider.get());
    injectMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
  }

  /**
   * This writes the field directly. That works only because the field is package-private and this
   * class sits in the same package, so making the field private would break it.
   */
  public static void injectMContext(BackgroundMonitor instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMediaUploaderHelper(BackgroundMonitor instance, MediaUploaderHelper mediaUploaderHelper) {
    instance.mediaUploaderHelper = mediaUploaderHelper;
  }

  public static void injectMUploadManager(BackgroundMonitor instance, IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMPreferencesService(BackgroundMonitor instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNetworkService(BackgroundMonitor instance, INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }
}

/*
 * Fills the injectable fields of a MeteredUploadControllerWorker from five javax.inject providers.
 * The providers are kept from construction. injectMembers calls get() on each one in field order
 * and passes the result to a static setter that writes straight into the worker. Those worker
 * fields must therefore stay non-private and in this package. The static setters can also be
 * called one at a time to set a single field.
 */
package co.ixletro.services.upload;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeteredUploadControllerWorker_MembersInjector implements MembersInjector<MeteredUploadControllerWorker> {
  /**
   * There is one provider per worker field. get() is not called until injectMembers runs, so each
   * injection gets whatever the provider's binding yields at that moment, whether shared or new.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  public MeteredUploadControllerWorker_MembersInjector(Provider<Context> mContextProvider,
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
   * Static factory that matches the constructor. The arguments must come in this order, since each
   * one feeds exactly one worker field.
   */
  public static MembersInjector<MeteredUploadControllerWorker> create(Provider<Context> mContextProvider,
      Provider<MediaUploaderHelper> mediaUploaderHelperProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<INetworkService> mNetworkServiceProvider) {
    return new MeteredUploadControllerWorker_MembersInjector(mContextProvider, mediaUploaderHelperProvider, mUploadManagerProvider, mPreferencesServiceProvider, mNetworkServiceProvider);
  }

  @Override
  public void injectMembers(MeteredUploadControllerWorker instance) {
    // Each provider is asked once per call. A second call overwrites all five fields with fresh
    // get() results.
    injectMContext(instance, mContextProvider.get());
    injectMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null dependency is stored as it is.
   */
  public static void injectMContext(MeteredUploadControllerWorker instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMediaUploaderHelper(MeteredUploadControllerWorker instance,
      MediaUploaderHelper mediaUploaderHelper) {
    instance.mediaUploaderHelper = mediaUploaderHelper;
  }

  public static void injectMUploadManager(MeteredUploadControllerWorker instance,
      IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMPreferencesService(MeteredUploadControllerWorker instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNetworkService(MeteredUploadControllerWorker instance,
      INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }
}

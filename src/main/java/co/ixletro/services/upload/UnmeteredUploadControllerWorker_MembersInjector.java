/*
 * Injects the five @Inject fields of UnmeteredUploadControllerWorker from javax.inject providers
 * kept since construction. injectMembers asks each provider for a value in declaration order and
 * passes it to a matching static setter. That setter assigns the worker field directly, which
 * works only because the fields are package-private and in this same package. The static setters
 * also allow one field to be set on its own.
 */
package co.ixletro.services.upload;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnmeteredUploadControllerWorker_MembersInjector implements MembersInjector<UnmeteredUploadControllerWorker> {
  /**
   * The providers are stored, not resolved. Nothing is fetched until injectMembers runs.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  public UnmeteredUploadControllerWorker_MembersInjector(Provider<Context> mContextProvider,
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
   * Equivalent to calling the constructor, with the argument order fixed to the five fields.
   */
  public static MembersInjector<UnmeteredUploadControllerWorker> create(Provider<Context> mContextProvider,
      Provider<MediaUploaderHelper> mediaUploaderHelperProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<INetworkService> mNetworkServiceProvider) {
    return new UnmeteredUploadControllerWorker_MembersInjector(mContextProvider, mediaUploaderHelperProvider, mUploadManagerProvider, mPreferencesServiceProvider, mNetworkServiceProvider);
  }

  @Override
  public void injectMembers(UnmeteredUploadControllerWorker instance) {
    // Each get() happens once per call, so calling injectMembers again replaces all five fields
    // with whatever the providers return at that point.
    injectMContext(instance, mContextProvider.get());
    injectMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
  }

  /**
   * Assigns without any checks, so a null from the provider is stored as it is.
   */
  public static void injectMContext(UnmeteredUploadControllerWorker instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMediaUploaderHelper(UnmeteredUploadControllerWorker instance,
      MediaUploaderHelper mediaUploaderHelper) {
    instance.mediaUploaderHelper = mediaUploaderHelper;
  }

  /**
   * If this is null, doWork fails with a NullPointerException at getSchedulableUploads.
   */
  public static void injectMUploadManager(UnmeteredUploadControllerWorker instance,
      IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMPreferencesService(UnmeteredUploadControllerWorker instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNetworkService(UnmeteredUploadControllerWorker instance,
      INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }
}

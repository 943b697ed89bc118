/*
 * Fills the two injected fields of UploadStateModelFactory from Dagger providers. Because it
 * writes the factory's package-private fields directly, it must stay in the factory's package.
 */
package co.ixletro.services.upload;

import co.ixletro.services.network.INetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadStateModelFactory_MembersInjector
    implements MembersInjector<UploadStateModelFactory> {
  private final Provider<INetworkService> mNetworkServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  public UploadStateModelFactory_MembersInjector(
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider) {
    this.mNetworkServiceProvider = mNetworkServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
  }

  public static MembersInjector<UploadStateModelFactory> create(
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider) {
    return new UploadStateModelFactory_MembersInjector(
        mNetworkServiceProvider, mMediaUploaderHelperProvider);
  }

  @Override
  public void injectMembers(UploadStateModelFactory instance) {
    // Each injectMembers call asks each provider for one value, so whether instances are shared
    // depends on the providers' bindings.
    injectMNetworkService(instance, mNetworkServiceProvider.get());
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
  }

  /**
   * These static helpers assign one field each and do no null check; injectMembers routes both
   * values through them.
   */
  public static void injectMNetworkService(
      UploadStateModelFactory instance, INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }

  public static void injectMMediaUploaderHelper(
      UploadStateModelFactory instance,
      MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }
}

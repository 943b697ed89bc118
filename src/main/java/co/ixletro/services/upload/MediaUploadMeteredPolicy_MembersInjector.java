/*
 * Fills the network service and preferences service fields of a MediaUploadMeteredPolicy from
 * Dagger providers. injectMembers reads each provider once per call and writes the value through
 * its static helper. The policy's methods read both fields without null checks, so injection has
 * to finish before the policy is used.
 */
package co.ixletro.services.upload;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaUploadMeteredPolicy_MembersInjector implements MembersInjector<MediaUploadMeteredPolicy> {
  /**
   * Providers are stored, not values, so each injectMembers call fetches again.
   */
  private final Provider<INetworkService> mNetworkServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public MediaUploadMeteredPolicy_MembersInjector(
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mNetworkServiceProvider = mNetworkServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<MediaUploadMeteredPolicy> create(
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new MediaUploadMeteredPolicy_MembersInjector(mNetworkServiceProvider, mPreferencesServiceProvider);
  }

  /**
   * The two writes are independent: the network service is set first, then the preferences
   * service.
   */
  @Override
  public void injectMembers(MediaUploadMeteredPolicy instance) {
    injectMNetworkService(instance, mNetworkServiceProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  /**
   * Each helper sets a single field and does not check for null.
   */
  public static void injectMNetworkService(MediaUploadMeteredPolicy instance,
      INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }

  public static void injectMPreferencesService(MediaUploadMeteredPolicy instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}

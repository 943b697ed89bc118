/*
 * Sets a DropboxThumbnailLoader's mDropboxProvider from a Provider. injectMembers asks the
 * Provider for a value on each call and passes it to the static setter. That setter writes the
 * field directly, so the field must stay non-private.
 */
package co.ixletro.glide;

import co.ixletro.services.mediaproviders.DropboxProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropboxThumbnailLoader_MembersInjector implements MembersInjector<DropboxThumbnailLoader> {
  private final Provider<DropboxProvider> mDropboxProvider;

  public DropboxThumbnailLoader_MembersInjector(Provider<DropboxProvider> mDropboxProvider) {
    this.mDropboxProvider = mDropboxProvider;
  }

  public static MembersInjector<DropboxThumbnailLoader> create(Provider<DropboxProvider> mDropboxProvider) {
    return new DropboxThumbnailLoader_MembersInjector(mDropboxProvider);
  }

  @Override
  public void injectMembers(DropboxThumbnailLoader instance) {
    injectMDropboxProvider(instance, mDropboxProvider.get());
  }

  public static void injectMDropboxProvider(DropboxThumbnailLoader instance, DropboxProvider mDropboxProvider) {
    instance.mDropboxProvider = mDropboxProvider;
  }
}

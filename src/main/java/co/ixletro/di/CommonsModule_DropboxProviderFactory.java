/*
 * Exposes CommonsModule.dropboxProvider() as a Factory<DropboxProvider>, delegating each get() to
 * the module kept from construction.
 */
package co.ixletro.di;

import co.ixletro.services.mediaproviders.DropboxProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_DropboxProviderFactory implements Factory<DropboxProvider> {
  private final CommonsModule module;

  public CommonsModule_DropboxProviderFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public DropboxProvider get() {
    return dropboxProvider(module);
  }

  public static CommonsModule_DropboxProviderFactory create(CommonsModule module) {
    return new CommonsModule_DropboxProviderFactory(module);
  }

  public static DropboxProvider dropboxProvider(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.dropboxProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

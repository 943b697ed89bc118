/*
 * Wraps CommonsModule.googlePhotosApi() in a Factory<GooglePhotosApi> that forwards each get() to
 * the module passed to its constructor or to create().
 */
package co.ixletro.di;

import co.ixletro.googlephotos.api.GooglePhotosApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_GooglePhotosApiFactory implements Factory<GooglePhotosApi> {
  private final CommonsModule module;

  public CommonsModule_GooglePhotosApiFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public GooglePhotosApi get() {
    return googlePhotosApi(module);
  }

  public static CommonsModule_GooglePhotosApiFactory create(CommonsModule module) {
    return new CommonsModule_GooglePhotosApiFactory(module);
  }

  /**
   * The null check runs on every call, not once, so a null result fails each request.
   */
  public static GooglePhotosApi googlePhotosApi(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.googlePhotosApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

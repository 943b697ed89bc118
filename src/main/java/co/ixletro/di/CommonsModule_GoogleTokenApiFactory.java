/*
 * Adapts CommonsModule.googleTokenApi() to Dagger's Factory, letting the graph create a
 * GoogleTokenApi by calling the module on demand.
 */
package co.ixletro.di;

import co.ixletro.googlephotos.api.GoogleTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_GoogleTokenApiFactory implements Factory<GoogleTokenApi> {
  private final CommonsModule module;

  public CommonsModule_GoogleTokenApiFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public GoogleTokenApi get() {
    return googleTokenApi(module);
  }

  public static CommonsModule_GoogleTokenApiFactory create(CommonsModule module) {
    return new CommonsModule_GoogleTokenApiFactory(module);
  }

  /**
   * Static entry point used by get(); it throws a NullPointerException with the message below when
   * the module returns null.
   */
  public static GoogleTokenApi googleTokenApi(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.googleTokenApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Makes CommonsModule.facebookProvider() available as a Factory, so a FacebookProvider can be
 * produced whenever the graph asks.
 */
package co.ixletro.di;

import co.ixletro.services.mediaproviders.FacebookProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_FacebookProviderFactory implements Factory<FacebookProvider> {
  private final CommonsModule module;

  public CommonsModule_FacebookProviderFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public FacebookProvider get() {
    return facebookProvider(module);
  }

  public static CommonsModule_FacebookProviderFactory create(CommonsModule module) {
    return new CommonsModule_FacebookProviderFactory(module);
  }

  /**
   * Shared by get() and any code holding just the module; both paths fail with a
   * NullPointerException on a null result.
   */
  public static FacebookProvider facebookProvider(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.facebookProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

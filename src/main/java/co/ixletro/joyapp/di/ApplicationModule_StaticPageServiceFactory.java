/*
 * Supplies StaticPageService by sending get() through the static
 * staticPageService(ApplicationModule), which calls the module and rejects null before the service
 * reaches an injection site.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.StaticPageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps staticPageService() of the given module and calls it again on every get(), without caching.
 */
public final class ApplicationModule_StaticPageServiceFactory implements Factory<StaticPageService> {
  /**
   * Fixed at construction and never checked; a null module fails on the first get() with
   * NullPointerException from the dereference.
   */
  private final ApplicationModule module;

  public ApplicationModule_StaticPageServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StaticPageService get() {
    return staticPageService(module);
  }

  public static ApplicationModule_StaticPageServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_StaticPageServiceFactory(module);
  }

  /**
   * A null instance from the module throws NullPointerException here.
   */
  public static StaticPageService staticPageService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.staticPageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

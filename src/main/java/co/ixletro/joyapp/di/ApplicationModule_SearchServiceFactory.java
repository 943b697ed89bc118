/*
 * Provides SearchService through the module's searchService(). get() calls the static helper,
 * which holds the single null check for both the Factory path and direct calls.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps searchService() of the given module. Each get() builds a new service through the module.
 */
public final class ApplicationModule_SearchServiceFactory implements Factory<SearchService> {
  /**
   * Read on every get(). The factory keeps no service, so sharing is decided entirely by the
   * module.
   */
  private final ApplicationModule module;

  public ApplicationModule_SearchServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SearchService get() {
    return searchService(module);
  }

  public static ApplicationModule_SearchServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_SearchServiceFactory(module);
  }

  /**
   * A null from the module method fails here with NullPointerException.
   */
  public static SearchService searchService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.searchService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

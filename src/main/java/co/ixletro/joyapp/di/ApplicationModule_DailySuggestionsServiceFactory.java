/*
 * Supplies ISuggestionsProcessingScheduler to Dagger through
 * ApplicationModule.dailySuggestionsService(), which builds a SuggestionsServiceSchedulerHelper
 * from the application component. Both get() and the static dailySuggestionsService(module) run
 * the same null check, so a null scheduler raises NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_DailySuggestionsServiceFactory implements Factory<ISuggestionsProcessingScheduler> {
  private final ApplicationModule module;

  public ApplicationModule_DailySuggestionsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ISuggestionsProcessingScheduler get() {
    // Every call yields a fresh helper; having one shared scheduler depends on the component's
    // @Singleton caching.
    return dailySuggestionsService(module);
  }

  public static ApplicationModule_DailySuggestionsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_DailySuggestionsServiceFactory(module);
  }

  public static ISuggestionsProcessingScheduler dailySuggestionsService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.dailySuggestionsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

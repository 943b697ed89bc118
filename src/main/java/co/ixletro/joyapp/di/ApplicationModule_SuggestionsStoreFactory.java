/*
 * Provides the ISuggestionsStore interface to the graph. get() forwards to the static
 * suggestionsStore(ApplicationModule), which calls the module and throws NullPointerException on a
 * null store.
 */
package co.ixletro.joyapp.di;

import co.ixletro.photopicker.sources.ISuggestionsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps suggestionsStore() of the given module. No caching here: every get() builds through the
 * module.
 */
public final class ApplicationModule_SuggestionsStoreFactory implements Factory<ISuggestionsStore> {
  /**
   * The factory's only field. No store is cached, so each injection triggers a new call to the
   * module method.
   */
  private final ApplicationModule module;

  public ApplicationModule_SuggestionsStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ISuggestionsStore get() {
    return suggestionsStore(module);
  }

  public static ApplicationModule_SuggestionsStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_SuggestionsStoreFactory(module);
  }

  /**
   * A null store from the module throws NullPointerException with this message.
   */
  public static ISuggestionsStore suggestionsStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.suggestionsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

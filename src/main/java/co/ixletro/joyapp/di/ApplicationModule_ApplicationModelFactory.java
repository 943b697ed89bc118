/*
 * Dagger factory for ApplicationModel: each get() runs ApplicationModule.applicationModel(), which
 * first initializes the companion with the application component and then returns its instance; a
 * null result fails with NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.services.model.ApplicationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationModelFactory implements Factory<ApplicationModel> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationModel get() {
    // Repeat calls run the initialize step again; a single run depends on the component's scoping.
    return applicationModel(module);
  }

  public static ApplicationModule_ApplicationModelFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationModelFactory(module);
  }

  public static ApplicationModel applicationModel(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.applicationModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

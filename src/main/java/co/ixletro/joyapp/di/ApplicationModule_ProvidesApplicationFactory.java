/*
 * Exposes JoyApplication to the graph through the module's providesApplication(). get() goes
 * through the static helper, so the application is null-checked on every request.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.JoyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps providesApplication() of the given module, which hands back the application it was built
 * with.
 */
public final class ApplicationModule_ProvidesApplicationFactory implements Factory<JoyApplication> {
  /**
   * Fixed at construction. This factory caches nothing, so each get() asks the module again and
   * returns whatever application object it reports.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JoyApplication get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  /**
   * A null application from the module throws NullPointerException with this message.
   */
  public static JoyApplication providesApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

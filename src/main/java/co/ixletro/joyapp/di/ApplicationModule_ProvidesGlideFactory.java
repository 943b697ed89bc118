/*
 * Supplies a Glide instance through the module's providesGlide(). get() goes through the static
 * helper, so a null becomes NullPointerException on either path.
 */
package co.ixletro.joyapp.di;

import com.bumptech.glide.Glide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps providesGlide() of the given module, which returns Glide's own singleton for the
 * application context.
 */
public final class ApplicationModule_ProvidesGlideFactory implements Factory<Glide> {
  /**
   * Set once and never validated; the factory stores no Glide reference of its own.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesGlideFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Glide get() {
    return providesGlide(module);
  }

  /**
   * Static shorthand for the constructor; each call makes a new factory.
   */
  public static ApplicationModule_ProvidesGlideFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesGlideFactory(module);
  }

  /**
   * A null instance from the module throws NullPointerException with this message.
   */
  public static Glide providesGlide(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesGlide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

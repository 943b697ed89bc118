/*
 * Provides the greenrobot EventBus by passing get() to the static
 * providesEventBus(ApplicationModule), which calls the module and rejects a null bus.
 */
package co.ixletro.joyapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps providesEventBus() of the given module. The module keeps the bus in a field, so every get()
 * returns the same bus.
 */
public final class ApplicationModule_ProvidesEventBusFactory implements Factory<EventBus> {
  /**
   * Read again on every get(). This factory keeps no bus of its own, so subscribers and posters
   * share a bus only if the module returns the same one.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesEventBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return providesEventBus(module);
  }

  public static ApplicationModule_ProvidesEventBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesEventBusFactory(module);
  }

  /**
   * A null bus from the module throws NullPointerException with this message.
   */
  public static EventBus providesEventBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

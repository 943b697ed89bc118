/*
 * Delivers the job queue library's NetworkUtil by calling the module's networkUtil() through the
 * static helper, which turns a null result into NullPointerException.
 */
package co.ixletro.joyapp.di;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps networkUtil() of the given module, which hands back the NetworkUtil of the job queue
 * configuration.
 */
public final class ApplicationModule_NetworkUtilFactory implements Factory<NetworkUtil> {
  /**
   * Not checked on construction; a null module only fails when get() calls through it.
   */
  private final ApplicationModule module;

  public ApplicationModule_NetworkUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtil get() {
    return networkUtil(module);
  }

  /**
   * Static alias for the constructor; it adds no validation.
   */
  public static ApplicationModule_NetworkUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_NetworkUtilFactory(module);
  }

  /**
   * A null from the module method fails here with NullPointerException.
   */
  public static NetworkUtil networkUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.networkUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Holds one Provider for each injected field of AlbumImporterController. injectMembers calls get()
 * on each Provider and assigns the result straight to the controller's package-private fields, so
 * this class must sit in the same package and those fields cannot be private. The static inject
 * methods set one field each. The controller's constructor uses mNetworkService right after
 * component.inject returns, so every field must be set by then.
 */
package co.ixletro.services.album_creation;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlbumImporterController_MembersInjector implements MembersInjector<AlbumImporterController> {
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public AlbumImporterController_MembersInjector(Provider<JobManager> mJobManagerProvider,
      Provider<EventBus> mEventBusProvider, Provider<INetworkService> mNetworkServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkServiceProvider = mNetworkServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AlbumImporterController> create(
      Provider<JobManager> mJobManagerProvider, Provider<EventBus> mEventBusProvider,
      Provider<INetworkService> mNetworkServiceProvider, Provider<PreferencesService> mPreferencesServiceProvider) {
    return new AlbumImporterController_MembersInjector(mJobManagerProvider, mEventBusProvider, mNetworkServiceProvider, mPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(AlbumImporterController instance) {
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  public static void injectMJobManager(AlbumImporterController instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMEventBus(AlbumImporterController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkService(AlbumImporterController instance, INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }

  public static void injectMPreferencesService(AlbumImporterController instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}

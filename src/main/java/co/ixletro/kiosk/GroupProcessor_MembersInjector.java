/*
 * Injects an event bus, a media download manager and a repository into the fields of a
 * GroupProcessor. The three providers are kept from construction and queried only when
 * injectMembers runs. Each call asks every provider once, in the order event bus, download
 * manager, repository. Each value goes through a static setter, which other code may also call to
 * set one field.
 */
package co.ixletro.kiosk;

import co.ixletro.database.managers.IMediaDownloadManager;
import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupProcessor_MembersInjector implements MembersInjector<GroupProcessor> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<IMediaDownloadManager> mediaDownloadManagerProvider;

  private final Provider<Repository> repositoryProvider;

  public GroupProcessor_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<IMediaDownloadManager> mediaDownloadManagerProvider,
      Provider<Repository> repositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mediaDownloadManagerProvider = mediaDownloadManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface so callers depend
   * only on that type.
   */
  public static MembersInjector<GroupProcessor> create(
      Provider<EventBus> eventBusProvider,
      Provider<IMediaDownloadManager> mediaDownloadManagerProvider,
      Provider<Repository> repositoryProvider) {
    return new GroupProcessor_MembersInjector(
        eventBusProvider, mediaDownloadManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(GroupProcessor instance) {
    // If a get() throws, the fields set before it keep their new values and the fields after it
    // keep their old ones.
    injectEventBus(instance, eventBusProvider.get());
    injectMediaDownloadManager(instance, mediaDownloadManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectEventBus(GroupProcessor instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMediaDownloadManager(
      GroupProcessor instance, IMediaDownloadManager mediaDownloadManager) {
    instance.mediaDownloadManager = mediaDownloadManager;
  }

  public static void injectRepository(GroupProcessor instance, Repository repository) {
    instance.repository = repository;
  }
}

/*
 * Injects four values into the fields of a MediaProcessor: a context, an event bus, a media
 * download manager and a repository. The constructor only stores the providers. Each injectMembers
 * call asks every provider once, in that order, and writes each result through a static setter.
 * The setters assign the field directly and return nothing, so one dependency, such as the
 * repository, can be swapped without touching the others.
 */
package co.ixletro.kiosk;

import android.content.Context;

import co.ixletro.database.managers.IMediaDownloadManager;
import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaProcessor_MembersInjector implements MembersInjector<MediaProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IMediaDownloadManager> mediaDownloadManagerProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * The providers are held, not resolved, so a binding that cannot be supplied only fails later,
   * inside injectMembers.
   */
  public MediaProcessor_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IMediaDownloadManager> mediaDownloadManagerProvider,
      Provider<Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.mediaDownloadManagerProvider = mediaDownloadManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MediaProcessor> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IMediaDownloadManager> mediaDownloadManagerProvider,
      Provider<Repository> repositoryProvider) {
    return new MediaProcessor_MembersInjector(
        contextProvider, eventBusProvider, mediaDownloadManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MediaProcessor instance) {
    // Injecting the same instance twice overwrites all four fields with whatever the providers
    // return on the second call.
    injectContext(instance, contextProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectMediaDownloadManager(instance, mediaDownloadManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectContext(MediaProcessor instance, Context context) {
    instance.context = context;
  }

  public static void injectEventBus(MediaProcessor instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMediaDownloadManager(
      MediaProcessor instance, IMediaDownloadManager mediaDownloadManager) {
    instance.mediaDownloadManager = mediaDownloadManager;
  }

  public static void injectRepository(MediaProcessor instance, Repository repository) {
    instance.repository = repository;
  }
}

/*
 * Fills the four dependencies of an AlbumNewViewModel (context, event bus, repository and upload
 * repository) by taking one value from each held Provider and passing it to the matching static
 * setter of BaseMediaListViewModel_MembersInjector. The providers are fixed once, through the
 * constructor or create. injectMembers can then run on any number of instances. Each call asks
 * every provider again, so whether instances share objects depends on how those providers are
 * scoped.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel;

import android.content.Context;

import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.viewmodels.BaseMediaListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlbumNewViewModel_MembersInjector implements MembersInjector<AlbumNewViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public AlbumNewViewModel_MembersInjector(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<Repository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  /**
   * Only forwards to the constructor; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<AlbumNewViewModel> create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<Repository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new AlbumNewViewModel_MembersInjector(contextProvider, eventBusProvider, repositoryProvider, uploadRepositoryProvider);
  }

  @Override
  public void injectMembers(AlbumNewViewModel instance) {
    // Each provider's get() runs just before its own assignment, in the order context, event bus,
    // repository, upload repository, so a provider that throws leaves the later ones unassigned.
    BaseMediaListViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    BaseMediaListViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseMediaListViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseMediaListViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
  }
}

/*
 * Fills the upload repository, general repository and event bus fields of a
 * FirestoreMediaUploadTask from Dagger providers. injectMembers reads each provider once per call
 * and writes the value through a static helper, in the order upload repository, repository, event
 * bus.
 */
package co.ixletro.services.upload;

import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FirestoreMediaUploadTask_MembersInjector implements MembersInjector<FirestoreMediaUploadTask> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again.
   */
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  public FirestoreMediaUploadTask_MembersInjector(
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<Repository> repositoryProvider, Provider<EventBus> mEventBusProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<FirestoreMediaUploadTask> create(
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<Repository> repositoryProvider, Provider<EventBus> mEventBusProvider) {
    return new FirestoreMediaUploadTask_MembersInjector(uploadRepositoryProvider, repositoryProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(FirestoreMediaUploadTask instance) {
    injectUploadRepository(instance, uploadRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Each static helper sets one field with no null check and can be used alone, for example to put
   * a test double into a single field.
   */
  public static void injectUploadRepository(FirestoreMediaUploadTask instance,
      UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }

  public static void injectRepository(FirestoreMediaUploadTask instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectMEventBus(FirestoreMediaUploadTask instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}

/*
 * Gives a DBExclusiveTransaction its LongSyncCoordinator. Each injectMembers call asks the
 * provider for an instance and passes it to the static helper, which assigns the field directly.
 * That direct assignment needs the field to be package-visible, and both classes to share the
 * co.ixletro.database package.
 */
package co.ixletro.database;

import co.ixletro.services.LongSyncCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DBExclusiveTransaction_MembersInjector
    implements MembersInjector<DBExclusiveTransaction> {
  private final Provider<LongSyncCoordinator> mLongSyncCoordinatorProvider;

  public DBExclusiveTransaction_MembersInjector(
      Provider<LongSyncCoordinator> mLongSyncCoordinatorProvider) {
    this.mLongSyncCoordinatorProvider = mLongSyncCoordinatorProvider;
  }

  public static MembersInjector<DBExclusiveTransaction> create(
      Provider<LongSyncCoordinator> mLongSyncCoordinatorProvider) {
    return new DBExclusiveTransaction_MembersInjector(mLongSyncCoordinatorProvider);
  }

  @Override
  public void injectMembers(DBExclusiveTransaction instance) {
    injectMLongSyncCoordinator(instance, mLongSyncCoordinatorProvider.get());
  }

  public static void injectMLongSyncCoordinator(
      DBExclusiveTransaction instance, LongSyncCoordinator mLongSyncCoordinator) {
    instance.mLongSyncCoordinator = mLongSyncCoordinator;
  }
}

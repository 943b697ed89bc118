/*
 * Wraps a write transaction on the app's SQLite database in a lock taken through the injected
 * LongSyncCoordinator, so only one holder works inside it at a time. Callers must call
 * beginTransaction, then commit or rollback, then release. Commit and rollback only end the SQLite
 * transaction and leave the lock held until release.
 */
package co.ixletro.database;

import android.database.sqlite.SQLiteDatabase;

import co.ixletro.di.CommonsComponent;
import co.ixletro.services.LongSyncCoordinator;

import com.raizlabs.android.dbflow.config.FlowManager;

import javax.inject.Inject;

import org.joor.Reflect;

public class DBExclusiveTransaction {
  private static final String TAG = "DBExclusiveTransaction";

  @Inject LongSyncCoordinator mLongSyncCoordinator;

  SQLiteDatabase mDatabase;
  String mTag;
  /**
   * Set once the coordinator lock is held and cleared by release; commit, rollback and release do
   * nothing while it is false.
   */
  boolean mLockAcquired;
  long mWaitAcquireStartTime;
  long mAcquiredStartTime;

  public DBExclusiveTransaction(final String tag,final CommonsComponent commonsComponent) {
    mTag = tag;
    commonsComponent.inject(this);

  }

  public void beginTransaction() {
    if(mLockAcquired) {
      throw new RuntimeException("Trying to beginTransaction() multiple times on same DBExclusiveTransaction object");
    }

    mWaitAcquireStartTime = System.currentTimeMillis();

    // Acquire local lock
    mLongSyncCoordinator.acquireTransactionLock(mTag);

    // The flag is set before the database is touched, so a later release still frees the lock even
    // if opening the transaction throws.
    mLockAcquired = true;
    mAcquiredStartTime = System.currentTimeMillis();
    // Start transaction on the SQLiteDatabase wrapped by DBFlow
    mDatabase = Reflect.on(FlowManager.getWritableDatabase(JoyDatabase.class)).get("database");
    mDatabase.beginTransactionNonExclusive();

  }

  public void commit() {
    if(mLockAcquired) {
      mDatabase.setTransactionSuccessful();
      mDatabase.endTransaction();
    }
  }

  public void rollback() {
     if(mLockAcquired) {
       mDatabase.endTransaction();
     }
  }

  public void release() {
    if(mLockAcquired) {
      mLongSyncCoordinator.releaseTransactionLock();
      mLockAcquired = false;
    }
  }
}

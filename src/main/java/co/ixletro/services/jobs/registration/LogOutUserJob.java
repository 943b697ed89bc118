/*
 * Signs the user out and wipes local state as one background job. Inside an exclusive database
 * transaction it signs out through the repository, deletes sync-state and media-download rows,
 * clears preferences, and stops and deletes uploads, then commits. After the commit it clears
 * Glide's disk cache and deletes the kiosk folder under the app files directory. The transaction
 * object is built in inject, so inject must run before onRun. Only when every step succeeds is the
 * logged-out state posted. An exception rolls back, is rethrown, and is retried up to the limit
 * before onCancel logs it.
 */
package co.ixletro.services.jobs.registration;

import android.content.Context;
import android.util.Log;

import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.CommonsComponent;
import co.ixletro.model.MediaDownload;
import co.ixletro.model.sync.KioskGroupSyncState;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LogOutUserJob extends BaseJob {
    private static final String TAG = LogOutUserJob.class.getSimpleName();
    @Inject
    Context mContext;
    @Inject
    EventBus mEventBus;
    @Inject
    MediaUploaderHelper mMediaUploaderHelper;
    @Inject
    IUploadManager mUploadManager;
    @Inject
    Repository mRepository;
    @Inject
    PreferencesService mPreferencesService;
    /**
     * Not injected: it is created in inject() from the component and stays null until then.
     */
    DBExclusiveTransaction mTransaction;
    public LogOutUserJob() {
        // Group "critical" runs this one at a time with the other jobs in that group.
        // singleInstanceBy keeps at most one queued log-out with that id. No network is required
        // because all the work is local.
        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(false)
                .groupBy("critical")
                .singleInstanceBy("critical-sync-user"));
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        component.inject(this);
        mTransaction = new DBExclusiveTransaction(TAG, component);
    }

    @Override
    public void onRun() throws Throwable {
        try {
            mTransaction.beginTransaction();
            mRepository.signOut();
            // Delete all sync states
            SQLite.delete()
                    .from(KioskGroupSyncState.class)
                    .count();
            // delete media downloads from db
            SQLite.delete()
                    .from(MediaDownload.class)
                    .count();

            // Clear preferences
            mPreferencesService.clearAll();

            // stop all in-progress uploads
            mMediaUploaderHelper.stopAllUploads();

            // delete all uploads from the db
            mUploadManager.deleteAllUploads();

            // FINALLY clear the preferences
            mPreferencesService.clearAll();

            // Committing here makes the sign-out and all the deletions take effect together. The
            // cache and file cleanup below work outside the database, so a rollback cannot undo
            // them.
            mTransaction.commit();

            Glide.get(mContext.getApplicationContext()).clearDiskCache();
            String kioskPath = mContext.getFilesDir().getAbsolutePath()
                    + File.separator + "kiosk";
            deleteRecursive(new File(kioskPath));
        } catch (Exception e) {
            // Exceptions are caught here, roll back, and are rethrown so they reach
            // shouldReRunOnThrowable.
            mTransaction.rollback();
            throw e;
        } finally {
            // Runs on success and failure alike, so the exclusive transaction is released after
            // either the commit or the rollback.
            mTransaction.release();
        }

        // Post the logged-out state for the UI
        mEventBus.postSticky(new LoggedInState(null));
    }

    /**
     * Works depth-first: children are deleted before their directory, because File.delete removes
     * only empty directories. A path that does not exist is not a directory, and its delete call
     * simply returns false.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Log.e(TAG, "Error logging out the user", throwable);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // maxRunCount comes from getRetryLimit, which is 5. Run counts 1 to 4 return RETRY, and
        // run 5 returns CANCEL, which leads to onCancel logging the throwable.
        if(runCount >= maxRunCount) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.RETRY;
        }
    }

    @Override
    protected int getRetryLimit() {
        return 5;
    }

    @Override
    public void onAdded() {
    }
}

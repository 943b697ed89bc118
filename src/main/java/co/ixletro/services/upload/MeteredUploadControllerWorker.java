/*
 * Runs under WorkManager to decide whether pending uploads may start over a metered connection.
 * Each run injects its fields and builds a fresh metered upload policy. If nothing is schedulable,
 * it stops the periodic schedules. Otherwise it resumes uploads through MediaUploaderHelper when
 * some album's oldest upload fits the metered size limit and metered uploads are allowed.
 */
package co.ixletro.services.upload;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.DependencyInjectionHelper;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import javax.inject.Inject;

public class MeteredUploadControllerWorker extends Worker {

    private static final String TAG = MeteredUploadControllerWorker.class.getSimpleName();
    @Inject Context mContext;
    @Inject INetworkService mNetworkService;
    @Inject MediaUploaderHelper mediaUploaderHelper;
    @Inject IUploadManager mUploadManager;
    @Inject PreferencesService mPreferencesService;
    private IMediaUploadPolicy mMediaUploadPolicy;

    public MeteredUploadControllerWorker(@NonNull Context context,
            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Fields are injected at the start of each run, before any of them is read.
     */
    @NonNull @Override public Result doWork() {
        DependencyInjectionHelper.getLibraryComponent((Application) this.getApplicationContext())
                .inject(this);

        Log.d(TAG, "MeteredUploadControllerWorker awake. "
                + "Instance ID=" + System.identityHashCode(this)
                + " type=" + getInputData().getString("type"));

        mMediaUploadPolicy = new MediaUploadMeteredPolicy(
                DependencyInjectionHelper.getLibraryComponent(
                        (Application) this.getApplicationContext()));

        // With nothing schedulable, both periodic schedulers are cancelled, the unmetered one as
        // well as this worker's metered one.
        if (mUploadManager.getSchedulableUploads().size() == 0) {
            Log.d(TAG, "No pending uploads. Exiting...");
            mediaUploaderHelper.stopPeriodicUploadScheduling();
            return Result.success();
        }

        // Both conditions must hold: at least one album's oldest upload fits the METERED size
        // limit, and the metered preference allows it, which it does when unset.
        if (mUploadManager.getOldestFromEachAlbum(
                mMediaUploadPolicy.getFileSizeLimit(NetworkType.METERED)).size() > 0
                && mediaUploaderHelper.isUploadOnMobileConnectionAllowed()) {
            Log.d(TAG, "MediaUploaderService starting to upload over cell network");
            // Besides starting the service, resumeUploads re-enqueues any periodic scheduler that
            // is missing or cancelled.
            mediaUploaderHelper.resumeUploads(NetworkType.METERED);
        } else {
            Log.d(TAG,
                    "Pending uploads are not resumable over metered network connections (data "
                            + "usage policy)");
        }

        // Success is returned in every branch, including when nothing was started.
        return Result.success();
    }
}

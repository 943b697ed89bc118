/*
 * A WorkManager job that first has its fields injected, then checks whether any uploads can still
 * be scheduled. If none remain it stops periodic upload scheduling; otherwise it resumes uploads
 * restricted to unmetered networks. It returns success on both paths, so its result never asks
 * WorkManager for a retry.
 */
package co.ixletro.services.upload;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.work.NetworkType;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.DependencyInjectionHelper;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import javax.inject.Inject;

public class UnmeteredUploadControllerWorker extends Worker {

    private static final String TAG = UnmeteredUploadControllerWorker.class.getSimpleName();

    @Inject
    Context mContext;
    @Inject
    MediaUploaderHelper mediaUploaderHelper;
    @Inject
    IUploadManager mUploadManager;
    @Inject
    PreferencesService mPreferencesService;
    @Inject
    INetworkService mNetworkService;

    private IMediaUploadPolicy mMediaUploadPolicy;

    public UnmeteredUploadControllerWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // Injection must come first, because every @Inject field stays null until this call. The
        // cast throws ClassCastException if the application context is not an Application.
        DependencyInjectionHelper.getLibraryComponent((Application) getApplicationContext()).inject(this);

        Log.d(TAG, "UnmeteredUploadControllerWorker awake. Instance ID=" + System.identityHashCode(this) + " type=" + getInputData().getString("type"));
        mMediaUploadPolicy = new MediaUploadMeteredPolicy(DependencyInjectionHelper.getLibraryComponent((Application)getApplicationContext()));

        // An empty list ends the periodic cycle instead of resuming uploads.
        if (mUploadManager.getSchedulableUploads().size() == 0) {
            Log.d(TAG, "No pending uploads. Exiting...");
            mediaUploaderHelper.stopPeriodicUploadScheduling();

            return Result.success();
        }

        mediaUploaderHelper.resumeUploads(NetworkType.UNMETERED);

        return Result.success();
    }
}

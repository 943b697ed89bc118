/*
 * Sends upload commands to MediaUploaderService and keeps WorkManager schedules that later wake
 * the upload workers. Each command builds an Intent carrying one of the service's action constants
 * and its extras, then goes through startService, which retries as a foreground start when a plain
 * start is refused. enqueueUpload records a new Upload through IUploadManager; only the overload
 * taking an Upload also resumes uploads. Scheduling uses a metered and an unmetered unique work
 * name for each of periodic and one-time work, each with its own worker class, and the overloads
 * without a name start or cancel both of a pair.
 */
package co.ixletro.services.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.CommonsComponent;
import co.ixletro.model.Upload;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;
import co.ixletro.utils.MediaValidationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MediaUploaderHelper {

    /**
     * Unique work names. Each is also added as the tag on its request, so the one-time path can
     * cancel by tag under the same name.
     */
    private static final String METERED_ONETIME_UPLOAD_SCHEDULER_NAME =
            "JOY_METERED_ONETIME_UPLOAD_SCHEDULER";
    private static final String METERED_PERIODIC_UPLOAD_SCHEDULER_NAME =
            "JOY_METERED_PERIODIC_UPLOAD_SCHEDULER";
    private static final String UNMETERED_PERIODIC_UPLOAD_SCHEDULER_NAME =
            "JOY_UNMETERED_PERIODIC_UPLOAD_SCHEDULER";
    private static final String UNMETERED_ONETIME_UPLOAD_SCHEDULER_NAME =
            "JOY_UNMETERED_ONETIME_UPLOAD_SCHEDULER";
    private final static String TAG = MediaUploaderHelper.class.getSimpleName();
    /**
     * Set by commonsComponent.inject in the constructor, so they are filled before any method here
     * can run.
     */
    @Inject Context mContext;
    @Inject IUploadManager mUploadManager;
    @Inject PreferencesService mPreferencesService;
    @Inject INetworkService mNetworkService;

    public MediaUploaderHelper(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    /**
     * Starts the service with the upload action, then makes sure both periodic schedulers exist.
     * The 5000 is handed on to the periodic builder.
     */
    public void resumeUploads() {
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.UPLOAD_ACTION_ID);
        startService(intent);
        startPeriodicUploadScheduling(5000);
    }

    /**
     * Same as resumeUploads() but also tells the service which connection type triggered it. The
     * NetworkType is sent as its ordinal int, not as the enum.
     */
    public void resumeUploads(NetworkType networkType) {
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.UPLOAD_ACTION_ID);
        intent.putExtra(MediaUploaderService.INIT_CONNECTION_TYPE, networkType.ordinal());
        startService(intent);
        startPeriodicUploadScheduling(5000);
    }

    /**
     * Builds and stores a new Upload from the model but does not start the service. The file size
     * is read from disk here, and File.length() gives 0 for a path that does not exist. Any type
     * other than PHOTO is recorded as "video". A path failing isAllowedExtension is stored as
     * UNSUPPORTED rather than PENDING; for example, a PHOTO at an allowed path becomes "image" and
     * PENDING.
     */
    public Upload enqueueUpload(String albumId, String groupId, UploadModel uploadParams) {
        Upload upload = new Upload();
        upload.setFilepath(uploadParams.getMediaUri());
        upload.setAlbumId(albumId);
        upload.setMediaUploadId(uploadParams.mediaUploadId);
        upload.setGroupId(groupId);
        // A random UUID gives every record a fresh id, so enqueueing the same media twice creates
        // two uploads.
        upload.setUploadId(UUID.randomUUID().toString());
        upload.setFileSize(new File(uploadParams.getMediaUri()).length());
        upload.setTaken_at(uploadParams.getUploadedAt());
        upload.setContentType(
                uploadParams.getType() == UploadModel.Type.PHOTO ? "image" : "video");
        upload.setUploadState(MediaValidationUtils.isAllowedExtension(uploadParams.getMediaUri())
                ? Upload.UploadState.PENDING : Upload.UploadState.UNSUPPORTED);
        upload.setRemoveFileAfterUpload(uploadParams.removeFileAfterUpload());
        upload.setUploadSessionId(uploadParams.uploadSessionId);
        mUploadManager.createUpload(upload);
        return upload;
    }

    /**
     * Overwrites any upload id already on the object, stores it, then resumes so the service and
     * both periodic schedulers get started.
     */
    public Upload enqueueUpload(Upload upload) {
        upload.setUploadId(UUID.randomUUID().toString());
        mUploadManager.createUpload(upload);
        resumeUploads();
        return upload;
    }

    public void stopAllUploads() {
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.STOP_ALL_UPLOADS_ACTION_ID);
        startService(intent);
    }

    /**
     * The ids are copied into an ArrayList, which is Serializable and so fits Intent.putExtra. The
     * caller's own list object is not put in the intent.
     */
    public void retryUploads(List<String> uploadIds) {
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.RETRY_UPLOADS_ACTION_ID);
        intent.putExtra(MediaUploaderService.UPLOAD_EVENT_PARAM_UPLOAD_ID_LIST,
                new ArrayList<>(uploadIds));
        startService(intent);
    }

    /**
     * Enqueues a unique periodic work request for the given worker and network type, unless one
     * is already scheduled and not cancelled.
     */
    public void startPeriodicUploadScheduling(long initialDelayInMillis, String uniqueWorkName,
            NetworkType networkType, Class<? extends Worker> workerClass) {

        // get() blocks the calling thread until WorkManager answers the query.
        try {
            List<WorkInfo> workInfoList = WorkManager.getInstance()
                    .getWorkInfosForUniqueWork(uniqueWorkName)
                    .get();

            // Only the first WorkInfo is inspected. A request is enqueued when no work exists
            // under the name or that entry is CANCELLED; otherwise nothing is enqueued.
            if (workInfoList.isEmpty()
                    || workInfoList.get(0).getState() == WorkInfo.State.CANCELLED) {
                // Network type is the only constraint that restricts the work. Charging, storage,
                // battery and device idle are all set as not required; device idle is set only on
                // API 23 and later, where that setter exists.
                Constraints.Builder builder = new Constraints.Builder()
                        .setRequiredNetworkType(networkType)
                        .setRequiresCharging(false)
                        .setRequiresStorageNotLow(false)
                        .setRequiresBatteryNotLow(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    builder.setRequiresDeviceIdle(false);
                }

                // initialDelayInMillis is passed as the repeat interval, not as a start delay.
                // WorkManager raises intervals below its minimum up to that minimum, so 5000 ms
                // does not mean a run every five seconds.
                PeriodicWorkRequest uploadControllerPeriodicWorkRequest =
                        new PeriodicWorkRequest.Builder(
                                workerClass, initialDelayInMillis, TimeUnit.MILLISECONDS)
                        .setConstraints(builder.build())
                        .setBackoffCriteria(BackoffPolicy.LINEAR,
                                10000L,
                                TimeUnit.MILLISECONDS)
                        .setInputData(new Data.Builder()
                                .putString("type", "PeriodicWorkRequest")
                                .build())
                        .addTag(uniqueWorkName)
                        .build();

                // KEEP leaves unfinished work under this name untouched. A second call racing past
                // the query above therefore does not replace the schedule.
                WorkManager.getInstance()
                        .enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP,
                                uploadControllerPeriodicWorkRequest);
            }
        } catch (ExecutionException e) {
            Log.e(TAG, "startPeriodicUploadScheduling() - querying for scheduler status failed - "
                    + "uniqueWork=" + uniqueWorkName);
        } catch (InterruptedException e) {
            Log.e(TAG,
                    "startPeriodicUploadScheduling() - querying for scheduler status was "
                            + "interrupted - uniqueWork="
                            + uniqueWorkName);
        }
    }

    /**
     * Replaces whatever one-time work is under this name. Work with the matching tag is cancelled
     * first, and REPLACE drops any remaining unique work before the new request is queued. Any
     * exception is logged and swallowed.
     */
    private void startOneTimeUploadScheduling(long initialDelayInMillis, String uniqueWorkName,
            NetworkType networkType, Class<? extends Worker> workerClass) {
        try {
            WorkManager.getInstance().cancelAllWorkByTag(uniqueWorkName);

            Constraints.Builder builder = new Constraints.Builder().setRequiredNetworkType(
                    networkType)
                    .setRequiresCharging(false)
                    .setRequiresStorageNotLow(false)
                    .setRequiresBatteryNotLow(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setRequiresDeviceIdle(false);
            }

            OneTimeWorkRequest uploadControllerOneTimeWorkRequest =
                    new OneTimeWorkRequest.Builder(workerClass)
                            .setConstraints(builder.build())
                            .setBackoffCriteria(BackoffPolicy.LINEAR,
                                    10000L,
                                    TimeUnit.MILLISECONDS)
                            .setInputData(new Data.Builder()
                                    .putString("type", "OneTimeWorkRequest")
                                    .build())
                            .addTag(uniqueWorkName)
                            .build();

            WorkManager.getInstance()
                    .beginUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE,
                            uploadControllerOneTimeWorkRequest)
                    .enqueue();
        } catch (Exception e) {
            Log.e(TAG, "startOneTimeUploadScheduling() - querying for scheduler status failed - "
                    + "uniqueWork=" + uniqueWorkName);
        }
    }

    /**
     * Cancels both one-time schedulers. Periodic work is untouched because it uses separate names.
     */
    public void stopOneTimeUploadScheduling() {
        stopOneTimeUploadScheduling(METERED_ONETIME_UPLOAD_SCHEDULER_NAME);
        stopOneTimeUploadScheduling(UNMETERED_ONETIME_UPLOAD_SCHEDULER_NAME);
    }

    public void startOneTimeUploadScheduling(long minDelayInMillis) {
        startOneTimeUploadScheduling(minDelayInMillis, METERED_ONETIME_UPLOAD_SCHEDULER_NAME,
                NetworkType.METERED, MeteredUploadControllerWorker.class);
        startOneTimeUploadScheduling(minDelayInMillis, UNMETERED_ONETIME_UPLOAD_SCHEDULER_NAME,
                NetworkType.UNMETERED, UnmeteredUploadControllerWorker.class);
    }

    public void startPeriodicUploadScheduling(long initialDelayInMillis) {
        startPeriodicUploadScheduling(initialDelayInMillis, METERED_PERIODIC_UPLOAD_SCHEDULER_NAME,
                NetworkType.METERED, MeteredUploadControllerWorker.class);
        startPeriodicUploadScheduling(initialDelayInMillis,
                UNMETERED_PERIODIC_UPLOAD_SCHEDULER_NAME, NetworkType.UNMETERED,
                UnmeteredUploadControllerWorker.class);
    }

    /**
     * Cancels both periodic schedulers. The metered worker calls this when no uploads remain.
     */
    public void stopPeriodicUploadScheduling() {
        stopPeriodicUploadScheduling(METERED_PERIODIC_UPLOAD_SCHEDULER_NAME);
        stopPeriodicUploadScheduling(UNMETERED_PERIODIC_UPLOAD_SCHEDULER_NAME);
    }

    /**
     * Cancels by unique name without waiting on the returned state, so cancellation may still be
     * in progress when this returns.
     */
    public void stopOneTimeUploadScheduling(String uniqueWorkName) {
        WorkManager.getInstance().cancelUniqueWork(uniqueWorkName).getState();
    }

    public void stopPeriodicUploadScheduling(String uniqueWorkName) {
        WorkManager.getInstance().cancelUniqueWork(uniqueWorkName).getState();
    }

    /**
     * Every cancel command uses the same action and differs only in its extra: an upload id, an
     * album id or a group id.
     */
    public void cancelUpload(String uploadId) {
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.CANCEL_UPLOADS_ACTION_ID);
        intent.putExtra(MediaUploaderService.UPLOAD_EVENT_PARAM_UPLOAD_ID, uploadId);
        startService(intent);
    }

    public void cancelUploadsForAlbum(String albumId) {
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.CANCEL_UPLOADS_ACTION_ID);
        intent.putExtra(MediaUploaderService.EXTRA_ALBUM_ID, albumId);
        startService(intent);
    }

    public void cancelUploadsForGroup(String groupId) {
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.CANCEL_UPLOADS_ACTION_ID);
        intent.putExtra(MediaUploaderService.EXTRA_GROUP_ID, groupId);
        startService(intent);
    }

    /**
     * The preference is written before the change intent is sent, so the new value is already
     * stored when the intent goes out.
     */
    public void setUploadOnMeteredConnectionAllowed(boolean allow) {
        mPreferencesService.setBoolean(MediaUploaderService.ALLOW_UPLOADS_ON_METERED_CONNECTION,
                allow);
        Intent intent = new Intent(mContext, MediaUploaderService.class);
        intent.setAction(MediaUploaderService.WIFI_ONLY_CHANGE_ACTION_ID);
        startService(intent);
    }

    /**
     * Reads the same key that setUploadOnMeteredConnectionAllowed writes. With no stored value,
     * metered uploads count as allowed.
     */
    public boolean isUploadOnMobileConnectionAllowed() {
        return mPreferencesService.getBoolean(MediaUploaderService.ALLOW_UPLOADS_ON_METERED_CONNECTION,
                true);
    }

    /**
     * From Android 8.0, a plain start throws IllegalStateException when the app may not start
     * background services. The intent is then marked with a "background" extra and started as a
     * foreground service. Other exceptions propagate to the caller.
     */
    public void startService(Intent intent) {
        try {
            mContext.startService(intent);
        } catch (IllegalStateException e) {
            intent.putExtra("background", true);
            ContextCompat.startForegroundService(mContext, intent);
        }
    }
}

/*
 * Background network job that gives a batch of uploads an upload session. It reuses a still-valid
 * local session when one exists, and otherwise creates a session on the server and copies its
 * per-item ids onto the uploads inside an exclusive database transaction. It scans the batch for
 * the first upload with a stored session and clears that session's timestamps if it is no longer
 * valid. On success it notifies the controller. Errors thrown from onRun are retried up to three
 * runs, one second apart, and cancellation reports the batch as failed. inject must run before
 * onRun, because it creates the transaction object.
 */
package co.ixletro.services.upload;

import android.content.Context;
import android.util.Log;

import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.UploadSessionsHelper;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.CommonsComponent;
import co.ixletro.model.MediaUploadSession;
import co.ixletro.model.Upload;
import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.dto.UploadSession;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.utils.StringUtils;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import javax.inject.Inject;

/**
 * Create a new upload session job - async
 * When success, it will call {@link MediaUploaderController#handleMediaCreationSuccess(String, String)}
 */
public class FirestoreAllocateUploadSessionsJob extends BaseNetworkJob {
    /**
     * Passed to the job queue through getRetryLimit and compared with runCount in
     * shouldReRunOnThrowable.
     */
    private static final int MAX_RUN_COUNT = 3; // max run count for job
    private static final long RETRY_DELAY = 1000; // backoff to wait for next retry

    @Inject
    Repository mRepository;

    @Inject
    Context mContext;

    @Inject
    MediaUploaderHelper mMediaUploaderHelper;

    @Inject
    NetworkUtil mNetworkUtil;

    @Inject
    IUploadManager mUploadManager;

    private static final String TAG = FirestoreAllocateUploadSessionsJob.class.getSimpleName();

    private final String mGroupId;
    private final String mAlbumId;
    private final List<Upload> mUploads;
    private final MediaUploaderController mMediaUploaderController;
    private DBExclusiveTransaction mTransaction;

    private CommonsComponent mAppComponent;

    public FirestoreAllocateUploadSessionsJob(String groupId, String albumId, List<Upload> uploads, MediaUploaderController controller) {
        // Jobs with the same group id run one after another in the job queue, so two batches never
        // allocate sessions at the same time.
        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(true)
                .groupBy("firestore-upload-media-batch"));
        mAlbumId = albumId;
        mGroupId = groupId;
        mUploads = uploads;
        mMediaUploaderController = controller;
    }

    @Override
    public void inject(CommonsComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
        mAppComponent = appComponent;
        // onRun uses this transaction, and the finally block releases it.
        mTransaction = new DBExclusiveTransaction(TAG, appComponent);
    }

    @Override
    public void onRun() throws Throwable {

        // With no network the job asks the controller to cancel the request and returns normally,
        // so this path causes no retry.
        if (mNetworkUtil.getNetworkStatus(mContext) == NetworkUtil.DISCONNECTED) {
            if (mMediaUploaderController != null) {
                mMediaUploaderController.cancelMediaCreationRequest(mGroupId, mAlbumId);
            }
            return;
        }

        try {
            boolean transactionStarted = false;
            try {
                // check local db for existing upload session / else create one
                MediaUploadSession localSession = null;
                // Only the first upload with a locally stored session is used; the break stops the
                // scan there.
                for (Upload u : mUploads) {
                    MediaUploadSession s = mUploadManager.getUploadSession(u.getUploadSessionId());
                    if (s == null) {
                        continue;
                    }
                    boolean validSession = UploadSessionsHelper.Companion.isUploadSessionValid(s, mRepository);
                    // A createdAt of 0 marks a session with no remote allocation. Resetting an
                    // invalid session to 0 sends the code below into creating a new remote
                    // session. The change is only in memory until updateUploadSession saves it.
                    if (s.getCreatedAt() != 0 && !validSession) {
                        //invalidate upload session with the same id for this entire batch
                        s.setCreatedAt(0);
                        s.setUpdatedAt(0);
                    }
                    localSession = s;
                    break;
                }

                UploadSession remoteUploadSession;

                // A stored session with a nonzero createdAt is reused. No server call is made and
                // existing media upload ids are kept.
                if (localSession != null && localSession.getCreatedAt() != 0) {
                    Log.d(TAG, "Found local MediaUploadSession " + localSession.getUploadSessionId() + ", marking " + mUploads.size() + " uploads as READY_FOR_UPLOAD ");
                    assignAllocationsToUploads(localSession, mUploads);

                } else {
                    Log.d(TAG, "No usable MediaUploadSession was found, creating new upload sesssion");
                    // Type, group and album come from the local session when there is one;
                    // otherwise they come from the first upload, so the batch must be non-empty on
                    // that path.
                    JoyApi.UploadSessionType type = localSession != null ? localSession.getType() : inferSafeSessionType(mUploads);
                    String groupId = localSession != null ? localSession.getGroupId() : mUploads.get(0).getGroupId();
                    String albumId = localSession != null ? localSession.getAlbumId() : mUploads.get(0).getAlbumId();
                    // An album id equal to "noalbum", in any letter case, is sent as null so the
                    // server session carries no album.
                    albumId = !StringUtils.safeCompareStringsIgnoreCase("noalbum", albumId) ? albumId : null;
                    // Tasks.await blocks this job thread until the task finishes and throws if the
                    // task fails. That failure reaches the catch below and leads to a retry.
                    remoteUploadSession = Tasks.await(mRepository.createRemoteUploadSession(type, groupId, mUploads.size(), albumId));
                    if (remoteUploadSession == null || StringUtils.isEmpty(remoteUploadSession.getUploadSessionId())) {
                        //nothing returned, something is wrong
                        Log.e(TAG, "Failed to generate remote upload session, returned object has no ID?");
                        // An empty or missing id is treated as a failure so the job retries
                        // instead of saving a session with no id.
                        throw new Exception("Returned upload session ID is empty");
                    } else {
                        if (localSession == null) {
                            // ID returned, fill in the blanks needed to create a local MediaUploadSession
                            localSession = UploadSessionsHelper.Companion.generateUploadSession(mUploadManager, type, groupId, albumId);
                        } else {
                            Log.d(TAG, "Found local MediaUploadSession " + localSession.getUploadSessionId() + " needing remote allocation");
                        }

                        // The transaction starts only after the remote call succeeds, and the flag
                        // tells the catch block whether a rollback is needed.
                        mTransaction.beginTransaction();
                        transactionStarted = true;
                        localSession.setCreatedAt(System.currentTimeMillis());
                        Log.d(TAG, "Local upload session " + localSession.getUploadSessionId() + " reassigned as remote upload session " +
                                remoteUploadSession.getUploadSessionId());
                        // The local session takes the server's id so that local and remote records
                        // share one id.
                        localSession.setUploadSessionId(remoteUploadSession.getUploadSessionId());
                        // Upload i receives media entry i from the server response, so the
                        // response must list at least as many media items as there are uploads.
                        assignAllocationsToUploads(remoteUploadSession, mUploads);
                        mUploadManager.updateUploadSession(localSession);

                    }
                }
                mTransaction.commit();

            } catch (Exception err) {
                Log.e(TAG, "Exception while creating batch uploads", err);
                // Rollback happens only when this run actually began a transaction.
                if (transactionStarted) {
                    mTransaction.rollback();
                }
                //rethrow exception, handled in shouldReRunOnThrowable
                throw err;
            }
        } finally {
            // Release runs after success and after failure alike, before the controller is
            // notified.
            mTransaction.release();
        }

        Log.d(TAG, "Assigned mediaUploadId to uploads. Transaction commited");
        // The controller is told about success only after the data is committed and the
        // transaction released.
        if (this.mMediaUploaderController != null) {
            this.mMediaUploaderController.handleMediaCreationSuccess(mGroupId, mAlbumId);
        }
    }

    private JoyApi.UploadSessionType inferSafeSessionType(List<Upload> uploadList) {
        //assuming that all uploads in this batch have the same group and album IDs, we will base the upload session type on the type of the first
        if (uploadList.size() > 0) {
            Upload u = uploadList.get(0);
            // Example: an album id of "abc" gives MEDIA_ADDED_TO_ALBUM, while an empty id or
            // "NoAlbum" gives MEDIA_ADDED_TO_GROUP.
            if (!StringUtils.isEmpty(u.getAlbumId()) && !StringUtils.safeCompareStringsIgnoreCase("noalbum", u.getAlbumId())) {
                return JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM;
            }
        }
        return JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP;
    }

    /**
     * Assign new id to the uploads
     *
     * @param remoteUploadSession service API generated upload session
     * @param uploads             List of uploads inserted into the db
     */
    private void assignAllocationsToUploads(UploadSession remoteUploadSession, List<Upload> uploads) {
        for (int i = 0; i < uploads.size(); i++) {
            Upload u = uploads.get(i);
            // Each upload takes the Firestore id of the media item at the same index.
            u.setMediaUploadId(remoteUploadSession.getMedia().get(i).getFirestoreId());
            u.setUploadSessionId(remoteUploadSession.getUploadSessionId());
            u.setUploadState(Upload.UploadState.READY_FOR_UPLOAD);
            mUploadManager.update(u);
        }
    }

    /**
     * Unlike the remote version, this one leaves each upload's media upload id as it was.
     */
    private void assignAllocationsToUploads(MediaUploadSession localSession, List<Upload> uploads) {
        for (int i = 0; i < uploads.size(); i++) {
            Upload u = uploads.get(i);
            u.setUploadSessionId(localSession.getUploadSessionId());
            u.setUploadState(Upload.UploadState.READY_FOR_UPLOAD);
            mUploadManager.update(u);
        }
    }

    @Override
    protected int getRetryLimit() {
        return MAX_RUN_COUNT;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Example with a maximum of 3: failures on runs 1 and 2 are retried, and a failure on run
        // 3, or any run of a cancelled job, gives CANCEL.
        if (runCount >= maxRunCount || isCancelled()) {
            // definitely fails after MAX_RUN_COUNT
            Log.e(TAG, String.format("Retry count reached MAX_RUN_COUNT = %s. Canceling job.", maxRunCount));
            return RetryConstraint.CANCEL;
        }
        Log.e(TAG, String.format("Retry count %s/%s",  runCount, maxRunCount));
        // The retry delay stays at a fixed 1000 ms; it does not grow with the run count.
        RetryConstraint constraint = new RetryConstraint(true);
        constraint.setNewDelayInMs(RETRY_DELAY);
        return constraint;
    }

    @Override
    protected void onCancel(int runCount, Throwable throwable) {
        Log.e(TAG, "onCancel: updating uploads to failed state");
        // With no controller, the failure is only logged and the uploads are not marked.
        if (mMediaUploaderController == null) {
            return;
        }

        mMediaUploaderController.handleMediaCreationFailure(mGroupId, mAlbumId, mUploads);
    }

    @Override
    public void onAdded() {
    }
}

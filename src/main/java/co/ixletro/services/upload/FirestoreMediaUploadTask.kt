/*
 * Uploads one Upload's file through the upload repository, which returns a Firebase Storage
 * UploadTask, and times the attempt with a Firebase Performance trace. run starts the trace;
 * executeUpload then adds a missing EXIF date, enqueues the file, marks the upload IN_PROGRESS and
 * registers success, cancel, failure and progress listeners on the controller's thread pool. The
 * success, cancel and failure handlers stop the trace and report to the MediaUploaderController.
 * Progress is saved and forwarded only in steps of at least ten percent or at completion. stop
 * sets a volatile flag, cancels a running UploadTask and resets the state.
 */
package co.ixletro.services.upload

import android.util.Log
import co.ixletro.di.CommonsComponent
import co.ixletro.model.Upload
import co.ixletro.repository.Repository
import co.ixletro.repository.UploadRepository
import co.ixletro.services.events.sessionstate.LoggedInState
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.storage.UploadTask
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * This is the Firestore implementation of MediaUploadTask. It uploads file using the
 * file path given in the upload instance. When upload is successful, handleUploadSuccess callback
 * is triggered
 */
class FirestoreMediaUploadTask(
    commonsComponent: CommonsComponent,
    upload: Upload,
    service: MediaUploaderController
) : BaseMediaUploadTask(commonsComponent, upload, service) {
    /**
     * Volatile so that a stop from another thread is seen by executeUpload, which checks it only
     * once, before the file is enqueued.
     */
    @Volatile
    internal var mCancelled = false
    /**
     * Null until executeUpload enqueues the file; stop cancels and resets state only when it is
     * set.
     */
    internal var mUploadTask: UploadTask? = null
    /**
     * Assigned in run before executeUpload, and each of the success, cancel and failure handlers
     * stops it.
     */
    internal lateinit var mTrace: Trace

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var uploadRepository: UploadRepository

    @Inject
    lateinit var mEventBus: EventBus

    init {
        commonsComponent.inject(this)
    }

    override fun injectTask(component: CommonsComponent) {
        component.inject(this)
    }

    /**
     * Synchronized on the task instance, so concurrent calls to stop run one at a time.
     */
    @Synchronized
    override fun stop() {
        mCancelled = true
        if (mUploadTask != null) {
            Log.d(TAG, "Canceling call " + mUploadTask?.snapshot?.uploadSessionUri)
            if (mUploadTask?.isInProgress == true) {
                mUploadTask?.cancel()
                Log.d(TAG, "Canceled call " + mUploadTask?.snapshot?.uploadSessionUri)
            }
            // Reached even when the task is no longer in progress, which is harmless because
            // adjustUploadState changes only an upload still IN_PROGRESS.
            adjustUploadState()
        }
    }

    override fun run() {
        super.run()
        // userId is added only when a sticky LoggedInState carrying a user is present on the bus.
        mTrace = FirebasePerformance.getInstance().newTrace("media_upload").apply {
            putAttribute("mediumId", upload.mediaUploadId)
            mEventBus.getStickyEvent(LoggedInState::class.java)?.user?.let { putAttribute("userId", it.id) }
            start()
        }
        executeUpload(upload)
    }

    private fun executeUpload(upload: Upload) {
        // A stop before this point ends the attempt without enqueueing or changing state, and the
        // trace is still stopped.
        if (mCancelled) {
            mTrace.stop()
            return
        }
        val file = File(upload.filepath)
        // The EXIF date is written before enqueueing, so the uploaded file includes it.
        populateTakenAtIfMissing(file, upload.taken_at)
        mUploadTask = uploadRepository.enqueueMediaUpload(
            upload.filepath,
            upload.mediaUploadId
        )
        // Skips a redundant save when the upload is already IN_PROGRESS.
        if (upload.uploadState != Upload.UploadState.IN_PROGRESS) {
            setUploadInProgress(upload)
        }
        Log.d(
            TAG,
            "executeUpload begins - uploadId=${upload.uploadId} uploadUri=${upload.uploadUri}"
        )
        // mUploadTask is nullable; if it is null, no listener is registered and no handler or
        // controller callback runs for this attempt.
        mUploadTask?.apply {
            addOnSuccessListener(
                service.mThreadPool
            ) { handleUploadSuccess(upload) }
                .addOnCanceledListener(service.mThreadPool) {
                    Log.d(
                        TAG,
                        "executeUpload - handleUploadCancelled() - uploadId=${upload.uploadId} uploadUri=${upload.uploadUri}"
                    )
                    handleUploadCancelled(upload)
                }
                .addOnFailureListener(service.mThreadPool) { exception ->
                    Log.d(
                        TAG,
                        "executeUpload - handleUploadFailed() - uploadId=${upload.uploadId} uploadUri=${upload.uploadUri}"
                    )
                    handleUploadFailed(upload, exception)
                }
                .addOnProgressListener(
                    service.mThreadPool
                ) { taskSnapshot ->
                    Log.d(
                        TAG,
                        "executeUpload - addOnProgressListener() - uploadId=${upload.uploadId} uploadUri=${upload.uploadUri}"
                    )
                    // Passes a fraction from 0 to 1; for example, 512000 of 1024000 bytes gives
                    // 0.5.
                    handleUploadProgress(
                        upload,
                        taskSnapshot.bytesTransferred.toFloat()
                                / taskSnapshot.totalByteCount
                    )
                }
        }
    }

    /**
     * Fraction last saved and reported, starting at 0.
     */
    private var lastProgressReport: Float = 0f
    /**
     * Minimum step between reports as a fraction, which is ten percent.
     */
    private val delta = 0.1

    private fun handleUploadProgress(upload: Upload, percentDone: Float) {
        // The report from before this update
        val lastProgressReport = this.lastProgressReport
        // With a last report of 0.3, an update at 0.35 is dropped because 0.05 is below 0.1, while
        // 0.45 is reported. A value of exactly 1 always passes, so completion is reported even
        // after a small step.
        if (percentDone - lastProgressReport < delta && percentDone != 1f) {
            return
        }
        this.lastProgressReport = percentDone
        // Truncates toward zero; for example, 0.456 becomes 45.
        upload.uploadedPercentage = (percentDone * 100).toInt()
        updateUpload(upload)
        Log.d(
            TAG, "Progress update " + (percentDone * 100) + " for jobId="
                    + upload.uploadId + " in albumId=" + upload.albumId + " file="
                    + upload.filepath + " threadId=" + Thread.currentThread().id
        )
        service.handleUploadProgress(upload, upload.uploadedPercentage)
    }


    /**
     * Unlike cancellation, the upload's state is not changed here; the controller receives the
     * exception.
     */
    private fun handleUploadFailed(upload: Upload, exception: Exception) {
        mTrace.stop()
        service.handleUploadFailure(upload, exception)
    }

    /**
     * Resets an IN_PROGRESS upload to READY_FOR_UPLOAD before the controller is told.
     */
    private fun handleUploadCancelled(upload: Upload) {
        mTrace.stop()
        adjustUploadState()
        service.handleUploadCancel(upload)
    }

    /**
     * Only the trace is closed here; this task does not change the upload's stored state on
     * success.
     */
    private fun handleUploadSuccess(upload: Upload) {
        mTrace.stop()
        service.handleUploadSuccess(upload)
    }
}

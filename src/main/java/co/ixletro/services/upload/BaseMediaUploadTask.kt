/*
 * Shared base for runnable upload tasks. Its constructor calls the subclass's injectTask before
 * any subclass initializer runs, and run does nothing, so subclasses supply the upload work. The
 * helpers move an Upload between IN_PROGRESS and READY_FOR_UPLOAD and save each change inside an
 * exclusive database transaction with a fresh updated_at. They can also stamp a missing EXIF date
 * onto a JPEG before it is sent.
 */
package co.ixletro.services.upload

import android.media.ExifInterface
import android.util.Log
import co.ixletro.database.DBExclusiveTransaction
import co.ixletro.di.CommonsComponent
import co.ixletro.model.Upload
import co.ixletro.utils.StringUtils
import java.io.File
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

abstract class BaseMediaUploadTask(
    val commonsComponent: CommonsComponent,
    val upload: Upload,
    val service: MediaUploaderController
) : Runnable {
    init {
        injectTask(commonsComponent)
    }

    abstract fun injectTask(component: co.ixletro.di.CommonsComponent)
    abstract fun stop()

    override fun run() {
        /* no-op */
    }

    /**
     * The name is matched by its lowercased ending only, so an uppercase extension such as JPG
     * qualifies, and an existing TAG_DATETIME is never overwritten.
     */
    protected fun populateTakenAtIfMissing(localFile: File, taken_at: ZonedDateTime) {
        // For JPEGs without an EXIF date, write the taken-at date; failures are only logged
        if (localFile.name.lowercase().endsWith("jpeg") || localFile.name.lowercase()
                .endsWith("jpg")
        ) {
            try {
                val exif =
                    ExifInterface(localFile.absolutePath)
                if (StringUtils.isEmpty(
                        exif.getAttribute(ExifInterface.TAG_DATETIME)
                    )
                ) {
                    val formatter =
                        DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss")
                    Log.d(TAG, "Updated exif's CreateDate to " + formatter.format(taken_at))
                    exif.setAttribute(
                        ExifInterface.TAG_DATETIME,
                        formatter.format(taken_at)
                    )
                    // The attributes are written back into the file in place, and any exception
                    // from doing so lands in the catch below.
                    exif.saveAttributes()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to add takenAt information in EXIF field: ", e)
            }
        }
    }

    /**
     * Only an IN_PROGRESS upload is moved back to READY_FOR_UPLOAD and saved; an upload in any
     * other state is left untouched and not written.
     */
    protected fun adjustUploadState() {
        if (upload.uploadState == Upload.UploadState.IN_PROGRESS) {
            upload.uploadState = Upload.UploadState.READY_FOR_UPLOAD
            updateUpload(upload)
        }
    }

    protected fun setUploadInProgress(upload: Upload) {
        upload.uploadState = Upload.UploadState.IN_PROGRESS
        updateUpload(upload)
    }

    /**
     * Stamps updated_at and saves inside an exclusive transaction. Any exception rolls the
     * transaction back and is swallowed, so callers get no signal that the save failed. The
     * release in finally runs on both paths.
     */
    protected fun updateUpload(upload: Upload) {
        val transaction = DBExclusiveTransaction(
            BaseMediaUploadTask.TAG, commonsComponent
        )
        try {
            transaction.beginTransaction()
            upload.updated_at = ZonedDateTime.now()
            upload.save()
            transaction.commit()
        } catch (th: Exception) {
            transaction.rollback()
        } finally {
            transaction.release()
        }
    }

    companion object {
        val TAG = "BaseMediaUploadTask"
    }
}

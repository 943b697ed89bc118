/*
 * Tracks how many download parts of one medium are still pending and records the medium's
 * downloaded state in the database. Construction loads or creates the medium's MediaDownload row
 * under an exclusive transaction. Each addPartDownload raises partsCount and each
 * onDownloadComplete lowers it; at zero the tracker hands itself to
 * mediaProcessor.notifyDownloadDone. markMediaAsSyncd then sets the row's flag and the downloaded
 * field to true.
 */
package co.ixletro.kiosk

import android.util.Log

import co.ixletro.database.DBExclusiveTransaction
import co.ixletro.database.managers.IMediaDownloadManager
import co.ixletro.di.CommonsComponent
import co.ixletro.model.MediaDownload

import com.downloader.Error
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener

class DownloadTracker(val mediaProcessor: MediaProcessor, val mediumId: String, val mediumGroupId: String,
                      val mediaDownloadManager: IMediaDownloadManager, val commonsComponent: CommonsComponent)
    : OnCancelListener, OnDownloadListener {

    var downloaded = false
    var partsCount = 0

    init {
        val transaction = DBExclusiveTransaction("DownloadTracker", commonsComponent)
        transaction.beginTransaction()
        try {
            var mediaDownload = mediaDownloadManager.getEntry(mediumId)
            if (mediaDownload == null) {
                mediaDownload = MediaDownload()
                mediaDownload.id = mediumId
                mediaDownload.downloaded = false
                mediaDownload.groupId = mediumGroupId
                mediaDownloadManager.createEntry(mediaDownload)
            } else {
                // An existing row supplies its stored flag; a new row starts false, like the field
                // default.
                downloaded = mediaDownload.downloaded
            }
            transaction.commit()
        } catch (e: java.lang.Exception) {
            transaction.rollback()
        } finally {
            transaction.release()
        }
    }

    override fun onCancel() {
    }

    override fun onError(error: Error?) {
        Log.d("$KIOSK_SYNC_TAG-DownloadTracker", "Failed download for media $mediumId")
    }

    override fun onDownloadComplete() {
        // With two parts added, the first completion leaves 1 and the second reaches 0 and
        // notifies.
        partsCount--
        if (partsCount == 0) {
            Log.d("$KIOSK_SYNC_TAG-DownloadTracker", "All downloads completed for media $mediumId")
            mediaProcessor.notifyDownloadDone(this)
        }
    }

    fun markMediaAsSyncd() {
        val transaction = DBExclusiveTransaction("DownloadTracker", commonsComponent)
        transaction.beginTransaction()
        try {
            // A missing row throws here, which lands in the catch and rolls back.
            val mediaDownload = mediaDownloadManager.getEntry(mediumId)!!
            mediaDownload.downloaded = true
            mediaDownloadManager.updateEntry(mediaDownload)

            transaction.commit()
            Log.d(KIOSK_SYNC_TAG, "Marked media ${mediaDownload.id} as synced in DB")
            // Set only after the commit, so a failed write leaves the field unchanged.
            downloaded = true
        } catch (ex: Exception) {
            Log.d(KIOSK_SYNC_TAG, "Failed to mark media in DB as marked - $mediumId")
            transaction.rollback()
        } finally {
            transaction.release()
        }
    }

    fun addPartDownload(downloadId: Int) {
        partsCount++
    }

}

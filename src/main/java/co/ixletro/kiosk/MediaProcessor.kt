/*
 * Downloads kiosk media on a background looper and reports progress through EventBus. Callers post
 * messages; the handler reads pending downloads from mediaDownloadManager, fetches each media from
 * the repository, and starts PRDownloader jobs for its thumbnail and its original file or DASH
 * parts. total and completed are changed only on the processor thread, and download callbacks post
 * back to it. A sync counts as finished once every scheduled part has completed or failed and
 * signalEndOfStream has been handled.
 */
package co.ixletro.kiosk

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import co.ixletro.database.managers.IMediaDownloadManager
import co.ixletro.di.CommonsComponent
import co.ixletro.model.Media
import co.ixletro.model.MediaDownload
import co.ixletro.model.mappers.v3.firestore.MediaMapper
import co.ixletro.repository.Repository
import co.ixletro.utils.ResizedImageUrlBuilder
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Runs sync work on its own looper, and callers only post messages. The handler is made in init,
 * once the looper is ready; a message sent after SHUTDOWN is dropped because handler is null.
 */
class MediaProcessor(val commonsComponent: CommonsComponent) : HandlerThread("MediaProcessor") {


    val EOS = 2
    val SHUTDOWN = 3
    val NOTIFY_DATA_CHANGED = 1
    val NOTIFY_DOWNLOAD_DONE = 4
    /**
     * total counts scheduled file parts and completed counts parts that finished or failed.
     */
    var total = 0
    var completed = 0
    var stopped = false
    var handler: Handler? = null
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var repository: Repository
    @Inject
    lateinit var mediaDownloadManager: IMediaDownloadManager

    var shouldNotifySyncLifecycle: Boolean = true
    /**
     * Keyed by download id and cleared on shutdown, so each id is scheduled only once per
     * processor.
     */
    val runningDownloads = HashMap<String,MediaDownload>()
    val contentFolder: File

    /**
     * start() must come first because the looper read in createHandler exists only once the thread
     * runs. inject must come before the context is used, since reading a lateinit field earlier
     * throws.
     */
    init {
        start()
        commonsComponent.inject(this)
        PRDownloader.initialize(context.applicationContext)
        // This is the same folder KioskCache.initialize builds, so the paths KioskCache returns
        // point at the files saved here.
        val kioskCacheFolderName = context.filesDir.absolutePath + File.separator + "kiosk"
        val localDirectory = File(kioskCacheFolderName)
        if(!localDirectory.exists()){
            localDirectory.mkdirs()
        }
        contentFolder = localDirectory
        createHandler()
    }

    private fun createHandler() {
        handler =  Handler(looper) { msg ->
            if(msg.what == NOTIFY_DATA_CHANGED){ // new data available
                if(stopped) return@Handler true // we might still receive a msg after stopping
                processPendingSyncs()
            }else if(msg.what == EOS){ // end of stream signal send via Handler see signalEndOfStream()
                streamEnded = true
                updateProgress()
            }else if(msg.what == NOTIFY_DOWNLOAD_DONE){ // the download for a media is done, we update the db
                markDownloadAsSyncd(msg.obj as DownloadTracker)
            }else if(msg.what == SHUTDOWN){ // stop processing and drop the running downloads
                stopped = true
                updateProgress()
                // After this, notify calls and the handler?.post calls in download callbacks do
                // nothing.
                handler = null
                runningDownloads.clear()
                eventBus.postSticky(ContentSyncLifecycleEvent(false))
                // The thread ends once the messages already queued are handled.
                quitSafely()
            }
            true
        }
    }

    private fun markDownloadAsSyncd(tracker: DownloadTracker) {
        tracker.markMediaAsSyncd()
    }

    fun signalEndOfStream() {
        handler?.obtainMessage(EOS, null)?.sendToTarget()
        Log.d(KIOSK_SYNC_TAG+"-MediaProcessor", "------- Media End Of Stream ----------")
    }

    private var streamEnded: Boolean = false

    fun shutdown() {
        handler?.obtainMessage(SHUTDOWN, null)?.sendToTarget()
        PRDownloader.cancelAll()
        Log.d(KIOSK_SYNC_TAG+"-MediaProcessor", "------- Stopping Media Processing ----------")
    }

    /**
     * The list is not passed on; the handler rereads the pending syncs from mediaDownloadManager.
     */
    fun notifyNewDownloads(newDownloads: List<MediaDownload>) {
        handler?.obtainMessage(NOTIFY_DATA_CHANGED, null)?.sendToTarget()
    }

    fun notifyDownloadDone(downloadTracker: DownloadTracker){
        handler?.obtainMessage(NOTIFY_DOWNLOAD_DONE, downloadTracker)?.sendToTarget()
    }

    private fun processPendingSyncs() {
        val downloads = mediaDownloadManager.getPendingSyncs()

        // Posts the started event only the first time pending work is found, because the flag is
        // never set back to true.
        if(downloads.isNotEmpty() && shouldNotifySyncLifecycle){
            eventBus.postSticky(ContentSyncLifecycleEvent(true))
            shouldNotifySyncLifecycle = false // only notify once
        }

        for(download in downloads){
            // Each download id is scheduled once, and repeated notifications skip ids already in
            // runningDownloads. Media missing from the repository, or whose lookup failed, is not
            // recorded, so the next notification retries it.
            if (!runningDownloads.containsKey(download.id)){
                val mediaFirestore = try {
                    // Blocks the processor thread until the lookup ends; a failed task becomes
                    // null and is retried on a later notification.
                    Tasks.await(repository.getMediaById(download.groupId,download.id))
                } catch (e: ExecutionException) {
                    null
                }
                if(mediaFirestore != null){
                    runningDownloads[download.id] = download
                    syncMedia(MediaMapper.INSTANCE.map(mediaFirestore,""))
                }
            }
        }
    }

    private fun syncMedia(item: Media) {

        Log.d(KIOSK_SYNC_TAG+"-MediaProcessor", "Scheduled download for media ${item.id} from album ${item.albumId}")

        val downloadUri = Uri.parse(item.downloadUri)
        val filename = downloadUri.lastPathSegment.toString()

        // A media whose tracker reports it as already downloaded is skipped, but its id stays in
        // runningDownloads.
        val downloadTracker = DownloadTracker(this, item.id, item.groupId,mediaDownloadManager,commonsComponent)

        if (downloadTracker.downloaded) {
            return
        }
        // The thumbnail is scheduled for every media and counted in total: an image adds 2
        // (thumbnail and original), and a DASH video adds 4 (thumbnail, playlist, video and
        // audio).
        var fileUrl = ResizedImageUrlBuilder.getBestFitThumbnailUri(item)
        // Schedule download for thumbnail image
        downloadOriginalFile(fileUrl, contentFolder.absolutePath + File.separator, item.id + "_thumb.jpg", downloadTracker)

        if (!item.isVideo) {
            // Schedule download for original image
            downloadOriginalFile(item.downloadUri, contentFolder.absolutePath + File.separator, filename, downloadTracker)
            total += 2
        } else {
            val video = item.bestVideoStream
            if (video.contentType == "application/dash+xml") {
                val remotePath = item.bestVideoStream.videoUri
                // DASH parts are saved in a folder named after the media id, where KioskCache
                // looks for playlist.mpd. Part URLs are built by replacing "playlist.mpd" in the
                // playlist URL, so for id "m1", ".../playlist.mpd" becomes ".../m1_1080p.webm",
                // saved as "1080p.webm".
                downloadOriginalFile(remotePath, contentFolder.absolutePath + File.separator + item.id + File.separator, "playlist.mpd", downloadTracker)

                // if were a  dash+xml content type then we know to expect the additional files for dash
                val remotePath1080 = item.bestVideoStream.videoUri
                downloadOriginalFile(remotePath1080.replace("playlist.mpd", item.id + "_1080p.webm"), contentFolder.absolutePath + File.separator + item.id + File.separator, "1080p.webm", downloadTracker)
                val remotePath128 = item.bestVideoStream.videoUri
                downloadOriginalFile(remotePath128.replace("playlist.mpd", item.id + "_audio_128k.webm"), contentFolder.absolutePath + File.separator + item.id + File.separator, "audio_128k.webm", downloadTracker)

                total += 4


            } else {
                // Schedule download for the original file
                downloadOriginalFile(item.downloadUri, contentFolder.absolutePath + File.separator, filename, downloadTracker)
                total += 2
            }
        }

        updateProgress()
    }

    /**
     * Starts one PRDownloader job and records its id on the tracker, so the tracker knows about
     * every part of the media.
     */
    private fun downloadOriginalFile(downloadUri: String, localPath: String, filename: String,
                                     downloadTracker: DownloadTracker
    ) {
        val downloadId = PRDownloader.download(downloadUri, localPath, filename)
                .build()
                .setOnStartOrResumeListener {
                }
                .setOnPauseListener {
                }
                .setOnCancelListener {
                    // A cancelled part does not add to completed.
                    downloadTracker.onCancel()
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        downloadTracker.onDownloadComplete()
                        // Counted on the processor thread, where total grows.
                        handler?.post { completed++; updateProgress() }
                    }

                    override fun onError(error: com.downloader.Error) {
                        Log.e(KIOSK_SYNC_TAG, "Failed download for file " + filename + " -  " + error)
                        downloadTracker.onError(error)
                        // Errors count as completed, so progress can still reach total when a part
                        // fails.
                        handler?.post { completed++; updateProgress() }
                    }
                })
        downloadTracker.addPartDownload(downloadId)
    }

    private fun updateProgress() {
        // Finished needs both matching counts and end of stream. For example, with total 6 and
        // completed 6 but no EOS yet, the event reports not finished, because more media may still
        // arrive.
        val progressEvent = ContentSyncProgressEvent(total, completed, total == completed && streamEnded)
        eventBus.postSticky(progressEvent)
        // Shutdown also posts the ended lifecycle event, even while parts are still outstanding.
        if((total == completed && streamEnded) || stopped) {
            eventBus.postSticky(ContentSyncLifecycleEvent(false))
            eventBus.postSticky(Unit)
        }

    }

}

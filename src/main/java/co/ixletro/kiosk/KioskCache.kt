package co.ixletro.kiosk

import android.content.Context
import android.net.Uri
import co.ixletro.model.Media
import java.io.File

class KioskCache {

    /**
     * Must match where MediaProcessor saves thumbnails: "<id>_thumb.jpg" directly inside the kiosk
     * folder.
     */
    fun getThumbnailImagePath(mediaId: String): String {
        return "file://${contentFolder.absolutePath}${File.separator}${mediaId}_thumb.jpg"
    }

    /**
     * Mirrors the layout MediaProcessor downloads into. A DASH playlist path is returned only once
     * that file exists; otherwise the flat file named after the URI's last segment is returned.
     */
    fun getCachedDownloadPath(media: Media): String {
        val downloadUri = Uri.parse(media.downloadUri)
        // A URI with no path segment gives the file name "null".
        val filename = downloadUri.lastPathSegment.toString()
        var localPath: String
        if (!media.isVideo) {
            // if not a video we just use the downloaded file
            localPath = "file://${contentFolder.absolutePath}${File.separator}${filename}"
        } else {
            // a dash video is stored as a playlist in a folder named after the media id
            if (media.videos != null && media.videos.isNotEmpty()) {
                val import = "${contentFolder.absolutePath}${File.separator}${media.id}${File.separator}playlist.mpd"
                if (File(import).exists()) {
                    localPath = "file://${import}"
                } else {
                    localPath = "file://${contentFolder.absolutePath}${File.separator}${filename}" // fall back to the file named after the download uri
                }
            } else {
                localPath = "file://${contentFolder.absolutePath}${File.separator}${filename}" // fall back to the file named after the download uri
            }
        }
        return localPath
    }



    companion object {

        /**
         * initialize runs before the first instance is built because contentFolder is lateinit and
         * throws if read while unset.
         */
        fun getInstance(context: Context): KioskCache {
            if(theInstance == null){
                if(!KioskCache.initialized){
                    KioskCache.initialize(context)
                }
                theInstance = KioskCache()
            }
            return theInstance!!
        }

        lateinit var contentFolder: File
        var theInstance: KioskCache? = null
        var initialized: Boolean = false
        fun initialize(context: Context) {
            val kioskCacheFolderName = context.filesDir.absolutePath + File.separator + "kiosk"
            val localDirectory = File(kioskCacheFolderName)
            if (!localDirectory.exists()) {
                localDirectory.mkdirs()
            }
            KioskCache.contentFolder = localDirectory
        }

    }
}

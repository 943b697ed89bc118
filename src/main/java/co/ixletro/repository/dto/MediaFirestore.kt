/*
 * Holds one media item's Firestore document fields, with timestamps written through
 * FirebaseTimestampSerializer for kotlinx.serialization. A secondary constructor fills only the
 * capture metadata. getDominantColor turns the stored mean color into an Android color int. The
 * companion compare orders items by capture time.
 */
package co.ixletro.repository.dto

import android.graphics.Color
import com.google.firebase.Timestamp
import com.google.firebase.firestore.IgnoreExtraProperties
import kotlinx.serialization.Serializable

/**
 * Firestore skips document fields that have no matching property here when it maps them to this
 * class.
 */
@IgnoreExtraProperties
@Serializable
class MediaFirestore(
    @Serializable(with = FirebaseTimestampSerializer::class)
    var createdAt: Timestamp? = null,
    @Serializable(with = FirebaseTimestampSerializer::class)
    var updatedAt: Timestamp? = null,
    @Serializable(with = FirebaseTimestampSerializer::class)
    var takenAt: Timestamp? = null,
    var width: Int? = null,
    var height: Int? = null,
    var duration: Long? = null,
    var status: ProcessingStatus? = null,
    var mimeType: String? = null,
    var createdBy: String? = null,
    var albums: List<String>? = null,
    var groupId: String? = null,
    var uploadSessionId: String? = null,
    var likes: List<String>? = null,
    var thumbFileUrl: String? = null,
    var fileUrl: String? = null,
    var remoteUri: String? = null,
    var remoteSource: String? = null,
    var remoteToken: String? = null,
    var commentsCount: Int = 0,
    var recentComments: List<CommentFirestore>? = null,
    var mpd: String? = null, // MPEG-DASH (.mpd)
    var meanColor: MeanColor? = null,
) : Model() {
    /**
     * Creates a media entry from its capture metadata.
     * albums defaults to an empty list and groupId to an empty string.
     */
    constructor(
        takenAt: Timestamp,
        width: Int,
        height: Int,
        duration: Long,
        contentType: String,
        albums: List<String> = ArrayList<String>(),
        groupId: String? = "",
        uploadSessionId: String? = null) : this(
        takenAt = takenAt,
        width = width,
        height = height,
        duration = duration,
        mimeType = contentType,
        albums = albums,
        groupId = groupId,
        uploadSessionId = uploadSessionId
    )

    /**
     * Builds an opaque color, because Color.rgb fixes alpha at 255. Without meanColor it falls
     * back to opaque white.
     */
    fun getDominantColor(): Int {
        return if (meanColor != null) {
            // The !! operators are needed because meanColor is a mutable var, so Kotlin cannot
            // smart-cast it after the null check.
            Color.rgb(meanColor!!.red, meanColor!!.green, meanColor!!.blue)
        } else {
            Color.argb(255, 255, 255, 255)
        }
    }

    companion object {
        /**
         * Compares two [MediaFirestore] objects based on their taken date.
         * Media with a taken date sorts before media without one.
         */
        @JvmStatic
        fun compare(o1: MediaFirestore, o2: MediaFirestore): Int {
            // Null takenAt values are settled first so the !! calls below run only when both dates
            // exist. For example, (dated, undated) gives -1.
            if (o1.takenAt != null && o2.takenAt == null) return -1
            if (o1.takenAt == null && o2.takenAt != null) return 1
            // Two undated items count as equal.
            if (o1.takenAt == null && o2.takenAt == null) return 0

            // Compare dates in ascending order
            return o1.takenAt!!.compareTo(o2.takenAt!!)
        }
    }
}

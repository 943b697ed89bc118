/*
 * Holds a user record in which every field is optional. The three Firebase Timestamp fields go
 * through FirebaseTimestampSerializer so that kotlinx serialization can encode them, and the
 * groups map links each key to a UserRole.
 */
package co.ixletro.repository.dto

import com.google.firebase.Timestamp
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor.
 */
@Serializable
class UserFirestore (
    @Serializable(with = FirebaseTimestampSerializer::class)
    var createdAt: Timestamp?=null,
    @Serializable(with = FirebaseTimestampSerializer::class)
    var updatedAt: Timestamp?=null,
    var name: String? = null,
    var primaryEmail: String? = null,
    var avatar: String? = null,
    @Serializable(with = FirebaseTimestampSerializer::class)
    var birthday: Timestamp? = null,
    var phone: String? = null,
    var photoUrl: String? = null,
    var hasPassword: Boolean = true,
    var emails: List<String> = emptyList(),
    var groups: HashMap<String, UserRole> = HashMap(),
    @JvmField
    var isAnonymous: Boolean = false,
    var notificationAlbumShared: List<String>? = null,
    var notificationMedia: List<String>? = null,
    var notificationSubscribers: List<String>? = null,
    var notificationVoiceNotes: List<String>? = null,
    var dailyDigest: Boolean = false,
    val props: List<String> = emptyList()
): Model() {
    companion object {}
}

/**
 * Falls back to an empty string when name is null, so callers never get null.
 */
fun UserFirestore.getDisplayableName(): String {
    return name ?: ""
}

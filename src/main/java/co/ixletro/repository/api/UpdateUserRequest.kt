/*
 * Builds the JSON parameters for an update-user request sent as Method.UPDATE_USER. Only userId is
 * required, and each other field is added to the params object only when it is non-null.
 */
package co.ixletro.repository.api

import com.google.firebase.Timestamp
import org.json.JSONArray
import org.json.JSONObject

data class UpdateUserRequest(
    val userId: String,
    val displayName: String?,
    val primaryEmail: String?,
    val emails: List<String>?,
    val photoUrl: String?,
    val birthday: Timestamp?,
    val phone: String?,
    val notificationAlbumShared: List<String>? = null,
    val notificationMedia: List<String>? = null,
    val notificationSubscribers: List<String>? = null,
    val notificationVoiceNotes: List<String>? = null,
    val dailyDigest: Boolean? = null,
) : Request(method = Method.UPDATE_USER) {
    /**
     * The id key is always written. Each nullable field is guarded by let, so an absent value
     * produces no key at all rather than a JSON null. Note that displayName is sent under the key
     * "name".
     */
    override fun getParams() = JSONObject().apply {
        put("id", userId)
        primaryEmail?.let { put("primaryEmail", primaryEmail) }
        displayName?.let { put("name", displayName) }
        photoUrl?.let { put("photoUrl", photoUrl) }
        emails?.let { put("emails", JSONArray(emails)) }
        phone?.let { put("phone", phone) }
        notificationAlbumShared?.let { put("notificationAlbumShared", JSONArray(it)) }
        notificationMedia?.let { put("notificationMedia", JSONArray(it)) }
        notificationSubscribers?.let { put("notificationSubscribers", JSONArray(it)) }
        notificationVoiceNotes?.let { put("notificationVoiceNotes", JSONArray(it)) }
        dailyDigest?.let { put("dailyDigest", it) }
        // Birthday becomes a nested object, so Timestamp(86400, 500) gives
        // {"_seconds":86400,"_nanoseconds":500}.
        birthday?.let {
            put(
                "birthday", JSONObject()
                    .put("_seconds", it.seconds)
                    .put("_nanoseconds", it.nanoseconds)
            )
        }
    }
}

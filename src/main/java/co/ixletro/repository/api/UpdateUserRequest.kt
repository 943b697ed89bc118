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
) : Request(method = Method.UPDATE_USER) {
    /**
     * Null fields are left out of the params rather than sent as JSON null; displayName goes out
     * under the key "name".
     */
    override fun getParams() = JSONObject().apply {
        put("id", userId)
        primaryEmail?.let { put("primaryEmail", primaryEmail) }
        displayName?.let { put("name", displayName) }
        photoUrl?.let { put("photoUrl", photoUrl) }
        emails?.let { put("emails", JSONArray(emails)) }
        phone?.let { put("phone", phone) }
        // Birthday is sent as a nested object of its seconds and nanoseconds, not as a single
        // number.
        birthday?.let {
            put(
                "birthday", JSONObject()
                    .put("_seconds", it.seconds)
                    .put("_nanoseconds", it.nanoseconds)
            )
        }
    }
}

/*
 * Holds a group's serializable fields, with timestamps converted by FirebaseTimestampSerializer,
 * and checks ownership.
 */
package co.ixletro.repository.dto

import com.google.firebase.Timestamp
import kotlinx.serialization.Serializable

@Serializable
class GroupFirestore(
    @Serializable(with = FirebaseTimestampSerializer::class)
    val createdAt: Timestamp? = null,

    @Serializable(with = FirebaseTimestampSerializer::class)
    var updatedAt: Timestamp? = null,
    var createdBy: String? = null,
    var name: String="",
    var slug: String = "",
    var description: String? = null,
    var users: List<String> = emptyList(),
) : Model() {
    fun isOwnedBy(loggedInUserId: String?): Boolean {
        // False when createdBy is null; a null loggedInUserId never matches a set creator.
        return createdBy?.equals(loggedInUserId) ?: false
    }
}

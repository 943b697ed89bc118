/*
 * Models a comment record as nullable properties that all default to null.
 */
package co.ixletro.repository.dto

import com.google.firebase.Timestamp
import kotlinx.serialization.Serializable

/**
 * The Timestamp properties name FirebaseTimestampSerializer because kotlinx serialization has no
 * built-in serializer for the Firebase Timestamp type.
 */
@Serializable
class CommentFirestore (
    @Serializable(with = FirebaseTimestampSerializer::class)
    var createdAt: Timestamp? = null,
    @Serializable(with = FirebaseTimestampSerializer::class)
    var updatedAt: Timestamp? = null,
    var createdBy: String? = null,
    var type: Type? = null,
    var status: Status? = null,
    var content: String? = null,
    var mediumId: String? = null,
    var duration: Int? = null,
) : Model()

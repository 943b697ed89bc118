/*
 * Describes an album for kotlinx.serialization, sending both Firebase Timestamp fields through
 * FirebaseTimestampSerializer.
 */
package co.ixletro.repository.dto

import com.google.firebase.Timestamp
import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so it builds with no arguments; only the timestamps are read-only.
 */
@Serializable
class AlbumFirestore(
    @Serializable(with = FirebaseTimestampSerializer::class) val createdAt: Timestamp? = null,
    @Serializable(with = FirebaseTimestampSerializer::class) val updatedAt: Timestamp? = null,
    var createdBy: String = "",
    var name: String = "",
    var description: String? = null,
    var groupId: String = "",
    var cover: MediaFirestore? = null,
    var slug: String? = null,
) : Model()

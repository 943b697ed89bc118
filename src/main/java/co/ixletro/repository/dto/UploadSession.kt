/*
 * Serializable upload session: an identifier kept under the serial name "id" and its media
 * references, both defaulting to empty.
 */
package co.ixletro.repository.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UploadSession(
    @SerialName("id")
    var uploadSessionId: String = "",
    var media: List<MediaRef> = listOf()
)

/*
 * Builds the params for updating a media comment; a null content leaves the content key out
 * entirely.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class UpdateCommentRequest(
    val groupId: String,
    val mediaId: String,
    val content: String?,
) : Request(method = Method.UPDATE_COMMENT) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            // The media id is sent under the key mediumId.
            put("mediumId", mediaId)
            put("groupId", groupId)

            if (content != null) {
                put("content", content)
            }
        }
    }
}

/*
 * Describes a comment deletion, sending the group, medium and comment ids as JSON parameters.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class DeleteCommentRequest(val groupId: String, val mediaId: String, val commentId: String) :
    Request(method = Method.DELETE_COMMENT) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            // Sent under the key mediumId.
            put("mediumId", mediaId)
            put("groupId", groupId)
            put("id", commentId)
        }
    }
}

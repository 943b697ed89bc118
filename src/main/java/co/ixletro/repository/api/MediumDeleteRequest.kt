/*
 * Describes deleting one medium in a group; the medium id goes under the generic key id.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class MediumDeleteRequest(val groupId: String, val mediaId: String) :
    Request(method = Method.DELETE_MEDIA) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            put("groupId", groupId)
            put("id", mediaId)
        }
    }
}

/*
 * Sets or clears the like on a medium through the general updateMedia method, not a dedicated one.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class MediumLikedRequest(val groupId: String, val mediaId: String, val liked: Boolean) :
    Request(method = Method.UPDATE_MEDIA) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            put("groupId", groupId)
            put("id", mediaId)
            put("like", liked)
        }
    }
}

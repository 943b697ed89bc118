/*
 * Describes a group deletion; getParams sends only the group id under the key id.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class DeleteGroupRequest(val groupId: String) :
    Request(method = Method.DELETE_GROUP) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            put("id", groupId)
        }
    }
}

/*
 * Describes a user deletion; getParams sends only the user id under the key id.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class DeleteUserRequest(val userId: String) :
    Request(method = Method.DELETE_USER) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            put("id", userId)
        }
    }
}

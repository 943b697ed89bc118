/*
 * Builds update-group params by copying name, description and id from the given GroupFirestore,
 * with no null checks of its own.
 */
package co.ixletro.repository.api

import co.ixletro.repository.dto.GroupFirestore
import org.json.JSONObject

data class UpdateGroupRequest(
    val group: GroupFirestore,
) : Request(method = Method.UPDATE_GROUP) {
    override fun getParams(): JSONObject {
        return JSONObject()
            .apply {
                put("name", group.name)
                put("description", group.description)
                put("id", group.id)
            }
    }
}

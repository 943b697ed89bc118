/*
 * Builds the parameters for creating a group under CREATE_GROUP: the name always, the description
 * only when it is not null.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class CreateGroupRequest(
    val groupName: String,
    val groupDescription: String?
) : Request(method = Method.CREATE_GROUP) {
    override fun getParams(): JSONObject {
        val paramsJson = JSONObject()
        paramsJson.put( "name", groupName )

        @Suppress("RedundantIf")
        if ( groupDescription != null )
        {
            paramsJson.put( "description", groupDescription )
        }

        return paramsJson
    }
}

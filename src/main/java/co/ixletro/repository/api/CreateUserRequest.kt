/*
 * Builds the parameters for creating a user under CREATE_USER from an email and a display name,
 * which is keyed name.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class CreateUserRequest(
    val primaryEmail: String,
    val displayName: String,
    val password: String?,
    val photoUrl: String?
) : Request(method = Method.CREATE_USER) {
    override fun getParams(): JSONObject {
        val paramsJson = JSONObject()
        paramsJson.put( "primaryEmail", primaryEmail )
        paramsJson.put( "name", displayName )

        @Suppress("RedundantIf")
        if ( password != null )
        {
            paramsJson.put( "password", password )
        }

        @Suppress("RedundantIf")
        if ( photoUrl != null )
        {
            paramsJson.put( "photoUrl", photoUrl )
        }

        return paramsJson
    }
}

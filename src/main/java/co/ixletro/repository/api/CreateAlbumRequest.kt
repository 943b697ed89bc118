/*
 * Builds the parameters for creating an album in a group under CREATE_ALBUM, always with the name,
 * the group id and an empty props array.
 */
package co.ixletro.repository.api

import org.json.JSONArray
import org.json.JSONObject

data class CreateAlbumRequest(
    val groupId: String,
    val albumName: String,
    val albumDescription: String?
) : Request(method = Method.CREATE_ALBUM) {
    override fun getParams(): JSONObject {
        val paramsJson = JSONObject()
        paramsJson.put( "name", albumName )
        paramsJson.put( "groupId", groupId )
        paramsJson.put( "props", JSONArray() )

        @Suppress("RedundantIf")
        if ( albumDescription != null )
        {
            paramsJson.put( "description", albumDescription )
        }

        return paramsJson
    }
}

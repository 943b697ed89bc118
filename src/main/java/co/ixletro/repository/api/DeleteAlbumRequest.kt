/*
 * Builds the parameters for deleting an album under DELETE_ALBUM, sending the album id as id
 * together with its group id.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class DeleteAlbumRequest(
    val groupId: String,
    val albumId: String
) : Request(method = Method.DELETE_ALBUM) {
    override fun getParams(): JSONObject {
        val paramsJson = JSONObject()
        paramsJson.put( "id", albumId )
        paramsJson.put( "groupId", groupId )

        return paramsJson
    }
}

/*
 * Builds the params for updating an album; the group and album ids are always sent, while name,
 * description and cover are sent only when non-null.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class UpdateAlbumRequest(
    val groupId: String,
    val albumId: String,
    val albumName: String? = null,
    val albumDescription: String? = null,
    val cover: String? = null,
) : Request(method = Method.UPDATE_ALBUM) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            put("groupId", groupId)
            // The album id goes under the key id, not albumId.
            put("id", albumId)
            if (albumDescription != null) {
                put("description", albumDescription)
            }

            if (albumName != null) {
                put("name", albumName)
            }

            if (cover != null) {
                put("cover", cover)
            }
        }
    }
}

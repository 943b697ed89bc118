/*
 * Builds the params for updating an upload session; the session id is always sent, while the media
 * array and media count are sent only when non-null.
 */
package co.ixletro.repository.api

import org.json.JSONArray
import org.json.JSONObject

data class UpdateUploadSessionRequest(
    val sessionId: String,
    val mediaList: List<RemoteMedia>?,
    val mediaCount: Int?,
) : Request(method = Method.UPDATE_UPLOAD_SESSION) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            put("id", sessionId)
            if (mediaList != null) {
                // Each RemoteMedia becomes one object in the array, in list order; an empty list
                // still sends an empty array.
                val list = JSONArray()
                mediaList.forEach {
                    val json =
                        JSONObject().apply {
                            put("remoteUri", it.remoteUri)
                            put("remoteSource", it.remoteSource)
                            // A null token is passed to put, which in org.json removes the key
                            // rather than writing JSON null.
                            put("remoteToken", it.remoteToken)
                        }
                    list.put(json)
                }

                put("media", list)
            }

            if (mediaCount != null) {
                put("mediaCount", mediaCount)
            }
        }
    }
}

/*
 * Builds the parameters for opening an upload session of a given type in a group, optionally tied
 * to an album. Callers either list the remote media or give only a count. The object carries media
 * in the first case and mediaCount in the second, never both.
 */
package co.ixletro.repository.api

import org.json.JSONArray
import org.json.JSONObject

data class CreateUploadSessionRequest(
    val sessionType: String,
    val groupId: String,
    val albumId: String? = null,
    val mediaCount: Int = -1,
    val media: List<RemoteMedia>? = null
) : Request(method = Method.CREATE_UPLOAD_SESSION) {
    override fun getParams(): JSONObject {
        val paramsJson = JSONObject()
        paramsJson.put( "sessionType", sessionType )
        paramsJson.put( "groupId", groupId )
        paramsJson.put( "props", JSONArray() )

        @Suppress("RedundantIf")
        if ( albumId != null )
        {
            paramsJson.put( "albumId", albumId )
        }

        // Put media, after checking it against mediaCount
        media?.also {
            // A negative mediaCount, as with the default -1, skips the check; with 3 media items,
            // mediaCount 3 or -1 passes and 2 throws.
            if ( mediaCount >= 0 && mediaCount != media.size ) throw Exception("CreateUploadSessionRequest: media and mediaCount specified but they do not matchss")

            val mediaArray = JSONArray()
            for ( m in it )
            {
                mediaArray.put( JSONObject().also { i ->
                    i.put( "remoteUri", m.remoteUri )
                    i.put( "remoteSource", m.remoteSource )
                    i.put( "remoteToken", m.remoteToken )
                } )
            }

            paramsJson.put( "media", mediaArray )
        }

        // Put mediaCount
        if ( this.media == null ) paramsJson.put( "mediaCount", mediaCount )

        return paramsJson
    }
}

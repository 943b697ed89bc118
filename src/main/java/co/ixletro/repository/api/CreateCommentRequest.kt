/*
 * Builds the parameters for a comment on one media item in a group, sent under CREATE_COMMENT.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class CreateCommentRequest(
    val groupId: String,
    val mediaId: String,
    val content: String?,
    val duration: Long?
) : Request(method = Method.CREATE_COMMENT) {
    override fun getParams(): JSONObject {
        val paramsJson = JSONObject()
        paramsJson.put( "mediumId", mediaId )
        paramsJson.put( "groupId", groupId )
        // A null content or duration is left out of the object, so either one, both or neither may
        // be sent.
        if ( content != null ) paramsJson.put( "content", content )
        if ( duration != null ) paramsJson.put( "duration", duration )

        return paramsJson
    }
}

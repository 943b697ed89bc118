/*
 * Wraps an upload session id as the single id parameter of a GET_UPLOAD_SESSION request.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class UploadSessionStatusRequest(
    val sessionId: String,
) : Request(method = Method.GET_UPLOAD_SESSION) {
    override fun getParams() = JSONObject().apply {
        put("id", sessionId)
    }
}

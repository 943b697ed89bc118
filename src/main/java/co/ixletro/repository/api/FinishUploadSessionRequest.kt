/*
 * Ends an upload session by sending its id with the method name deleteUploadSession.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class FinishUploadSessionRequest(val sessionId: String) :
    Request(method = Method.FINISH_UPLOAD_SESSION) {
    override fun getParams(): JSONObject {
        return JSONObject().apply {
            put("id", sessionId)
        }
    }
}

/*
 * Base for JSON-RPC style requests: asJsonObject wraps each subclass's params under the jsonrpc,
 * method and params keys.
 */
package co.ixletro.repository.api

import org.json.JSONObject

abstract class Request(
    val version: String = "2.0",
    val method: String,
) {
    fun asJsonObject(): JSONObject =
        JSONObject()
            .apply {
                put("jsonrpc", version)
                put("method", method)
                put("params", getParams())
            }

    /**
     * Called on every asJsonObject call, so the params are rebuilt each time.
     */
    protected abstract fun getParams(): JSONObject
}

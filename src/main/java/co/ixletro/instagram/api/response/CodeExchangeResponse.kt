/*
 * Adds the token and the user id to the inherited error fields, so one parse covers both success
 * and failure.
 */
package co.ixletro.instagram.api.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The short-lived token and its user, answer of the code exchange.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CodeExchangeResponse : ErrorResponse() {
    var access_token: String? = null
    var user_id: Long? = null
}

/*
 * Holds a long-lived token's text, type and lifetime; no error fields are declared here, so
 * Jackson drops them.
 */
package co.ixletro.instagram.api.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A long-lived token, valid expires_in seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TokenExchangeResponse {
    var access_token: String? = null
    var token_type: String? = null
    var expires_in: Long = 0
}

/*
 * Maps Instagram's error fields onto nullable properties; because the class is open, result
 * classes can inherit them.
 */
package co.ixletro.instagram.api.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error fields Instagram sends in place of a result; all null on success.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class ErrorResponse {
    @JsonProperty("error_type")
    var errorType: String? = null
    /**
     * The JSON key is plain code, and it is read into errorCode.
     */
    @JsonProperty("code")
    var errorCode: Int? = null
    @JsonProperty("error_message")
    var errorMessage: String? = null
}

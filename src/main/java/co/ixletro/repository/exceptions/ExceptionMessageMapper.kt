/*
 * Returns the message of an exception's FirebaseFunctionsException cause, which may itself be
 * null, or "Unknown" for any other exception.
 */
package co.ixletro.repository.exceptions

import com.google.firebase.functions.FirebaseFunctionsException

class ExceptionMessageMapper {

    companion object {
        fun getMessageFromException(e: Exception): String? {
            return if (e.cause != null && e.cause is FirebaseFunctionsException) {
                (e.cause as FirebaseFunctionsException).message
            } else
                "Unknown"
        }
    }
}

/*
 * An Instagram API error carried as a throwable, with an optional message.
 */
package co.ixletro.instagram.api.model

class InstagramError(
    val errorType: String,
    val errorCode: Int,
    val errorMessage: String? = null
): Throwable()

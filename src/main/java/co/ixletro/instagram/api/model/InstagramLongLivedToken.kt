/*
 * Holds a long-lived access token, its type and expiry.
 */
package co.ixletro.instagram.api.model

data class InstagramLongLivedToken (
    val accessToken: String,
    val tokenType: String,
    val expires: Long
)

/*
 * Holds a short-lived access token together with its user id.
 */
package co.ixletro.instagram.api.model

data class InstagramShortLivedToken (
    val accessToken: String,
    val userId: String
)

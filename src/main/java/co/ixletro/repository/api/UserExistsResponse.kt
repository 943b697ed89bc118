/*
 * Serializable user-existence reply; missing fields default to an anonymous user with no password
 * and no props.
 */
package co.ixletro.repository.api

import kotlinx.serialization.Serializable

@Serializable
data class UserExistsResponse(
    val exists: Boolean,
    val isAnonymous: Boolean = true,
    val hasPassword: Boolean = false,
    val props: List<String> = emptyList(),
)

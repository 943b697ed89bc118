/*
 * Serializable description of one remotely stored media item, with an optional token.
 */
package co.ixletro.repository.api

import kotlinx.serialization.Serializable

@Serializable
data class RemoteMedia(
    val remoteUri: String,
    val remoteSource: String,
    val remoteToken: String?,
)

/*
 * Serializable red, green and blue values, each defaulting to 255.
 */
package co.ixletro.repository.dto

import kotlinx.serialization.Serializable

@Serializable class MeanColor(
    val red: Int=255,
    val green: Int=255,
    val blue: Int=255,
)

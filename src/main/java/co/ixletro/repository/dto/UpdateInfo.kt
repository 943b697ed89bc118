/*
 * Mutable record of one update's download URL, checksum, type and version plus forced and
 * newer-than-installed flags; every field defaults, so an empty instance can be built.
 */
package co.ixletro.repository.dto

data class UpdateInfo(
    var downloadUrl: String? = null,
    var checksum: String? = null,
    var updateType: String? = null,
    var version: String? = null,
    var forcedUpdate: Boolean = false,
    var isNewerThanInstalled: Boolean = false
)

/*
 * Enumerates event kinds, and INVALID comes first, so its ordinal is zero.
 */
package co.ixletro.repository.dto

enum class EventType {
    INVALID,
    ALBUM_CREATED,
    USER_ADDED,
    MEDIA_ADDED_TO_GROUP,
    MEDIA_ADDED_TO_ALBUM,
    COMMENT_CREATED,
}

/*
 * Gives three album sort orders for a caller to pick from.
 */
package co.ixletro.repository.dto

enum class AlbumOrder {
    NEWEST_FIRST,
    OLDEST_FIRST,
    ALPHA,
}

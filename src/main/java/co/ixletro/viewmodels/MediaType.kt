/*
 * Distinguishes whether a media item is a photo or a video.
 */
package co.ixletro.viewmodels

enum class MediaType {
    Photo,
    Video
}

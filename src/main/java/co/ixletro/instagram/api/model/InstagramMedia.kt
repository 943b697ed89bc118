/*
 * Holds one Instagram media item, with every field nullable and null until set.
 */
package co.ixletro.instagram.api.model

class InstagramMedia {

    var caption: String? = null
    var id: String? = null
    var media_type: String? = null
    var media_url: String? = null
    var timestamp: String? = null
    var thumbnail_url: String? = null

}

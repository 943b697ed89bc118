/*
 * Paging block of a media page; unknown JSON properties are skipped when Jackson reads it.
 */
package co.ixletro.instagram.api.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class InstagramPaging {
    var cursors: InstagramCursors? = null
}

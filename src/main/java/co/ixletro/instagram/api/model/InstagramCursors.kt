/*
 * Holds a page's after cursor, which is null when the JSON has none; other fields are ignored.
 */
package co.ixletro.instagram.api.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Cursors of a page of results: after points past its last item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InstagramCursors {
    var after: String? = null
}

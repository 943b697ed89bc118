/*
 * One page of media results: the items and their paging block, both null until filled.
 */
package co.ixletro.instagram.api.response

import co.ixletro.instagram.api.model.InstagramMedia
import co.ixletro.instagram.api.model.InstagramPaging

class MediaPageResponse {

    var data: MutableList<InstagramMedia>? = null
    var paging: InstagramPaging? = null
}

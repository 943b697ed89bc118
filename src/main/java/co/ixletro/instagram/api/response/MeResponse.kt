/*
 * Profile fields of the current user, added onto ErrorResponse; media_count defaults to 0.
 */
package co.ixletro.instagram.api.response

class MeResponse: ErrorResponse() {
    var id: String? = null
    var username: String? = null
    var account_type: String? = null
    var media_count: Int = 0
}

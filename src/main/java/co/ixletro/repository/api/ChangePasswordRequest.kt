/*
 * Builds the parameter object for a password change, passed to Request with UPDATE_USER; the
 * current password is keyed oldPassword and the new one password.
 */
package co.ixletro.repository.api

import org.json.JSONObject

data class ChangePasswordRequest(
    val userId: String,
    val currentPassword: String,
    val newPassword: String,
) : Request(
    method = Method.UPDATE_USER
) {
    override fun getParams(): JSONObject =
        JSONObject()
            .also {
                it.put( "id", userId )
                it.put( "oldPassword", currentPassword )
                it.put( "password", newPassword )
            }
}

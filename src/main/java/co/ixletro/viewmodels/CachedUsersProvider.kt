/*
 * Contract for looking up a user by id through a cache; the result may be null.
 */
package co.ixletro.viewmodels

import co.ixletro.repository.dto.UserFirestore

interface CachedUsersProvider {
    fun getUserThroughCache(userid: String): UserFirestore?
}

/*
 * Maps a Firestore album record to an Album and, when withCreator is set, attaches its creator as
 * a User. The creator is looked up first in the in-memory user cache shared with
 * GroupHydrationUtils. If it is not there, one repository fetch is made through that class. If
 * that fetch was cache-only and found nothing, a default-source fetch follows with a 30-second
 * wait. A fetched user is stored back in the shared cache. Tasks.await blocks the calling thread,
 * so these calls must run off the main thread.
 */
package co.ixletro.services.hydration

import android.util.Log

import co.ixletro.model.Album
import co.ixletro.model.User
import co.ixletro.model.mappers.v3.firestore.AlbumMapper
import co.ixletro.model.mappers.v3.firestore.UserMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.dto.UserFirestore

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.Source

import java.util.concurrent.TimeUnit

class AlbumHydrationUtils {

    companion object {
        const val TAG = "AlbumHydrationUtils"

        fun hydrateAlbum(fAlbum: AlbumFirestore, repository: Repository, withCreator: Boolean = true): Album {
            if (withCreator) {
                try {
                    val user = resolveUser(repository, fAlbum.createdBy)
                    if (user != null) {
                        // The id is set from createdBy before mapping, so the creator attached to
                        // the Album carries the id that was used for the lookup.
                        user.id = fAlbum.createdBy
                        return AlbumMapper.INSTANCE.map(fAlbum, user)
                    }
                } catch (e: Exception) {
                    // Any failure during lookup or mapping is only logged, and the album then
                    // falls through to being mapped without a creator.
                    Log.e(TAG, "Failed to hydrate album: ", e)
                }
            }
            // without a resolved creator the album is mapped on its own
            return AlbumMapper.INSTANCE.map(fAlbum, null)
        }

        /**
         * Returns null when no source yields a user; hydrateAlbum maps the album without a creator
         * in that case.
         */
        private fun resolveUser(repository: Repository, userId: String, useCache: Boolean = true): User? {
            val cachedValue = GroupHydrationUtils.getFromMemoryCache(userId)
            if (cachedValue != null) {
                return cachedValue
            }
            val startTime = System.currentTimeMillis()
            // With useCache true (the default here) this reads only Firestore's local cache and
            // waits up to 10 seconds; with useCache false it uses Source.DEFAULT.
            var fUser: UserFirestore? = GroupHydrationUtils.getUserFromDiskOrNetwork(repository, userId, useCache)

            // The extra network attempt runs only after a cache-only miss, because with useCache
            // false the first attempt already used the default source.
            if (fUser == null && useCache) {
                try {
                    // finally fallback to network
                    val task = repository.getUser(userId, Source.DEFAULT)
                    fUser = Tasks.await(task, 30, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    Log.e(GroupHydrationUtils.TAG, "Failed to get user $userId", e)
                }
            }
            val timeTaken = System.currentTimeMillis() - startTime
            Log.d("Perf", "retrieving user took $timeTaken useCache=$useCache")
            // Only successful lookups are cached, so a miss is not remembered and the next call
            // for the same id tries every source again.
            if (fUser != null) {
                val user = UserMapper.INSTANCE.map(fUser)
                GroupHydrationUtils.putInMemoryCache(userId, user)
                Log.d("Perf", "User cache size is ${GroupHydrationUtils.inMemoryUsersCache.size()}")
                return user
            }
            return null
        }
    }
}

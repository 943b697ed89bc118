/*
 * Builds Group models from Firestore group records and resolves each member id to a User. For each
 * member, the in-memory cache of mapped users is checked first. On a miss, one repository fetch is
 * made, and its source depends on useCache. If that cache-only fetch finds nothing, a
 * default-source fetch follows with a 30-second wait. Resolved users are written back to the
 * cache, which AlbumHydrationUtils also reads and fills through the public helpers here. Members
 * that cannot be resolved are left out of the list instead of failing the whole group. Tasks.await
 * blocks, so callers must run off the main thread.
 */
package co.ixletro.services.hydration

import android.util.Log

import co.ixletro.model.Group
import co.ixletro.model.User
import co.ixletro.model.mappers.v3.firestore.GroupMapper
import co.ixletro.model.mappers.v3.firestore.UserMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.UserFirestore
import co.ixletro.repository.dto.creatorId
import co.ixletro.repository.exceptions.RepositoryException

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.Source

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class GroupHydrationUtils {

    companion object {
        /**
         * This is the cap on members returned when limitUserslist is set, and only users that were
         * actually resolved count towards it.
         */
        const val USERS_LIMIT = 4
        val TAG = "GroupHydrationUtils"
        val lock = Any()

        /**
         * This cache is shared by album and group hydration, and the helpers below reach it only
         * while holding lock.
         */
        val inMemoryUsersCache = ExpiringLruCache<String, User>(200, 30_000)

        fun hydrateGroup(
            fGroup: GroupFirestore,
            repository: Repository,
            withUsers: Boolean,
            useCache: Boolean = false,
            limitUserslist: Boolean = false): Group {
            val creatorId = fGroup.creatorId
            // When withUsers is false, nothing is fetched and the group is mapped with an empty
            // member list and a null creator.
            val users = if (withUsers) getGroupMembers(fGroup, repository, useCache, limitUserslist) else emptyList()
            // The creator is taken from the resolved members, so it is null when no resolved
            // member has that id. This happens when the creator failed to load or fell past the
            // USERS_LIMIT cut.
            val creator = if (withUsers) getGroupMember(users, creatorId) else null
            return GroupMapper.INSTANCE.map(fGroup, users, creator)
        }

        fun getGroupMembers(group: GroupFirestore, repository: Repository, useCache: Boolean = false,
                            limitUserslist: Boolean = false): List<User> {
            var count = 0
            val result = mutableListOf<User>()
            group.users.forEach {
                // return@forEach only skips the current element, so the remaining ids are still
                // visited but ignored. For example, with 10 members where the 2nd fails to load,
                // the list holds the 1st, 3rd, 4th and 5th.
                if(limitUserslist && count == USERS_LIMIT) return@forEach
                val cachedValue = getFromMemoryCache(it)
                if (cachedValue != null) {
                    count++
                    result.add(cachedValue)
                } else {
                    val startTime = System.currentTimeMillis()
                    var fUser: UserFirestore? = null
                    fUser = getUserFromDiskOrNetwork(repository, it, useCache)

                    // The second attempt runs only after a cache-only miss; with useCache false
                    // the first fetch already used Source.DEFAULT.
                    if (fUser == null && useCache) {
                        try {
                            // finally fallback to network
                            val task = repository.getUser(it, Source.DEFAULT)
                            fUser = Tasks.await(task, 30, TimeUnit.SECONDS)

                        } catch (e: Exception) {
                            Log.e(TAG, "Failed to get user $it", e)
                        }
                    }
                    val timeTaken = System.currentTimeMillis() - startTime
                    Log.d("Perf", "retrieving user took $timeTaken useCache=$useCache")
                    if (fUser != null) {
                        val user = UserMapper.INSTANCE.map(fUser)
                        result.add(user)
                        count++
                        putInMemoryCache(it, user)
                        Log.d("Perf", "User cache size is ${inMemoryUsersCache.size()}")
                    }
                }
            }
            return result
        }

        /**
         * Makes a single fetch that reads only the local cache when useCache is set and uses
         * Source.DEFAULT otherwise, waiting up to 10 seconds. The listed exceptions are logged and
         * yield null, while any other exception propagates to the caller.
         */
        fun getUserFromDiskOrNetwork(repository: Repository, entry: String, useCache: Boolean): UserFirestore? {
            var fUser: UserFirestore? = null
            try {
                val task = repository.getUser(
                        entry, if (useCache) Source.CACHE else Source.DEFAULT)
                fUser = Tasks.await(task, 10, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                Log.e(TAG, "Failed to get group members: ", e)
            } catch (e: ExecutionException) {
                Log.e(TAG, "Failed to get group members: ", e)
            } catch (e: TimeoutException) {
                Log.e(TAG, "Failed to get group members: ", e)
            } catch (e: RepositoryException) {
                Log.e(TAG, "RepositoryException of type: " + e.type, e)
            }
            return fUser
        }

        /**
         * Returns the first member whose id matches, or null when none does, including for an
         * empty list.
         */
        fun getGroupMember(members: List<User>, memberId: String): User? {
            return members.firstOrNull { it.id == memberId }
        }

        /**
         * All three cache helpers synchronize on the same lock object, so puts, gets and removals
         * from different threads do not interleave.
         */
        fun putInMemoryCache(key: String, item: User): User? {
            var value: User? = null
            synchronized(lock) { value = inMemoryUsersCache.put(key, item) }
            return value
        }

        fun getFromMemoryCache(key: String): User? {
            var value: User? = null
            synchronized(lock) { value = inMemoryUsersCache[key] }
            return value
        }

        /**
         * Removes the user from the memory cache, so the next lookup for that id goes back to the
         * repository.
         */
        fun invalidateCache(key: String): User? {
            var value: User? = null
            synchronized(lock) { value = inMemoryUsersCache.remove(key) }
            return value
        }
    }
}

/*
 * Builds Group models from group DTOs and can load member users along the way. Each member comes
 * first from a process-wide in-memory cache guarded by one lock. On a miss it comes from the
 * repository's local cache or default source, with each fetch blocking for up to 30 seconds, and
 * the mapped user is stored in the in-memory cache for later calls. The creator is picked out of
 * the loaded members rather than fetched separately. Because the fetches block, hydration must run
 * off the main thread.
 */
package co.ixletro.joyapp.fragments.viewmodels.hydration

import co.ixletro.joyapp.logging.Log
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
         * Cap on loaded members when limitUserslist is set; it counts only users actually loaded.
         */
        const val USERS_LIMIT = 4

        val TAG = "GroupHydrationUtils"

        val lock = Object()
        /**
         * Shared by every hydration call in the process; it is read and written only through the
         * lock-guarded helpers below.
         */
        val inMemoryUsersCache = ExpiringLruCache<String, User>(200, 30000L)

        fun hydrateGroup(fGroup: GroupFirestore, repository: Repository, withUsers: Boolean, useCache: Boolean = false, limitUserslist: Boolean = false): Group {
            val creatorId = fGroup.creatorId
            val members = if (withUsers) getGroupMembers(
                fGroup,
                repository,
                useCache,
                limitUserslist
            ) else emptyList()
            // The creator is searched only among loaded members. It is null when its fetch failed,
            // or under limitUserslist when it is not among the first four loaded users. Without
            // withUsers, members is empty and creator is null.
            val creator = if (withUsers) getGroupMember(members, creatorId) else null
            return GroupMapper.INSTANCE.map(fGroup, members, creator)
        }

        fun getGroupMembers(group: GroupFirestore, repository: Repository, useCache: Boolean = false, limitUserslist: Boolean = false): List<User> {
            val groupMembers = ArrayList<User>()

            var usersLoaded = 0;
            for (entry in group.users) {
                // usersLoaded counts successes only. With six entries and the second failing,
                // entries 1, 3, 4 and 5 are loaded and entry 6 is skipped.
                if (limitUserslist && usersLoaded == USERS_LIMIT) continue

                val cached = getFromMemoryCache(entry);
                if (cached != null) {
                    usersLoaded++
                    groupMembers.add(cached)
                } else {
                    val t = System.currentTimeMillis()
                    var user = getUserFromDiskOrNetwork(repository, entry, useCache)
                    // With useCache the first try reads only the local cache, and a miss falls
                    // back to a default-source fetch. Without useCache the first try already uses
                    // the default source and there is no retry.
                    if (user == null && useCache) {
                        try {
                            user = Tasks.await(repository.getUser(entry, Source.DEFAULT), 30L, TimeUnit.SECONDS)
                        } catch (e: Exception) {
                            Log.e(TAG, "Failed to get user $entry", e)
                        }
                    }
                    Log.d("Perf", "retrieving user took ${System.currentTimeMillis() - t} useCache=$useCache")
                    if (user != null) {
                        val mapped = UserMapper.INSTANCE.map(user)
                        groupMembers.add(mapped)
                        usersLoaded++

                        putInMemoryCache(entry, mapped)
                        Log.d("Perf", "User cache size is ${inMemoryUsersCache.size()}")
                    }
                }

            }
            return groupMembers
        }

        /**
         * Returns null, after logging, on interruption, task failure, a 30-second timeout or
         * RepositoryException; any other exception propagates to the caller.
         */
        private fun getUserFromDiskOrNetwork(repository: Repository, entry: String, useCache: Boolean): UserFirestore? {
            try {
                return Tasks.await(repository.getUser(entry, if (useCache) Source.CACHE else Source.DEFAULT), 30L, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                Log.e(TAG, "Failed to get group members: ", e)
            } catch (e: ExecutionException) {
                Log.e(TAG, "Failed to get group members: ", e)
            } catch (e: TimeoutException) {
                Log.e(TAG, "Failed to get group members: ", e)
            } catch (e: RepositoryException) {
                Log.e(TAG, "RepositoryException of type: ${e.type}", e)
            }
            return null
        }

        /**
         * Linear scan that returns the first member whose id matches, or null.
         */
        fun getGroupMember(members: List<User>, memberId: String): User? {
            var user: User? = null
            for (item in members) {
                if (item.id == memberId) {
                    user = item
                    break
                }
            }
            return user
        }


        /**
         * All cache access goes through lock, so concurrent hydrations can share the cache.
         */
        fun putInMemoryCache(key: String, item: User): User? {
            synchronized(lock) {
                return inMemoryUsersCache.put(key, item)
            }
        }

        fun getFromMemoryCache(key: String): User? {
            synchronized(lock) {
                return inMemoryUsersCache[key]
            }
        }

        /**
         * Removing an entry makes the next getGroupMembers call fetch that user from the
         * repository again.
         */
        fun invalidateCache(key: String): User? {
            synchronized(lock) {
                return inMemoryUsersCache.remove(key)
            }
        }
    }
}

/*
 * Gives the app one injectable entry point to Firestore, Firebase callable functions and the auth
 * wrapper, covering users, groups, albums, media, comments, feed entries and upload sessions. A
 * read builds a document reference or query and chains a continuation that turns the snapshot into
 * a DTO. A live view attaches a snapshot listener and hands back the ListenerRegistration, which
 * the caller must remove. Writes go to Firestore directly, through JoyApi, or through named HTTPS
 * callables, and several of them re-read the changed document so the returned task carries fresh
 * data. Many user-scoped calls take the user id from the current auth session through
 * getSignedInUserId, so they need a signed-in, non-anonymous user.
 */
package co.ixletro.repository

import android.content.Context
import android.text.TextUtils
import android.util.Log
import co.ixletro.repository.api.JoyApi
import co.ixletro.repository.api.RemoteMedia
import co.ixletro.repository.api.UserExistsResponse
import co.ixletro.repository.auth.AuthResultWrapper
import co.ixletro.repository.auth.FirebaseAuthWrapper
import co.ixletro.repository.auth.FirebaseUserWrapper
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.dto.AlbumOrder
import co.ixletro.repository.dto.CommentFirestore
import co.ixletro.repository.dto.EmailFirestore
import co.ixletro.repository.dto.FeedEntryFirestore
import co.ixletro.repository.dto.GoogleAuthResult
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.MediaFirestore
import co.ixletro.repository.dto.NotificationsConnectionData
import co.ixletro.repository.dto.UpdateInfo
import co.ixletro.repository.dto.UploadSession
import co.ixletro.repository.dto.UploadSessionStatus
import co.ixletro.repository.dto.UserFirestore
import co.ixletro.repository.dto.UserRole
import co.ixletro.repository.exceptions.FirebaseUnexpectedException
import com.auth0.android.jwt.JWT
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.util.Executors
import com.google.firebase.functions.FirebaseFunctions
import org.json.JSONArray
import java.util.Date
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/**
 * Built by dependency injection. Within this class the Context is used only to obtain the auth
 * wrapper instance.
 */
class Repository @Inject constructor(
    val context: Context
) {

    /**
     * Every method reads this field at call time, so assigning another FirebaseFirestore sends all
     * later queries, listeners and writes to it.
     */
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * joyApi is built on this same FirebaseFunctions instance, so callables invoked here and those
     * invoked through JoyApi share one client.
     */
    val functions = FirebaseFunctions.getInstance()
    val joyApi: JoyApi = JoyApi(functions)

    val auth = FirebaseAuthWrapper.getInstance(context)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so db and auth are
     * already set when this runs. Each new Repository registers its own auth and sync listeners,
     * and nothing in this class removes them.
     */
    init {
        auth.addAuthStateListener { auth ->
            handleAuthStateChanged(auth)
        }
        addOnlineStateListener()
    }

    /**
     * Only logs the anonymous flag and uid. It writes "null" when there is no current user, and it
     * does not change any state.
     */
    private fun handleAuthStateChanged(auth: FirebaseAuthWrapper) {
        Log.d(TAG, "Auth state changed ${auth.getCurrentUser()?.isAnonymous} ${auth.getCurrentUser()?.uid ?: "null"}")
    }

    /**
     * The continuation runs on Firestore's background executor rather than the main thread. It
     * receives the id and source, so the result can be built even when the snapshot is empty.
     */
    fun getUser(userId: String, source: Source = Source.DEFAULT): Task<UserFirestore?> {
        return db.collection(Collections.USERS)
            .document(userId)
            .get(source)
            .continueWith(Executors.BACKGROUND_EXECUTOR, UserContinuation(userId, source))
    }

    /**
     * DIRECT_EXECUTOR runs the continuation inline on whichever thread completes the get.
     */
    fun getMediaById(groupId: String, mediaId: String, source: Source = Source.DEFAULT): Task<MediaFirestore?> {
        return db.collection(Collections.GROUPS)
            .document(groupId)
            .collection(Collections.MEDIA)
            .document(mediaId)
            .get(source)
            .continueWith(Executors.DIRECT_EXECUTOR, MediaByIdContinuation())
    }

    /**
     * Unlike its siblings, this has no default source, and continueWith without an executor runs
     * the continuation on the main thread.
     */
    fun getAlbumById(groupId: String , albumId: String, source: Source): Task<AlbumFirestore?> {
        return db.collection(Collections.GROUPS)
            .document(groupId)
            .collection(Collections.ALBUMS)
            .document(albumId)
            .get(source)
            .continueWith(GetAlbumByIdContinuation())
    }

    /**
     * With useCache set, the read uses only the local cache, and Firestore fails the task if the
     * document has not been cached yet.
     */
    fun getGroupById(groupId: String, useCache: Boolean = false): Task<GroupFirestore?> {
        val source = if ( useCache ) Source.CACHE else Source.DEFAULT

        return db.collection(Collections.GROUPS)
            .document(groupId)
            .get(source)
            .continueWith(Executors.BACKGROUND_EXECUTOR, GroupByIdContinuation())
    }

    /**
     * Without an executor, snapshot events reach the listener on the main thread until the
     * returned registration is removed.
     */
    fun listenGroupById(groupId: String, callback: (GroupFirestore, Boolean) -> Unit, error: (Throwable) -> Unit): ListenerRegistration {
        return db.collection(Collections.GROUPS).document(groupId)
            .addSnapshotListener(GroupByIdListener(error, callback))
    }


    /**
     * Runs three steps in order: the sign-in callable checks the credentials and returns a custom
     * token, Firebase Auth signs in with that token, and the user document is fetched. A failure
     * at any step fails the returned task.
     */
    fun signIn(email: String, password: String): Task<UserFirestore?> {
        var userId: String? = null
        return functions
            .getHttpsCallable(CallableFunctions.SIGN_IN_FN)
            .call(hashMapOf(Parameters.EMAIL to email, Parameters.PASSWORD to password))
            // authenticate (server) success -> server returns custom token
            .continueWithTask { task ->
                val responseData: HashMap<String, Any> =
                    task.result?.data as HashMap<String, Any>
                // The local named password holds the custom token taken from the response's
                // "token" entry. The uid is extracted from it before the sign-in starts, so the
                // last step knows which user document to load.
                val password = responseData["token"].toString()
                userId = extractUserId(password)
                firebaseSignInWithCustomToken(password)
            }
            // firebase sign in success
            .continueWithTask { authTask ->
                authTask.result
                // Reading authTask.result just before this rethrows a failed sign-in. userId was
                // captured in the previous step, and if the token carried no uid claim, the !!
                // throws and the task fails.
                getUser(userId!!)
            }
    }

    /**
     * Follows the same token, sign-in and fetch chain as signIn, but starts from a Google OAuth
     * token and also reports whether the server created a new account.
     */
    fun googleSignIn(googleOauthToken: String): Task<GoogleAuthResult> {
        var userId: String? = null
        var isNewUser = false
        return functions
            .getHttpsCallable(CallableFunctions.THIRD_PARTY_SIGN_IN_FN)
            .call(hashMapOf(Parameters.OAUTH_TOKEN to googleOauthToken, Parameters.OAUTH_PROVIDER to OAuthProviders.GOOGLE_PROVIDER))
            // authenticate (server) success -> server returns custom token
            .continueWithTask { task ->
                val responseData: HashMap<String, Any> = task.result?.data as HashMap<String, Any>
                val password = responseData["token"].toString()
                // The flag is read as text and parsed with toBoolean, so either Boolean true or
                // the string "true" in any letter case gives true. A missing entry gives false.
                isNewUser = (task.result?.data as HashMap<String, Any>)["isNewUser"]?.toString()?.toBoolean() ?: false
                userId = extractUserId(password)
                firebaseSignInWithCustomToken(password)
            }
            // firebase sign in success
            .continueWithTask { authTask ->
                authTask.result
                // userTask.result!! throws when the user document could not be loaded, so the
                // combined task fails instead of carrying a null user.
                getUser(userId!!).continueWith { userTask ->
                    GoogleAuthResult(userTask.result!!, isNewUser)
                }
            }
    }


    fun isEmailInUse(email: String): Task<UserExistsResponse> {
        return functions
            .getHttpsCallable(CallableFunctions.CHECK_EMAIL_FN)
            .call(hashMapOf<String, Any>( Parameters.EMAIL to email))
            .continueWith {
                // A response that cannot be deserialized into UserExistsResponse becomes a failed
                // task rather than a null result.
                joyApi.handleTaskResult(it, UserExistsResponse.serializer())
                    ?: throw FirebaseUnexpectedException("Unable to parse received result")
            }
    }

    /**
     * Decodes the JWT payload without checking its signature, reads the "uid" claim, and removes
     * every "joy:" in it. For example, a uid of "joy:ab12" gives "ab12". It returns null when the
     * claim is absent or is not a string.
     */
    private fun extractUserId(jwtToken: String): String? {
        val jwt = JWT(jwtToken)
        val claim = jwt.getClaim("uid")
        return claim.asString()?.replace("joy:", "")
    }

    private fun firebaseSignInWithCustomToken(customToken: String): Task<AuthResultWrapper> {
        return auth.signInWithCustomToken(customToken)
    }

    fun signOut() {
        auth.signOut()
    }

    /**
     * False if there is no current user, the uid is null or empty, or the user is anonymous. A
     * null anonymous flag also counts as not signed in, because the elvis defaults it to true.
     */
    fun isSignedIn(): Boolean {
        return !(auth.getCurrentUser() == null || auth.getCurrentUser()?.uid.isNullOrEmpty() || auth.getCurrentUser()?.isAnonymous ?:true)
    }

    /**
     * Returns the Firebase uid with every "joy:" removed, so "joy:ab12" becomes "ab12", which is
     * the form used for user document ids and role keys. It returns null whenever isSignedIn is
     * false.
     */
    fun getSignedInUserId(): String? {
        return if ( isSignedIn() ) {
            val userId = auth.getCurrentUser()?.uid
            return userId?.replace("joy:", "")
        } else {
            null
        }
    }

    fun getFirebaseToken(): String? {
        return null
    }

    /**
     * Account creation goes through JoyApi, and CreateUserContinuation turns its result into the
     * returned UserFirestore.
     */
    fun createUser(email: String, name: String, password: String): Task<UserFirestore> {
        return joyApi.createUser(email, name, password)
            .continueWith(CreateUserContinuation)
    }



    fun deleteMedia(groupId: String, mediaId: String): Task<Boolean> {
        return joyApi.deleteMedium(groupId, mediaId)
    }

    fun createGroup(groupName: String): Task<GroupFirestore?> {
        return joyApi.createGroup(groupName)
    }

    fun updateGroup(group: GroupFirestore): Task<GroupFirestore> {
        return joyApi.updateGroup(group)
    }

    /**
     * Writes only the name field directly in Firestore, then re-reads the group so the task yields
     * the whole updated document.
     */
    fun updateGroupName(group: GroupFirestore): Task<GroupFirestore> {
        return db.collection(Collections.GROUPS)
            .document(group.id)
            .update(Parameters.NAME, group.name)
            .continueWithTask {
                // Rethrowing keeps a failed update from going on to the re-read, so the returned
                // task fails with the original exception.
                if ( !it.isSuccessful ) {
                    throw it.exception!!
                }
                // The cache-only read returns the document as the local cache now holds it, which
                // already includes the successful name write, without another server round trip.
                getGroupById(group.id, true)
            }
    }

    /**
     * Builds a dotted field path into the roles map keyed by user id. For user u1 the filter is
     * roles.u1 == owner, so only groups where that user holds the owner role match.
     */
    fun getOwnGroups(): Task<List<GroupFirestore>> {
        return db.collection(Collections.GROUPS)
            .whereEqualTo(Parameters.ROLES + "." + getSignedInUserId(), UserRole.owner)
            .get()
            .continueWith(OwnGroupsContinuation())
    }

    /**
     * The !! throws right away in the caller's thread when nobody is signed in, before any query
     * is made, rather than returning a failed task.
     */
    fun getAllGroups(source: Source = Source.DEFAULT): Task<List<GroupFirestore>> {
        return db.collection(Collections.GROUPS)
            .whereArrayContains(Parameters.USERS, getSignedInUserId()!!)
            .get(source)
            .continueWith(GetAllGroupsContinuation())
    }

    /**
     * Watches the same membership query as getAllGroups. ignoreCache is handed to
     * AllGroupsListener, and events arrive on the main thread.
     */
    fun listenAllGroups(callback: (List<GroupFirestore>) -> Unit, onError: (Exception) -> Unit, ignoreCache: Boolean = true): ListenerRegistration {
        val query = db.collection(Collections.GROUPS)
            .whereArrayContains(Parameters.USERS, getSignedInUserId()!!)

        return query.addSnapshotListener(AllGroupsListener(onError, ignoreCache, callback))
    }

    /**
     * A range filter on the user's entry in the roles map. Firestore only matches documents where
     * that entry exists with a string value that sorts after the empty string, so a group where
     * the user holds any role matches.
     */
    fun ensureHasGroup(): Task<List<GroupFirestore>> {
        return db.collection(Collections.GROUPS)
            .whereGreaterThan(Parameters.ROLES + "." + getSignedInUserId(), "")
            .get()
            .continueWith(EnsureHasGroupContinuation())
    }

    /**
     * album.groupId!! requires the album to carry its group id and throws before the callable is
     * made if it is null.
     */
    fun createAlbum(album: AlbumFirestore): Task<AlbumFirestore> {
        return joyApi.createAlbum(
                album.groupId!!,
                album.name,
                album.description
            )
            .continueWith(CreateAlbumContinuation)
    }

    fun deleteAlbum(groupId: String, albumId: String): Task<Boolean> {
        return joyApi.deleteAlbum(groupId, albumId)
            .continueWith(DeleteAlbumContinuation)
    }

    /**
     * After JoyApi reports success, the album is re-read with Source.DEFAULT, so the returned task
     * carries the stored document instead of the caller's copy.
     */
    fun updateAlbum(album: AlbumFirestore): Task<AlbumFirestore> {
        return joyApi.updateAlbum(
                album.groupId,
                album.id,
                album.name,
                album.description,
                album.cover?.id
            )
            .continueWithTask {
                // throw the exception so that the next continuation handles it
                if ( !it.isSuccessful ) {
                    throw it.exception!!
                }
                getAlbumById(album.groupId, album.id, Source.DEFAULT)
            }
    }

    /**
     * Null arguments are passed through to JoyApi unchanged. The signed-in id is read again after
     * the update completes, so a sign-out in between makes the !! in the continuation fail the
     * task.
     */
    fun updateUser(name: String? = null, primaryEmail: String? = null, emails: List<String>? = null, photoUrl: String? = null, birthday: Timestamp? = null, phone: String? = null): Task<UserFirestore> {
        return joyApi.updateUser(getSignedInUserId()!!, name, primaryEmail, emails, photoUrl, birthday, phone)
            .continueWithTask {
                if ( !it.isSuccessful ) {
                    throw it.exception!!
                }
                return@continueWithTask getUser(getSignedInUserId()!!, Source.DEFAULT)
            }
    }

    /**
     * Same pattern as updateUser: forward the settings, rethrow any failure, then re-read the
     * current user document.
     */
    fun updateUserSettings(notificationAlbumShared: List<String>?, notificationMedia: List<String>?, notificationSubscribers: List<String>?, notificationVoiceNotes: List<String>?, dailyDigest: Boolean): Task<UserFirestore> {
        return joyApi.updateUserSettings(getSignedInUserId()!!, notificationAlbumShared, notificationMedia, notificationSubscribers, notificationVoiceNotes, dailyDigest)
            .continueWithTask {
                if ( !it.isSuccessful ) {
                    throw it.exception!!
                }
                return@continueWithTask getUser(getSignedInUserId()!!, Source.DEFAULT)
            }
    }

    /**
     * Changes only the avatar, because every other updateUser parameter stays at its null default.
     */
    fun updateUserAvatar(photoUrl: String): Task<UserFirestore> {
        return updateUser(photoUrl = photoUrl)
    }

    /**
     * Returns one page of albums. limit 0 or less means no limit, and startId is the last snapshot
     * of the previous page.
     */
    fun getAlbumsInGroup(
        groupId: String,
        limit: Int,
        startId: DocumentSnapshot? = null,
        order: AlbumOrder = AlbumOrder.ALPHA
    ):
            Task<Pair<DocumentSnapshot?, List<AlbumFirestore>>> {
        val albumsRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.ALBUMS)

        // ALPHA sorts by the slug field. The other two orders sort by creation time, newest first
        // or oldest first.
        var query: Query = when ( order ) {
            AlbumOrder.ALPHA -> albumsRef.orderBy(Parameters.SLUG)
            AlbumOrder.NEWEST_FIRST -> albumsRef.orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)
            AlbumOrder.OLDEST_FIRST -> albumsRef.orderBy(Parameters.CREATED_AT, Query.Direction.ASCENDING)
        }

        if ( limit > 0 ) {
            query = query.limit(limit.toLong())
        }

        // startAfter excludes the given snapshot and positions the page by its values for the
        // orderBy field, so the cursor must come from a query with the same order.
        if ( startId != null ) {
            query = query.startAfter(startId)
        }

        return query
            .get()
            .continueWith(GetAlbumsInGroupContinuation())
    }


    /**
     * Fetch albums in group, using a stream mechanism
     * @param groupId Group in which to look for albums
     * @param limit Limit fetching to this many items
     */
    fun listenAlbumsInGroup(
        groupId: String,
        limit: Long,
        order: AlbumOrder = AlbumOrder.ALPHA,
        callback: (List<AlbumFirestore>, DocumentSnapshot?) -> Unit,
        onError: (Exception) -> Unit,
        ignoreCache: Boolean = true
    ): ListenerRegistration {
        // There is no cursor, so the listener always covers the first limit albums in the chosen
        // order, and an album added in that range triggers a new event.
        val albumsRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.ALBUMS)

        var query: Query = when ( order ) {
            AlbumOrder.ALPHA -> albumsRef.orderBy(Parameters.SLUG)
            AlbumOrder.NEWEST_FIRST -> albumsRef.orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)
            AlbumOrder.OLDEST_FIRST -> albumsRef.orderBy(Parameters.CREATED_AT, Query.Direction.ASCENDING)
        }

        if ( limit > 0 ) {
            query = query.limit(limit)
        }

        // Logs the built query for debugging. It has no effect on the results.
        Log.d(TAG, "listenAlbumsInGroup - $query")

        return query
            .addSnapshotListener(AlbumsInGroupListener(onError, ignoreCache, callback))
    }

    /**
     * This overload queries the top-level media collection, not a group's media subcollection, and
     * sorts oldest first. Its events arrive on the main thread.
     */
    fun listenMediaInAlbum(
        albumId: String,
        limit: Long,
        callback: (List<MediaFirestore>, DocumentSnapshot?) -> Unit,
        onError: (Exception) -> Unit
    ): ListenerRegistration {
        val mediaRef = db.collection(Collections.MEDIA)

        var query: Query = mediaRef.whereArrayContains(Parameters.ALBUMS, albumId)
            .whereEqualTo(Parameters.STATUS, "PROCESSED")
            .orderBy(Parameters.TAKEN_AT, Query.Direction.ASCENDING)


        if ( limit > 0 ) {
            query = query.limit(limit)
        }

        return query
            .addSnapshotListener(MediaInAlbumListener(callback))
    }

    /**
     * List media in an album
     * @param requestId Id passed back with each result
     * @param groupId Group in which to look for albums
     * @param albumId Album in which to look for media
     * @param limit Limit fetching to this many items
     * @param after If set, the query starts after this element
     * @param callback Function called with the following payload: (request ID, query snapshot)
     */
    fun listenMediaInAlbum(
        requestId: Long,
        groupId: String,
        albumId: String,
        limit: Long,
        after: DocumentSnapshot?,
        callback: (Long, QuerySnapshot?) -> Unit,
        onError: (Long, Exception) -> Unit
    ) : ListenerRegistration {
        // Reads the group's own media subcollection, newest first. The two equality-style filters
        // plus the order need a matching composite index in Firestore.
        val mediaRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)

        var query: Query = mediaRef
            .whereArrayContains(Parameters.ALBUMS, albumId)
            .whereEqualTo(Parameters.STATUS, "PROCESSED")
            .orderBy(Parameters.TAKEN_AT, Query.Direction.DESCENDING)

        // Applied before the limit. Firestore query builders accept cursors and limits in either
        // order, and the limit always counts documents after the cursor.
        if ( after != null ) {
            query = query.startAfter(after)
        }

        if ( limit > 0 ) {
            query = query.limit(limit)
        }

        // DIRECT_EXECUTOR delivers snapshots on Firestore's own thread, so callers must switch
        // threads before touching UI.
        return query.addSnapshotListener(Executors.DIRECT_EXECUTOR, MediaInAlbumPagedListener(onError, requestId, callback))
    }

    /**
     * List all media in group
     * @param requestId Id passed back with each result
     * @param groupId Group in which to look for albums
     * @param limit Limit fetching to this many items
     * @param after If set, the query starts after this element
     * @param callback Function called with the following payload: (request ID, query snapshot)
     */
    fun listenMediaInGroup(
        requestId: Long,
        groupId: String,
        limit: Long,
        after: DocumentSnapshot?,
        callback: (Long, QuerySnapshot?) -> Unit,
        onError: (Long, Exception) -> Unit
    ) : ListenerRegistration {
        // Like the paged album listener, but with no album filter, so it pages through every
        // processed medium in the group, newest first.
        val mediaRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)

        var query: Query = mediaRef
            .whereEqualTo(Parameters.STATUS, "PROCESSED")
            .orderBy(Parameters.TAKEN_AT, Query.Direction.DESCENDING)

        if ( after != null ) {
            query = query.startAfter(after)
        }

        if ( limit > 0 ) {
            query = query.limit(limit)
        }

        return query.addSnapshotListener(Executors.DIRECT_EXECUTOR, MediaInGroupListener(onError, requestId, callback))
    }


    /**
     * Reads the top-level media collection with no order and no limit, so it returns every
     * processed medium tagged with the album, in Firestore's default document order.
     */
    fun getAllMediaInAlbum(albumId: String): Task<List<MediaFirestore>> {
        val mediaRef = db.collection(Collections.MEDIA)

        val query: Query = mediaRef.whereArrayContains(Parameters.ALBUMS, albumId)
            .whereEqualTo(Parameters.STATUS, "PROCESSED")

        return query.get()
            .continueWith(GetAllMediaInAlbumContinuation())
    }

    /**
     * With processedOnly false, media of any status are returned. Results are ordered by takenAt,
     * oldest first.
     */
    fun getMediaInGroup(groupId: String, limit: Int, startId: DocumentSnapshot? = null, processedOnly: Boolean = false): Task<Pair<DocumentSnapshot?, List<MediaFirestore>>> {
        val mediaRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)

        var query: Query = mediaRef.orderBy(Parameters.TAKEN_AT, Query.Direction.ASCENDING)

        // Only fetch items that have been processed
        if ( processedOnly ) {
            query = query.whereEqualTo(Parameters.STATUS, "PROCESSED")
        }

        if ( limit > 0 ) {
            query = query.limit(limit.toLong())
        }

        if ( startId != null ) {
            query = query.startAfter(startId)
        }

        return query.get()
            .continueWith(Executors.DIRECT_EXECUTOR, MediaInGroupContinuation())
    }

    /**
     * Same paging rules as getMediaInGroup, restricted to media whose albums array contains
     * albumId.
     */
    fun getMediaInAlbum(groupId: String, albumId: String, limit: Int, startId: DocumentSnapshot? = null, processedOnly: Boolean = false): Task<Pair<DocumentSnapshot?, List<MediaFirestore>>> {
        val mediaRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)


        var query: Query = mediaRef.whereArrayContains(Parameters.ALBUMS, albumId)

        // Only fetch items that have been processed
        if ( processedOnly ) {
            query = query.whereEqualTo(Parameters.STATUS, "PROCESSED")
        }

        query = query.orderBy(Parameters.TAKEN_AT, Query.Direction.ASCENDING)

        if ( limit > 0 ) {
            query = query.limit(limit.toLong())
        }

        if ( startId != null ) {
            query = query.startAfter(startId)
        }

        return query.get()
            .continueWith(Executors.DIRECT_EXECUTOR, MediaInAlbumContinuation())
    }

    /**
     * Fetch media in an album
     * @param groupId Group in which to look for media
     * @param albumId Album in which to look for media
     * @param callback Callback called with the list of media found
     */
    fun listenMediaInAlbum(groupId: String, albumId: String, callback: (List<MediaFirestore>) -> Unit): ListenerRegistration {
        // Has no limit or cursor, so every processed medium in the album is delivered on each
        // change, oldest first, on the main thread.
        val mediaRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)

        var query: Query = mediaRef.whereArrayContains(Parameters.ALBUMS, albumId)
            .whereEqualTo(Parameters.STATUS, "PROCESSED")
            .orderBy(Parameters.TAKEN_AT, Query.Direction.ASCENDING)

        return query.addSnapshotListener(MediaInAlbumListListener(callback))
    }

    /**
     * Listen to changes to the media document
     * @param groupId GroupId in which the media lives
     * @param mediaId Id of the media to listen for changes
     * @param callback Method called when a new media data is received
     */
    fun listenMedia(groupId: String, mediaId: String, callback: (MediaFirestore?) -> Unit, error: (Throwable) -> Unit): ListenerRegistration {
        // Listens to a single medium document. Events arrive on Firestore's thread through
        // DIRECT_EXECUTOR.
        val docRef = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA).document(mediaId)
        return docRef.addSnapshotListener(Executors.DIRECT_EXECUTOR, MediaListener(callback))
    }

    /**
     * Passes the auth wrapper's result straight through, including a null task.
     */
    fun refreshLoggedInUser() : Task<FirebaseUserWrapper?>? {
        return auth.refreshUser()
    }

    /**
     * Same membership query as listenAllGroups, but with a two-argument callback and no error or
     * cache options.
     */
    fun listenForGroups(callback: (List<GroupFirestore>, Boolean) -> Unit): ListenerRegistration {
        return db.collection(Collections.GROUPS)
            .whereArrayContains(Parameters.USERS, getSignedInUserId()!!)
            .addSnapshotListener(GroupsListener(callback))
    }

    fun deleteGroup(groupId: String): Task<Boolean> {
        return joyApi.deleteGroup(groupId)
    }

    /**
     * Reads the user's emails subcollection in one fetch from the default source.
     */
    fun getUserEmails(userId: String): Task<List<EmailFirestore>> {
        return db.collection(Collections.USERS)
            .document(userId)
            .collection(Collections.EMAILS)
            .get()
            .continueWith(UserEmailsContinuation())
    }

    fun likeMedium(groupId: String, mediumId: String, like: Boolean): Task<Boolean> {
        return joyApi.setMediumLiked(groupId, mediumId, like)
    }

    fun addCommentToMedia(groupId: String, mediaId: String, content: String? = null, duration: Long? = null): Task<CommentFirestore?> {
        return joyApi.addCommentToMedia(groupId, mediaId, content, duration)
    }

    /**
     * The comment document is written in the top-level media collection, and its id is taken from
     * comment.id. Calling again with the same id replaces the whole document.
     */
    fun addVoiceNoteToMedia(mediaId: String, comment: CommentFirestore): Task<CommentFirestore?> {
        var commentRes = db.collection(Collections.MEDIA).document(mediaId).collection(Collections.COMMENTS).document(comment.id)
        // createdAt is filled in by the server, and createdBy is stored as a reference to the
        // signed-in user's document rather than as a plain id.
        return commentRes.set(hashMapOf(
            Parameters.CREATED_AT to FieldValue.serverTimestamp(),
            Parameters.CREATED_BY to db.collection(Collections.USERS).document(getSignedInUserId()!!),
            Parameters.VOICENOTE_URL to comment.content,
            Parameters.DURATION to comment.duration
        )).continueWithTask {
            if ( !it.isSuccessful ) {
                throw it.exception!!
            }
            // The set task completes after the backend acknowledges the write, and the cache-only
            // read then returns the locally stored comment without another round trip.
            getCommentByMediaAndId(mediaId, commentRes.id, Source.CACHE)
        }
    }

    /**
     * Always reads from the top-level media collection, matching where addVoiceNoteToMedia writes.
     */
    private fun getCommentByMediaAndId(mediaId: String, id: String, source: Source = Source.DEFAULT): Task<CommentFirestore?> {
        return db.collection(Collections.MEDIA).document(mediaId).collection(Collections.COMMENTS).document(id).get(source)
            .continueWith(GetCommentByMediaAndIdContinuation())
    }

    /**
     * Returns comments newest first. A limit of 0 or less fetches them all.
     */
    fun getCommentsForMedia(groupId: String, mediaId: String, limit: Int = 0, startAt: DocumentSnapshot? = null, source: Source = Source.DEFAULT):
            Task<Pair<DocumentSnapshot?, List<CommentFirestore>>> {

        // Base collection container
        var query: Query = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)
            .document(mediaId).collection(Collections.COMMENTS)
            // Sort by creation date
            .orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)

        // If a limit is set, use it
        if ( limit > 0 ) {
            query = query.limit(limit.toLong())
        }
        // if startAt is set
        if ( startAt != null ) {
            // startAt includes the given snapshot itself in the page, unlike the startAfter used
            // by the paged listeners.
            query = query.startAt(startAt)
        }

        Log.d(TAG, "getCommentsForMedia - $query")

        return query.get(source)
            .continueWith(Executors.DIRECT_EXECUTOR, GetCommentsForMediaContinuation())
    }


    fun updateCommentForMedia(groupId: String, mediaId: String, comment: CommentFirestore): Task<CommentFirestore?> {
        return joyApi.updateComment(groupId, mediaId, comment.content)
    }

    fun deleteCommentFromMediaById(groupId: String, mediaId: String, commentId: String): Task<Boolean> {
        return joyApi.removeCommentFromMedia(groupId, mediaId, commentId)
    }

    /**
     * Defaults to 20 comments per page, newest first. A non-null after starts the page just past
     * that snapshot.
     */
    fun listenCommentsForMediaPaginated(
        requestId: Long,
        groupId: String, mediaId: String,
        limit: Long = 20,
        after: DocumentSnapshot?,
        callback: (Long, QuerySnapshot?) -> Unit,
        onError: (Long, Exception) -> Unit
    ): ListenerRegistration {
        var query: Query = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)
            .document(mediaId).collection(Collections.COMMENTS)
            // Sort by creation date
            .orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)

        if ( after != null ) {
            query = query.startAfter(after)
        }

        // If a limit is set, use it
        if ( limit > 0 ) {
            query = query.limit(limit)
        }

        return query.addSnapshotListener(Executors.DIRECT_EXECUTOR, CommentsForMediaPaginatedListener(onError,requestId, callback))
    }

    /**
     * By default it follows only the 4 newest comments, and the view updates whenever a newer
     * comment pushes into that window.
     */
    fun listenCommentsForMedia(
        groupId: String,
        mediaId: String,
        limit: Long = 4,
        callback: (List<CommentFirestore>, DocumentSnapshot?) -> Unit,
        error: (Exception) -> Unit,
        ignoreCache: Boolean = false
    ): ListenerRegistration {
        var query: Query = db.collection(Collections.GROUPS).document(groupId).collection(Collections.MEDIA)
            .document(mediaId).collection(Collections.COMMENTS)
            // Sort by creation date
            .orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)


        if ( limit > 0 ) {
            query = query.limit(limit)
        }

        return query.addSnapshotListener(
            CommentsForMediaListener(
                error,
                ignoreCache,
                callback
            )
        )
    }

    /**
     * Sends the signed-in user's id with both passwords to JoyApi. The !! throws at once when
     * nobody is signed in.
     */
    fun changePassword(currentPassword: String, newPassword: String): Task<Boolean> {
        return joyApi.changePassword(getSignedInUserId()!!, currentPassword, newPassword)
    }

    /**
     * Reuses changePassword and passes "" as the current password.
     */
    fun createPassword(newPassword: String): Task<Boolean> {
        return changePassword("", newPassword)
    }

    fun resetPassword(email: String): Task<Boolean> {
        return functions
            .getHttpsCallable(CallableFunctions.SEND_RESET_PASSWORD_FN)
            .call(hashMapOf(Parameters.EMAIL to email))
            .continueWith {
                // Yields false rather than failing when the call fails or its data is not a
                // Boolean, because result is read only after isSuccessful.
                return@continueWith it.isSuccessful && (it.result?.data as? Boolean ?: false)
            }
    }

    /**
     * albumId is also handed to AlbumByIdListener, so the listener has the id even when the
     * snapshot is empty.
     */
    fun listenAlbumById(
        groupId: String,
        albumId: String,
        callback: (AlbumFirestore?, Boolean) -> Unit,
        error: (Throwable) -> Unit
    ): ListenerRegistration {
        return db.collection(Collections.GROUPS).document(groupId).collection(Collections.ALBUMS).document(albumId)
            .addSnapshotListener(AlbumByIdListener(error, callback, albumId))
    }

    /**
     * Returns nothing. The outcome arrives only through the two callbacks, which the Task
     * listeners run on the main thread.
     */
    fun updateAlbum(groupId: String, albumId: String, name: String? = null, description: String? = null, coverMediumId: String? = null, doneCallback : (Boolean) -> Unit, errorCallback: (Throwable) -> Unit) {
        joyApi.updateAlbum(groupId, albumId, name, description, coverMediumId)
            .addOnSuccessListener { doneCallback(it) }
            .addOnFailureListener { errorCallback(it) }
    }

    /**
     * Only the exact value -1 skips the limit, unlike the other methods, which skip it for any
     * value of 0 or less. sequenceId is passed back with every event.
     */
    fun listenFeedEntriesForGroup(sequenceId: Long = 0, groupId: String, size: Long = -1, callback: (Long, QuerySnapshot?) -> Unit, error: (Long, Exception) -> Unit): ListenerRegistration {
        var query = db.collection(Collections.GROUPS).document(groupId).collection(Collections.FEED)
            .orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)

        if ( size != -1L ) {
            query = query.limit(size)
        }

        return query.addSnapshotListener(Executors.DIRECT_EXECUTOR, FeedEntriesForGroupListener(error, sequenceId, callback))
    }

    /**
     * One page of the group's feed, newest first, for FirestorePagination: at most limit entries
     * after the after snapshot (the last entry of the previous page), or from the newest when null.
     */
    fun getFeedPage(
        groupId: String,
        requestId: Long,
        limit: Int,
        after: DocumentSnapshot?,
        callback: (Long, QuerySnapshot?) -> Unit,
        onError: (Long, Exception) -> Unit
    ): ListenerRegistration {
        // Shares FeedEntriesForGroupListener with listenFeedEntriesForGroup, passing requestId
        // where that method passes sequenceId.
        var query: Query = db.collection(Collections.GROUPS).document(groupId).collection(Collections.FEED)
            .orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)

        if ( after != null ) {
            query = query.startAfter(after)
        }

        if ( limit > 0 ) {
            query = query.limit(limit.toLong())
        }

        return query.addSnapshotListener(Executors.DIRECT_EXECUTOR, FeedEntriesForGroupListener(onError, requestId, callback))
    }

    /**
     * Here a limit of 0 or less, including the default -1, means no limit.
     */
    fun getFeedEntriesForGroup(groupId: String, newerThanTimestamp: Long? = null, limit: Long = -1): Task<List<FeedEntryFirestore>> {
        var query = db.collection(Collections.GROUPS).document(groupId).collection(Collections.FEED)
            .orderBy(Parameters.CREATED_AT, Query.Direction.DESCENDING)

        // Keeps only entries with a createdAt later than this value. The Long is read as
        // milliseconds and compared as a Timestamp against the stored field.
        if ( newerThanTimestamp != null ) {
            // The inequality is on createdAt, the same field the query is ordered by, as Firestore
            // requires when a range filter and an orderBy are combined.
            query = query.whereGreaterThan(Parameters.CREATED_AT, Timestamp(Date(newerThanTimestamp)))
        }

        if ( limit > 0 ) {
            query = query.limit(limit)
        }

        return query
            .get()
            .continueWith(FeedEntriesForGroupContinuation())
    }

    /**
     * Wraps the single email in a JSONArray so the invite callable receives an array of emails,
     * the same shape addUsersToGroup sends as a List.
     */
    fun addUserToGroup(groupId: String, userEmail: String): Task<Boolean> {
        return functions
            .getHttpsCallable(CallableFunctions.INVITE_USERS_FN)
            .call(hashMapOf(Parameters.EMAILS to JSONArray().put(userEmail), Parameters.GROUP_ID to groupId))
            .continueWith(AddUserToGroupContinuation)
    }

    fun addUsersToGroup(groupId: String, userEmails: List<String>): Task<Boolean> {
        return functions
            .getHttpsCallable(CallableFunctions.INVITE_USERS_FN)
            .call(hashMapOf(Parameters.EMAILS to userEmails, Parameters.GROUP_ID to groupId))
            .continueWith(AddUsersToGroupContinuation)
    }

    /**
     * The single user id is sent as a one-element array under the users key.
     */
    fun removeUserFromGroup(groupId: String, userId: String): Task<Boolean> {
        return functions
            .getHttpsCallable(CallableFunctions.REMOVE_USERS_FN)
            .call(hashMapOf(Parameters.USERS to JSONArray().put(userId), Parameters.GROUP_ID to groupId))
            .continueWith(RemoveUserFromGroupContinuation)
    }

    /**
     * Called from init. The sync listener fires each time all active snapshot listeners are in
     * sync, and every call registers another one without keeping its registration.
     */
    fun addOnlineStateListener() {
        db.addSnapshotsInSyncListener(OnlineStateListener)
    }

    /**
     * Changes only the email fields, because the other updateUser arguments are null. Unlike
     * updateUser, it returns JoyApi's Boolean without re-reading the user.
     */
    fun updateUserEmails(primaryEmail: String, emails: List<String>): Task<Boolean> {
        return joyApi.updateUser(getSignedInUserId()!!, null, primaryEmail, emails, null, null, null)
    }

    /**
     * The user id is fixed when the listener is attached, so after a switch of account the
     * listener keeps following the previous user until it is removed.
     */
    fun listenCurrentUser(callback: (UserFirestore?) -> Unit): ListenerRegistration {
        return db.collection(Collections.USERS)
            .document(getSignedInUserId()!!)
            .addSnapshotListener(CurrentUserListener(callback))
    }

    /**
     * Deletes the email document directly in Firestore under the signed-in user.
     */
    fun removeEmail(id: String): Task<Boolean> {
        return db.collection(Collections.USERS)
            .document(getSignedInUserId()!!)
            .collection(Collections.EMAILS)
            .document(id)
            .delete()
            .continueWith(RemoveEmailContinuation)
    }

    /**
     * Writes only isPrimary. Firestore's update fails when the email document does not exist,
     * rather than creating it.
     */
    fun updateEmail(email: EmailFirestore): Task<Boolean> {
        return db.collection(Collections.USERS)
            .document(getSignedInUserId()!!)
            .collection(Collections.EMAILS)
            .document(email.id)
            .update(Parameters.IS_PRIMARY, email.isPrimary)
            .continueWith(UpdateEmailContinuation)
    }

    /**
     * Watches the top-level albums collection, not a group's subcollection. Events are delivered
     * on Firestore's background executor.
     */
    fun listenForLocalAlbumCreation(albumId: String, callback: (AlbumFirestore?, Throwable?) -> Unit): ListenerRegistration {
        return db.collection(Collections.ALBUMS)
            .document(albumId)
            .addSnapshotListener(Executors.BACKGROUND_EXECUTOR, LocalAlbumCreationListener(callback))
    }

    fun addContactAsGroupMember(email: String, groupId: String): Task<Boolean> {
       return addUserToGroup(groupId, email)
    }

    /**
     * Blocks the calling thread until the read finishes. Tasks.await throws IllegalStateException
     * when called on the main thread, and a failed read surfaces as ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getDocumentSnapshotFromAlbumId(albumId: String): DocumentSnapshot? {
        // An empty or null id returns null without touching Firestore, because a document path
        // cannot be empty.
        return if ( !TextUtils.isEmpty(albumId) ) {
            Tasks.await(db.collection(Collections.ALBUMS).document(albumId)
                .get())
        } else {
            null
        }
    }

    /**
     * The payload keys are written out here rather than taken from Parameters, so they must match
     * what the httpsOtaUpdate callable reads.
     */
    fun checkOtaUpdate(osVersion: Int, appVersion: Int, productModel: String, productName: String, deviceId: String, hasFailedUpgrade: Boolean, environment: String): Task<UpdateInfo?> {
        return functions
            .getHttpsCallable(CallableFunctions.CHECK_OTA_UPDATES)
            .call(hashMapOf(
                "osVersion" to osVersion,
                "appVersion" to appVersion,
                "productModel" to productModel,
                "productName" to productName,
                "deviceId" to deviceId,
                "hasFailedUpgrade" to hasFailedUpgrade,
                "environment" to environment
            ))
            .continueWith(CheckOtaUpdateContinuation)
    }

    /**
     * Creates an upload session for media inside an album
     */
    fun createRemoteUploadSession(sessionType: JoyApi.UploadSessionType, groupId: String, mediaCount: Int, albumId: String?): Task<UploadSession?> {
        // Sends the expected number of media with no media list.
        return joyApi.createUploadSession(sessionType, groupId, albumId, mediaCount)
    }

    /**
     * Creates an upload session for media being added to an album
     */
    fun createRemoteUploadSession(sessionType: JoyApi.UploadSessionType, groupId: String, mediaList: List<RemoteMedia>, albumId: String?): Task<UploadSession?> {
        // Sends the media list with a count of -1, so the session is described by the list
        // instead.
        return joyApi.createUploadSession(sessionType, groupId, albumId, -1, mediaList)
    }

    fun appendRemoteUploadSession(uploadSessionId: String, mediaList: List<RemoteMedia>): Task<UploadSession?> {
        return joyApi.updateUploadSession(uploadSessionId, mediaList)
    }

    fun finishUploadSession(sessionId: String): Task<Boolean> {
        return joyApi.finishUploadSession(sessionId)
    }

    fun getUploadSessionStatus(sessionId: String): Task<UploadSessionStatus?> {
        return joyApi.getUploadSessionStatus(sessionId)
    }


    /**
     * Both a failed call and an unparseable response fail the returned task. Only the failed call
     * is logged.
     */
    fun refreshNotificationsToken(deviceId: String): Task<NotificationsConnectionData> {
        return functions.getHttpsCallable(CallableFunctions.REFRESH_NOTIFICATIONS_TOKEN_FN)
            .call(hashMapOf(Parameters.DEVICE_ID to deviceId))
            .continueWith {
                if ( !it.isSuccessful ) {
                    Log.e(TAG, "Exception while refreshing notifications token: ", it.exception)
                    throw Exception("Failed to refresh token")
                }
                val data: NotificationsConnectionData? = joyApi.handleTaskResult(it, NotificationsConnectionData.serializer())
                if ( data != null ) {
                    return@continueWith data
                } else {
                    throw Exception("Failed to refresh token", it.exception)
                }
            }
    }

    /**
     * Fetch just one item for the group with the oldest taken date
     * @param groupId Id of the group in which to fetch the "first" media
     */
    fun getAllCoverForGroup(groupId: String): Task<MediaFirestore?> {
        // Ordering by takenAt ascending and limiting to one gives the oldest processed medium, or
        // none when the group has no processed media.
        return db.collection(Collections.GROUPS).document(groupId)
            .collection(Collections.MEDIA)
            .whereEqualTo(Parameters.STATUS, "PROCESSED")
            .orderBy(Parameters.TAKEN_AT, Query.Direction.ASCENDING)
            .limit(1)
            .get()
            .continueWith(GetAllCoverForGroupContinuation())
    }

    /**
     * collectionGroup matches every collection whose id is media, both the top-level one and each
     * group's subcollection. One match is enough to tell whether the user has created any medium.
     */
    fun listenOwnMediaCreated(callback: (Boolean) -> Unit, error: (Throwable) -> Unit): ListenerRegistration {
        // Look in all media collections regardless of the group
        return db.collectionGroup(Collections.MEDIA)
            .whereEqualTo(Parameters.CREATED_BY, getSignedInUserId()!!)
            .limit(1)
            .addSnapshotListener(ListenOwnMediaCreatedListener(error, callback))
    }

    /**
     * Sends the signed-in user's id to JoyApi's deleteUser. The !! throws at once when nobody is
     * signed in.
     */
    fun deactivateAccount(): Task<Boolean> {
        return joyApi.deleteUser(getSignedInUserId()!!)
    }

    /**
     * Returns null right away when nobody is signed in. Otherwise it reads the user from the
     * server only, so it fails offline rather than using cached data.
     */
    fun getDefaultGroup(): Task<GroupFirestore?>? {
        val userId = getSignedInUserId()
        if (userId != null) {
            return getUser(userId, Source.SERVER)
                .continueWithTask(object : Continuation<UserFirestore?, Task<GroupFirestore?>> {
                    override fun then(task: Task<UserFirestore?>): Task<GroupFirestore?>? {
                        if (task.isSuccessful) {
                            val user = task.result
                            if (user != null) {
                                // The first group where the user is owner wins, in the iteration
                                // order of the user's groups map.
                                for (key in user.groups.keys) {
                                    if (user.groups[key] == UserRole.owner) {
                                        return getGroupById(key)
                                    }
                                }

                                // With no owned group, it falls back to the first entry of the
                                // groups map, whatever role it carries.
                                if (user.groups.isNotEmpty()) {
                                    return getGroupById(user.groups.entries.elementAt(0).key)
                                }
                            }
                        }
                        // Reached when the fetch failed, the user document was missing, or the
                        // user belongs to no group.
                        return null
                    }
                })
        }

        return null
    }

    /**
     * Names of the HTTPS callable functions. Each must match a deployed function name exactly, or
     * the call fails.
     */
    class CallableFunctions {
        companion object {
            val REMOVE_USERS_FN = "httpsRemoveUsers"
            val SIGN_IN_FN = "httpsSignIn"
            val THIRD_PARTY_SIGN_IN_FN = "httpsThirdPartyAuth"
            val INVITE_USERS_FN = "httpsInviteUsers"
            val CREATE_USER_FN = "httpsCreateUser"
            val CHECK_EMAIL_FN = "httpsUserExists"
            val RESET_PASSWORD_FN = "httpsResetPassword"
            val SEND_RESET_PASSWORD_FN = "httpsSendResetPasswordEmail"
            val ADD_EMAIL_FN = "httpsAddEmail"
            val UPDATE_PASSWORD_FN = "httpsUpdatePassword"
            val CREATE_PASSWORD_FN = "httpsCreatePassword"
            val CHECK_OTA_UPDATES = "httpsOtaUpdate"
            val CREATE_UPLOAD_SESSION_FN = "httpsCreateUploadSession"
            val FINISH_UPLOAD_SESSION_FN = "httpsFinishUploadSession"
            val REFRESH_NOTIFICATIONS_TOKEN_FN = "httpsGetNotificationsToken"
        }
    }

    /**
     * Field names used in Firestore queries and writes and keys used in callable payloads.
     * NEW_PASSWORD and PASSWORD hold the same text.
     */
    class Parameters {
        companion object {
            val STATUS: String = "status"
            val MIME_TYPE = "mimeType"
            val ALBUMS = "albums"
            val ROLES: String = "roles"
            val UPDATED_AT: String = "updatedAt"
            val CREATED_BY: String = "createdBy"
            val COVER: String = "cover"
            val VOICENOTE_URL: String = "voiceNoteUrl"
            val DURATION: String = "duration"
            val CREATED_AT: String = "createdAt"
            val TAKEN_AT: String = "takenAt"
            val NEW_PASSWORD: String = "password"
            val CURRENT_PASSWORD: String = "currentPassword"
            val PHOTOURL: String = "photoUrl"
            val LIKES: String = "likes"
            val TITLE = "title"
            val DESCRIPTION = "description"
            val TEXT: String = "text"
            val HEIGHT: String = "height"
            val WIDTH: String = "width"
            val NAME: String = "name"
            val DISPLAYNAME: String = "displayName"
            val REMOTE_TOKEN: String = "remoteToken"
            val REMOTE_SOURCE: String = "remoteSource"
            val REMOTE_URI: String = "remoteUri"
            val PASSWORD: String = "password"
            val OAUTH_TOKEN: String = "token"
            val OAUTH_PROVIDER: String = "provider"
            val PRIMARY_EMAIL: String = "primaryEmail"
            val USERS: String = "users"
            val EMAIL = "email"
            val GROUPS = "groups"
            val SLUG: String = "slug"
            val IS_ANONYMOUS: String = "isAnonymous"
            val IS_PRIMARY: String = "isPrimary"
            val EMAILS = "emails"
            val GROUP_ID = "groupId"
            val DEVICE_ID = "deviceId"
            val SESSION_ID = "uploadSessionId"
            val SESSION_TYPE = "sessionType"
            val UPLOAD_TARGET_ID = "targetIds"
            val BIRTHDAY = "birthday"
            val PHONE = "phone"
        }
    }

    /**
     * Provider names sent with a third-party sign-in. googleSignIn sends GOOGLE_PROVIDER.
     */
    class OAuthProviders {
        companion object {
            val GOOGLE_PROVIDER = "GOOGLE"
        }
    }

    /**
     * Collection ids. MEDIA, ALBUMS and COMMENTS are used both as top-level collections and as
     * subcollections under groups or media, depending on the method.
     */
    class Collections {
        companion object {
            val ALBUMS: String = "albums"
            val EMAILS = "emails"
            val GROUPS: String = "groups"
            val USERS: String = "users"
            val MEDIA = "media"
            val COMMENTS = "comments"
            val FEED: String = "feed"
        }
    }

    /**
     * Log tag shared by every log call in this class.
     */
    companion object {
        val TAG: String = "Repository"
    }
}

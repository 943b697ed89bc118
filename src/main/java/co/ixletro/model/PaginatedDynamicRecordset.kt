/*
 * Keeps an in-memory list of a container's items, loaded page by page through getPageOfObjects,
 * and after every page keeps a realtime listener that can replace the whole list. fetchNext drives
 * a three-state machine. INITIAL loads the first page. FETCHING_PAGE ignores the call.
 * LISTENING_FOR_CHANGES loads the page after endId unless fetchedAll is set. Each page load and
 * each listener reload passes completeObjectsList to the success callback, so the callback also
 * fires on later remote changes. shutdown removes the listener.
 */
package co.ixletro.model

import android.util.Log
import co.ixletro.repository.dto.Model
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import java.util.NoSuchElementException

class PaginatedDynamicRecordset<T: Model>(
    val containerId : String,
    val pageSize : Int,
    val getPageOfObjects : (containerId: String, pageSize: Int, lastId: DocumentSnapshot?) ->
        Task<Pair<DocumentSnapshot?, List<T>>>,
    val listenObjectsSubcollection : (containerId: String, lastUpdated: Long, success: (items: List<T>, lastId: DocumentSnapshot?) -> Unit, failure: (exception: Exception) -> Unit) ->
        ListenerRegistration,
    val friendlyName : String = "PaginatedDynamicRec"
) {

    enum class State {
        INITIAL,
        FETCHING_PAGE,
        LISTENING_FOR_CHANGES,
    }

    // Public properties
    val completeObjectsList = mutableListOf<T>()
    /**
     * Set when a page returns fewer than pageSize items. With pageSize 20, a page of 7 ends
     * paging, while a page of exactly 20 needs one more fetch that returns fewer.
     */
    var fetchedAll = false

    // Listener and paging state
    var currentListenerRegistration : ListenerRegistration? = null;
    /**
     * Paging cursor passed to getPageOfObjects. It changes only when a page or a reload supplies a
     * non-null snapshot.
     */
    internal var endId: DocumentSnapshot? = null;
    internal var state: State = State.INITIAL

    // Public methods

    fun reset() {
        // The active listener is not removed here, so a listener started before reset can still
        // refill the list.
        endId = null
        state = State.INITIAL
        fetchedAll = false
        completeObjectsList.clear()
    }

    fun fetchNext(success: (list : List<T>) -> Unit, failure: (exception: Exception) -> Unit) {
        // Calls made while a page is in flight are dropped, not queued, and their callbacks never
        // run.
        when (state) {
            State.INITIAL -> {
                fetchFirstPage(success, failure)
            } State.FETCHING_PAGE -> {
                // do nothing
            } State.LISTENING_FOR_CHANGES -> {
                if (fetchedAll) {
                    // do nothing
                }
                else {
                    fetchNextPage(success, failure)
                }
            }
        }
    }

    fun shutdown() {
        // Neither the field nor state is cleared.
        currentListenerRegistration?.remove()
    }

    // Private methods

    private fun fetchNextPage(success: (list : List<T>) -> Unit, failure: (exception: Exception) -> Unit) {

        Log.d(friendlyName, "Called fetchNextPage while in state ${state}")
        // State changes before the request, so repeated fetchNext calls during the load are
        // ignored.
        state = State.FETCHING_PAGE

        getPageOfObjects(
            containerId,
            pageSize,
            endId
        )
            .addOnSuccessListener { result -> processPageLoaded(result, success, failure) }
            .addOnFailureListener(failure)
    }

    private fun fetchFirstPage(success: (list : List<T>) -> Unit, failure: (exception: Exception) -> Unit) {

        Log.d(friendlyName, "Called fetchFirstPage while in state ${state}")
        state = State.FETCHING_PAGE

        getPageOfObjects(
            containerId,
            pageSize,
            null
        )
            .addOnSuccessListener { result -> processPageLoaded(result, success, failure) }
            .addOnFailureListener {
                // no existing records
                if (it is NoSuchElementException) {
                    // Treat no existing items as a success.
                    processPageLoaded(Pair(null, emptyList()), success, failure)
                }
                else {
                    // some other error
                    failure(it)
                }
            }
    }

    private fun processPageLoaded(
        result: Pair<DocumentSnapshot?, List<T>?>,
        success: (list : List<T>) -> Unit,
        failure: (exception: Exception) -> Unit
    ) {

        Log.d(friendlyName, "Called processPageLoaded while in state ${state}")
        val (nextEndId, objectsList) = result

        // Items are appended only when a cursor arrives. A page with a null cursor adds nothing
        // but still goes through the size check below.
        if (nextEndId != null) {
            completeObjectsList.addAll(objectsList!!)
            endId = nextEndId
        }

        // A null list throws here.
        if (objectsList!!.size < pageSize) {
            // we don't have any more pages
            fetchedAll = true
        }

        // The same mutable list is passed each time, so the receiver sees later appends and
        // clears.
        success(completeObjectsList)

        Log.d(friendlyName, "Received new page of size ${objectsList?.size ?: 0} new total size is now ${completeObjectsList.size}")

        listenForUpdates(success, failure)
    }

    private fun listenForUpdates(success: (list : List<T>) -> Unit, failure: (exception: Exception) -> Unit) {

        state = State.LISTENING_FOR_CHANGES

        // Only one listener stays active. Each new page replaces it with one that uses the new
        // count.
        currentListenerRegistration?.remove();

        // start realtime listener going on
        currentListenerRegistration = listenObjectsSubcollection(
            containerId,
            completeObjectsList.size.toLong(),
            { objectsList, lastId ->
                processPagesReloaded(objectsList, lastId, success, failure)
                     },
            {}
        )
    }

    private fun processPagesReloaded(
        result: List<T>?,
        lastId: DocumentSnapshot?,
        success: (list : List<T>) -> Unit,
        failure: (exception: Exception) -> Unit
    ) {
        Log.d(friendlyName, "Called processPagesReloaded while in state ${state}")

        // Clearing happens even when result is null, which empties the list and leaves endId
        // unchanged.
        completeObjectsList.clear()

        if (result != null) {
            // Update with latest list
            completeObjectsList.addAll(result)
            endId = lastId
        }

        Log.d(friendlyName, "Received reload for all data, new total size is now ${completeObjectsList.size}")

        success(completeObjectsList)
    }

    companion object
}

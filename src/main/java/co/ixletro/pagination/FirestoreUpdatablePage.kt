/*
 * Wraps one live Firestore query as a page: initialize hands the page size and start anchor to
 * listeningFunctor with both callbacks, and the returned registration is kept until shutDown
 * removes it. On the first result the last document becomes pageEnd and onPageLoaded fires. A
 * later result that changes the item count or the last document triggers onPageInvalid. Any other
 * later result triggers onPageDataChanged.
 */
package co.ixletro.pagination

import android.util.Log
import co.ixletro.repository.dto.Model
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

/**
 * Abstracts pagination over manipulated data, essentially translating a doc snapshot from a Firestore query into a
 * list of type safe models.
 */
class FirestoreUpdatablePage<T : Model>(
    val pageSize: Int,
    val listeningFunctor: (
        offset: Long, pageSize: Int, pageStart: DocumentSnapshot?, successCallback: (Long, QuerySnapshot?) -> Unit, failureCallback: (Long, Exception) -> Unit
    ) -> ListenerRegistration,
    var pageStart: DocumentSnapshot? = null,
    var pageEnd: DocumentSnapshot? = null,
    var pageListener: PageListener? = null,
    val typeMapper: (doc: DocumentSnapshot) -> T,
    val pageName: String = "Page0",
) {

    companion object {
        val TAG = "FirestoreUpdatablePage"
    }

    var data = ArrayList<T>()
    var initialized = false

    var registrationListener: ListenerRegistration? = null

    interface PageListener {
        fun onPageInvalid(page: FirestoreUpdatablePage<*>)
        fun onPageDataChanged(page: FirestoreUpdatablePage<*>)
        fun onPageLoading(page: FirestoreUpdatablePage<*>)
        fun onPageLoaded(page: FirestoreUpdatablePage<*>)
        fun onPageFailed(page: FirestoreUpdatablePage<*>)
    }

    /**
     * Runs on every snapshot and ignores offset. For example, a page that loaded 20 items and then
     * receives 19 is invalid because the sizes differ, even when the last document matches.
     */
    val successCallback = { offset: Long, snapshotResult: QuerySnapshot? ->
        if (!initialized) {
            Log.d(TAG, "$pageName got new data: ${snapshotResult?.size()} items")
        } else {
            Log.d(TAG, "$pageName data changed: ${snapshotResult?.size()} items")
        }

        var isInvalid = false

        if (snapshotResult?.isEmpty == false) {
            if (!initialized) {
                this.pageEnd = snapshotResult?.documents?.last()
            } else {
                // After the first load pageEnd is never reassigned, so any later result ending on
                // a different document invalidates the page.
                if (pageEnd != snapshotResult?.documents?.last()) {
                    isInvalid = true
                }
            }
        } else {
            // An empty or null result after the first load is invalid; on the first load it just
            // yields an empty page and leaves pageEnd unchanged.
            if (initialized) {
                isInvalid = true
            }
        }

        if (initialized) {
            val sizeOfExisting = data.size
            val sizeOfNew = snapshotResult?.size()
            if (sizeOfExisting != sizeOfNew) {
                isInvalid = true
            }
        }

        data.clear()
        snapshotResult?.documents?.map { typeMapper(it) }?.toCollection(data)

        if (isInvalid) {
            Log.d(TAG, "$pageName will be invalidated cause size or lastDocument anchor changed")
            pageListener?.onPageInvalid(this)
        } else {
            if (this.initialized) {
                pageListener?.onPageDataChanged(this)
            } else {
                pageListener?.onPageLoaded(this)
            }
        }

        this.initialized = true
    }
    /**
     * A failure leaves data and initialized as they were.
     */
    val failureCallback = { offset: Long, throwable: Exception ->
        pageListener?.onPageFailed(this)
        Log.e(TAG, "$pageName failed to load data", throwable)
    }

    fun initialize() {
        Log.d(TAG, "$pageName initializing")
        // The offset passed here is always 0.
        registrationListener = listeningFunctor(0, pageSize, pageStart, successCallback, failureCallback)
    }

    fun shutDown() {
        // Neither data nor initialized is reset here.
        registrationListener?.remove()
        pageListener = null
    }
}

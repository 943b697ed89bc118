package co.ixletro.pagination

import android.os.Handler
import android.util.Log
import co.ixletro.repository.dto.Model
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Applies paging query snapshots to a local data collection and notifies the
 * attached [ProcessorListener] of the resulting changes.
 */
class FirestorePaginationProcessor<T : Model>(
    val typeMapper: (snap: DocumentSnapshot) -> T,
    var listener: ProcessorListener<T>? = null
) {

    /**
     * Interface definition for a callback to be invoked by the
     * [FirestorePaginationProcessor], typically when the processor finishes
     * processing a pagination query to the database.
     */
    interface ProcessorListener<T : Model> {

        /**Called when a request to append a new collection of data has finished
         * processing.
         *
         * @param requestId Identifier of the processed request.
         * @param snapshotSize Size of snapshot downloaded from the database.
         */
        fun onRequestProcessingComplete(requestId: Long, snapshotSize: Int)

        /**
         * Notifies the attached observer that the underlying data has been added
         * to, changed, removed or moved.
         */
        fun notifyItemChanged(position: Int, item: T)

        /**
         * Notifies the attached observer that the underlying data has been added
         * to, changed, removed or moved.
         */
        fun notifyItemInserted(position: Int, item: T)

        /**
         * Notifies the attached observer that the underlying data has been added
         * to, changed, removed or moved.
         */
        fun notifyItemRangeChanged(position: Int, count: Int, items: List<T>)

        /**
         * Notifies the attached observer that the underlying data has been added
         * to, changed, removed or moved.
         */
        fun notifyItemRangeInserted(position: Int, count: Int, items: List<T>)

        /**
         * Notifies the attached observer that the underlying data has been added
         * to, changed, removed or moved.
         */
        fun notifyItemRemoved(position: Int, item: T)

        /**
         * Notifies the attached observer that the underlying data has been added
         * to, changed, removed or moved.
         */
        fun notifyItemRangeRemoved(position: Int, count: Int)
    }

    data class SnapshotInfo(val requestId: Long, val snapshotSize: Int)

    companion object {
        val TAG = "FirestorePagination"
    }

    private val dataCollection: MutableList<T> = ArrayList()

    lateinit var handler: Handler

    private val PROCESSING_DONE = 1

    private val wasShutdown = AtomicBoolean(false)


    lateinit var uiHandler: Handler

    /**
     * Handler(Callback) without a Looper binds to the Looper of the constructing thread, so the
     * processor must be created on a thread that has one. Completion callbacks run there, while
     * the notify* callbacks run on whichever thread calls the processing methods.
     */
    init {
        uiHandler = Handler(Handler.Callback { msg ->
            when (msg.what) {
                PROCESSING_DONE -> {
                    val processed = msg.obj as SnapshotInfo
                    listener?.onRequestProcessingComplete(processed.requestId, processed.snapshotSize)
                }
            }
            // Returning true marks the message as handled by this callback.
            true
        })
    }

    fun rerenderModels() {
        listener?.notifyItemRangeChanged(0, dataCollection.size, dataCollection)
    }

    fun shutdown() {
        wasShutdown.set(true)
        // Drops any queued completion messages so the listener gets no onRequestProcessingComplete
        // after shutdown.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Applies the document changes of the given [QuerySnapshot] to the local
     * collection and notifies the attached observer accordingly. A null
     * snapshot clears the collection.
     *
     * @param newSnapshot A new snapshot whose document changes are applied.
     */
    fun processChangesInCollection(requestId: Long, newSnapshot: QuerySnapshot?) {
        newSnapshot?.let {
            // Start index of the current run of consecutive changes of the same type, or -1 when
            // no run is open.
            var positionStart = -1
            // Number of removals applied in the current run of consecutive removals.
            var removedInRun = 0
            // Changes are applied one by one in snapshot order, because each change's oldIndex and
            // newIndex refer to the list as left by the previous changes.
            for (pos in 0..(newSnapshot.documentChanges.size - 1)) {
                // Stops mid-snapshot on shutdown and also skips the completion message below.
                if (wasShutdown.get()) {
                    return
                }
                val currentChange = newSnapshot.documentChanges[pos]
                val nextChange = if (pos < newSnapshot.documentChanges.size - 1) {
                    newSnapshot.documentChanges[pos + 1]
                } else {
                    null
                }
                when (currentChange.type) {
                    DocumentChange.Type.ADDED -> {
                        Log.d(TAG, "Item added at index ${currentChange.newIndex}")
                        dataCollection.add(currentChange.newIndex, typeMapper(currentChange.document))
                        // A run is reported once, when the next change has a different type or
                        // there is none. For example, additions at 3, 4 and 5 give one range
                        // insertion at 3 with subList(3, 6) as the items.
                        if (DocumentChange.Type.ADDED == nextChange?.type) {
                            if (positionStart == -1) {
                                positionStart = currentChange.newIndex
                            }
                        } else {
                            if (positionStart == -1) {
                                listener?.notifyItemInserted(
                                    currentChange.newIndex,
                                    dataCollection[currentChange.newIndex]
                                )
                            } else {
                                listener?.notifyItemRangeInserted(
                                    positionStart,
                                    currentChange.newIndex - positionStart + 1,
                                    dataCollection.subList(positionStart, currentChange.newIndex + 1)
                                )
                                positionStart = -1
                            }

                        }
                    }
                    DocumentChange.Type.MODIFIED -> {
                        Log.d(
                            TAG,
                            "Item from index ${currentChange.oldIndex} modified at index ${currentChange.newIndex}"
                        )
                        // Removing at oldIndex and inserting at newIndex also covers a document
                        // that moved position.
                        dataCollection.removeAt(currentChange.oldIndex)
                        dataCollection.add(currentChange.newIndex, typeMapper(currentChange.document))
                        if (DocumentChange.Type.MODIFIED == nextChange?.type) {
                            if (positionStart == -1) {
                                positionStart = currentChange.newIndex
                            }
                        } else {
                            if (positionStart == -1) {
                                listener?.notifyItemChanged(
                                    currentChange.newIndex,
                                    dataCollection[currentChange.newIndex]
                                )
                            } else {
                                listener?.notifyItemRangeChanged(
                                    positionStart,
                                    currentChange.newIndex - positionStart + 1,
                                    dataCollection.subList(positionStart, currentChange.newIndex + 1)
                                )
                                positionStart = -1
                            }

                        }
                    }
                    DocumentChange.Type.REMOVED  -> {
                        Log.d(TAG, "Item removed at index ${currentChange.oldIndex}")
                        val model = dataCollection.removeAt(currentChange.oldIndex)
                        removedInRun++
                        if (DocumentChange.Type.REMOVED == nextChange?.type) {
                            if (positionStart == -1) {
                                positionStart = currentChange.oldIndex
                            }
                        } else {
                            if (positionStart == -1) {
                                listener?.notifyItemRemoved(currentChange.oldIndex, model)
                            } else {
                                listener?.notifyItemRangeRemoved(
                                    positionStart,
                                    removedInRun
                                )
                                positionStart = -1
                            }
                            removedInRun = 0
                        }
                    }
                }
            }
        } ?: run {
            Log.d(TAG, "Data cleared. Empty collection.")
            // The removal is notified before clearing, while the size still reflects the removed
            // items.
            if (dataCollection.size > 0) {
                listener?.notifyItemRangeRemoved(0, dataCollection.size)
            }
            dataCollection.clear()
        }
        // A null snapshot still completes the request, reporting a size of 0.
        markProcessingComplete(requestId, newSnapshot?.size() ?: 0)
    }


    fun appendDataToCollection(requestId: Long, snapshot: QuerySnapshot?) {
        // The snapshot must be non-null; the !! throws otherwise.
        val incomingData = snapshot!!.documents
        if (incomingData.size > 0) {
            // Count the leading items that are already present in the collection
            val strippingIndex = if (dataCollection.size > 0) {
                var stripIndex = 0
                for (i in 0..(dataCollection.size - 1)) {
                    if (dataCollection[i].id == incomingData[i].id) {
                        stripIndex = i + 1
                    } else {
                        break
                    }
                }
                stripIndex
            } else {
                0
            }

            val newHeadList: MutableList<T> = ArrayList()
            // The new collection is the matching prefix followed by the mapped remainder of the
            // incoming documents.
            newHeadList.addAll(dataCollection.subList(0, strippingIndex))

            val newModels =
                incomingData.subList(strippingIndex, incomingData.size).map {
                    typeMapper(it)
                }
            newHeadList.addAll(newModels)
            if (newModels.size > 0) {
                listener?.notifyItemRangeInserted(strippingIndex, newModels.size, newModels)

                // The collection is only replaced when there are new models; otherwise it stays as
                // it was.
                dataCollection.clear()
                dataCollection.addAll(newHeadList)
            }
        } else {
            if (dataCollection.size > 0) {
                listener?.notifyItemRangeRemoved(0, dataCollection.size)
            }
            dataCollection.clear()
            Log.d(TAG, "Data cleared. Empty collection.")
        }
        // Shutdown only suppresses the completion message here; the collection and listener have
        // already been updated.
        if (wasShutdown.get()) {
            return
        }
        markProcessingComplete(requestId, incomingData.size)
    }


    private fun markProcessingComplete(requestId: Long, snapshotSize: Int) {
        // Posted to uiHandler so onRequestProcessingComplete runs on that handler's thread and can
        // be cancelled by shutdown().
        uiHandler.obtainMessage(PROCESSING_DONE, SnapshotInfo(requestId, snapshotSize)).sendToTarget()
    }
}

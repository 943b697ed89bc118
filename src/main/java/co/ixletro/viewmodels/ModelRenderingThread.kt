/*
 * Moves model rendering off the calling thread. Each enqueue call wraps a change in a ModelChange
 * and posts it to a background handler. That handler runs the renderer and posts the rendered
 * result to a second handler, which is bound to the constructing thread's looper and calls the
 * RenderingClient. Until the background looper is ready, changes wait in a buffer that is drained
 * in arrival order once it starts. A lock on the instance keeps each enqueue call's choice between
 * buffering and posting consistent with that switch-over.
 */
package co.ixletro.viewmodels

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import co.ixletro.pagination.ChangeType
import co.ixletro.pagination.ModelChange
import co.ixletro.repository.dto.Model
import java.util.concurrent.ConcurrentLinkedQueue

@Suppress("UNCHECKED_CAST")
class ModelRenderingThread<T : Model, U> constructor(
    val client: RenderingClient<U>,
    val renderer: ModelRenderer<T, U>
) : HandlerThread("ModelProcessor") {

    /**
     * These message codes serve both handlers: the background side reads them as render requests
     * and the UI side reads the same codes as finished results.
     */
    val ITEM_ADD = 10
    val ITEM_ADD_RANGE = 12
    val ITEM_CHANGED = 13
    val ITEM_REMOVED = 14
    val ITEM_RANGE_CHANGED = 15

    /**
     * Stays null until onLooperPrepared runs on the background thread, and the safe calls on it
     * make earlier posts do nothing, which is why the enqueue methods check the flag and buffer
     * instead.
     */
    var handler: Handler? = null
    /**
     * The enqueue methods and onLooperPrepared read and write this under the instance lock;
     * shutdown sets it back to false, so later enqueue calls go to the buffer.
     */
    var processingHandlerRunning = false

    // Changes received before the processing handler is ready; dispatched once the looper is prepared
    var bufferingQueue: ConcurrentLinkedQueue<ModelChange> = ConcurrentLinkedQueue()

    /**
     * Built in the constructor with no explicit looper, so it binds to the looper of the thread
     * that creates this object, which must have one, and every client callback runs on that
     * thread.
     */
    val uiHandler = Handler { inputMessage ->
        when {
            inputMessage.what == ITEM_ADD -> {
                val item = inputMessage.obj as RenderingResult<U>
                client.onSingleItemAdded(item.position, item.result[0])
            }
            inputMessage.what == ITEM_REMOVED -> {
                client.onSingleItemRemoved(inputMessage.obj as Int)
            }
            inputMessage.what == ITEM_ADD_RANGE -> {
                val item = inputMessage.obj as RenderingResult<U>
                client.onMultipleItemsAdded(item.position, item.result)
            }
            inputMessage.what == ITEM_CHANGED -> {
                val item = inputMessage.obj as RenderingResult<U>
                client.onSingleItemChanged(item.position, item.result[0])
            }
            inputMessage.what == ITEM_RANGE_CHANGED -> {
                val item = inputMessage.obj as RenderingResult<U>
                client.onMultipleItemsChanged(item.position, item.result)
            }
        }
        // Returning true marks the message as handled.
        true
    }

    init {
        // Starting here means the looper may not be ready when the first enqueue call arrives;
        // such calls buffer until onLooperPrepared.
        start()
    }

    override fun onLooperPrepared() {
        Log.d("FirestorePagination", "Processor thread started")
        // Runs on the background thread: each branch casts obj back to the ModelChange the enqueue
        // methods attached, renders its models and posts the outcome to uiHandler.
        handler = Handler(looper) { inputMessage ->
            when {
                inputMessage.what == ITEM_ADD -> {
                    val change = inputMessage.obj as ModelChange
                    renderSingleItem(change.newIndex, change.model!![0] as T)
                }
                inputMessage.what == ITEM_REMOVED -> {
                    // A direct post from enqueueRemoveItem carries a bare Int position while a
                    // buffered one carries a ModelChange, so both shapes are accepted here.
                    removeItem((inputMessage.obj as? ModelChange)?.oldIndex ?: inputMessage.obj as Int)
                }
                inputMessage.what == ITEM_ADD_RANGE -> {
                    val change = inputMessage.obj as ModelChange
                    renderMultipleItems(change.newIndex, change.model!! as List<T>)
                }
                inputMessage.what == ITEM_RANGE_CHANGED -> {
                    val change = inputMessage.obj as ModelChange
                    renderMultipleItemsRange(change.newIndex, change.model!! as List<T>)
                }
                inputMessage.what == ITEM_CHANGED -> {
                    val change = inputMessage.obj as ModelChange
                    renderUpdatedSingleItem(change.newIndex, change.model!![0] as T)
                }
            }
            true
        }
        // From here on, enqueue calls post directly. The drain below forwards what was buffered
        // earlier; it holds this thread's lock as the enqueue calls do, so no change is buffered
        // after the drain or posted ahead of the ones it forwards.
        synchronized(this) {
            processingHandlerRunning = true
            dispatchQueuedMessages()
        }
    }

    /**
     * Called only from onLooperPrepared, under the lock and with the handler already set, so
     * messages reach the looper in the order the changes were buffered.
     */
    private fun dispatchQueuedMessages() {
        while (!bufferingQueue.isEmpty()) {
            bufferingQueue.poll()?.let {
                handler?.obtainMessage(messageTypeFromModel(it), it)?.sendToTarget()
            }
        }
    }

    /**
     * Maps a buffered change back to its message code; any other type gives 0, which no branch of
     * the processing handler matches, so such a change is dropped.
     */
    private fun messageTypeFromModel(change: ModelChange): Int {
        return when {
            change.type === ChangeType.ITEM_ADDED -> {
                ITEM_ADD
            }
            change.type === ChangeType.ITEM_RANGE_ADDED -> {
                ITEM_ADD_RANGE
            }
            change.type === ChangeType.ITEM_REMOVED -> {
                ITEM_REMOVED
            }
            change.type === ChangeType.ITEM_CHANGED -> {
                ITEM_CHANGED
            }
            change.type === ChangeType.ITEM_RANGE_CHANGED -> {
                ITEM_RANGE_CHANGED
            }
            else -> 0
        }
    }

    /**
     * Renders the whole list in one renderer call and hands it to the client as a single range at
     * the original start position.
     */
    private fun renderMultipleItems(position: Int, media: List<T>) {
        val renderedList = renderer.renderItems(media)
        uiHandler.obtainMessage(ITEM_ADD_RANGE, RenderingResult(position, renderedList)).sendToTarget()
        Log.d("FirestorePagination", "ModelRenderingThread - ADD RANGE ${media.size} items ready for UI at position $position")
    }

    private fun renderMultipleItemsRange(position: Int, media: List<T>) {
        val renderedList = renderer.renderItems(media)
        uiHandler.obtainMessage(ITEM_RANGE_CHANGED, RenderingResult(position, renderedList)).sendToTarget()
        Log.d("FirestorePagination", "ModelRenderingThread - RANGE CHANGED ${media.size} items ready for UI at position $position")
    }

    /**
     * A removal has nothing to render, so the position is forwarded straight to the UI side.
     */
    private fun removeItem(position: Int) {
        uiHandler.obtainMessage(ITEM_REMOVED, position).sendToTarget()
    }

    private fun renderSingleItem(position: Int, media: T) {
        // The single item is wrapped in a list because the renderer only takes lists; the UI side
        // then reads result[0].
        val renderedList = renderer.renderItems(listOf(media))
        uiHandler.obtainMessage(ITEM_ADD, RenderingResult(position, renderedList)).sendToTarget()
        Log.d("FirestorePagination", "ModelRenderingThread - ADD 1 item ready for UI at position $position")
    }

    private fun renderUpdatedSingleItem(position: Int, media: T) {
        val renderedList = renderer.renderItems(listOf(media))
        val message = uiHandler.obtainMessage(ITEM_CHANGED, RenderingResult(position, renderedList))
        Log.d("FirestorePagination", "ModelRenderingThread - UPDATE 1 item ready for UI at position $position")
        message.sendToTarget()
    }

    @Synchronized
    fun enqueueAddItem(position: Int, media: T) {
        if (processingHandlerRunning) {
            handler?.obtainMessage(ITEM_ADD, ModelChange(ChangeType.ITEM_ADDED, position, position, media))?.sendToTarget()
        } else {
            bufferingQueue.add(ModelChange(ChangeType.ITEM_ADDED, position, position, media))
        }
        Log.d("FirestorePagination", "ModelRenderingThread - ADD enqueued for processing 1 item at position $position")
    }

    @Synchronized
    fun enqueueAddItemRange(position: Int, media: List<T>) {
        // Copies the caller's list so later changes to it don't alter what gets rendered.
        val model: MutableList<T> = mutableListOf()
        model.addAll(media)
        if (processingHandlerRunning) {
            handler?.obtainMessage(ITEM_ADD_RANGE, ModelChange(ChangeType.ITEM_RANGE_ADDED, position, position, model))?.sendToTarget()
        } else {
            bufferingQueue.add(ModelChange(ChangeType.ITEM_RANGE_ADDED, position, position, model))
        }
        Log.d("FirestorePagination", "ModelRenderingThread - ADD RANGE enqueued for processing range of ${media.size} items at position $position")
    }

    @Synchronized
    fun enqueueRemoveItem(position: Int) {
        if (processingHandlerRunning) {
            handler?.obtainMessage(ITEM_REMOVED, position)?.sendToTarget()
        } else {
            bufferingQueue.add(ModelChange(ChangeType.ITEM_REMOVED, position, -1))
        }
        Log.d("FirestorePagination", "ModelRenderingThread - REMOVE enqueued for deletion 1 item at position $position")
    }

    @Synchronized
    fun enqueueChangedItem(position: Int, media: T) {
        if (processingHandlerRunning) {
            handler?.obtainMessage(ITEM_CHANGED, ModelChange(ChangeType.ITEM_CHANGED, position, position, media))?.sendToTarget()
        } else {
            bufferingQueue.add(ModelChange(ChangeType.ITEM_CHANGED, position, position, media))
        }
        Log.d("FirestorePagination", "ModelRenderingThread - UPDATE enqueued for update 1 item at position $position")
    }

    @Synchronized
    fun enqueueChangedItemRange(startPosition: Int, count: Int, media: List<T>) {
        if (processingHandlerRunning) {
            handler?.obtainMessage(ITEM_RANGE_CHANGED, ModelChange(ChangeType.ITEM_RANGE_CHANGED, startPosition, count, media))?.sendToTarget()
        } else {
            bufferingQueue.add(ModelChange(ChangeType.ITEM_RANGE_CHANGED, startPosition, count, media))
        }
        Log.d("FirestorePagination", "ModelRenderingThread - UPDATE RANGE enqueued for update 1 item at position TODO")
    }

    fun enqueueRemoveItemRange(position: Int, count: Int) {
        Log.d("FirestorePagination", "ModelRenderingThread - REMOVE RANGE enqueued for removal $count items at position $position")
    }

    /**
     * Drops pending messages on both handlers before the background looper is asked to quit, so
     * queued renders and client callbacks are discarded rather than delivered.
     */
    fun shutdown() {
        uiHandler.removeCallbacksAndMessages(null)
        handler?.removeCallbacksAndMessages(null)
        quitSafely()
        processingHandlerRunning = false
    }

    /**
     * Pairs the target position with the rendered items; single-item results carry a one-element
     * list.
     */
    data class RenderingResult<U> constructor(
        val position: Int,
        val result: List<U>
    )

    /**
     * Called on the background thread; for a one-item input it must return at least one item,
     * because the single-item paths read index 0.
     */
    interface ModelRenderer<T : Model, U> {
        fun renderItems(media: List<T>): List<U>
    }

    /**
     * Called through uiHandler on the thread that constructed the ModelRenderingThread.
     */
    interface RenderingClient<U> {
        fun onMultipleItemsAdded(position: Int, newRenderedModels: List<U>)

        fun onSingleItemAdded(position: Int, renderedModel: U)

        fun onSingleItemRemoved(position: Int)

        fun onSingleItemChanged(position: Int, renderedModel: U)

        fun onMultipleItemsChanged(position: Int, newRenderedModels: List<U>)
    }
}

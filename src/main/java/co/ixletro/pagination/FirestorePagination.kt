/*
 * Pages a live Firestore query by widening one listener: each fetchPage drops the old registration
 * and re-registers from the start with a limit grown by pageSize. Snapshots go to
 * FirestorePaginationProcessor, which appends or diffs them and calls back here with item changes,
 * relayed to updatesListener, and a completion signal that advances loadingStateLiveData.
 */
package co.ixletro.pagination

import android.util.Log
import androidx.lifecycle.MutableLiveData
import co.ixletro.repository.dto.Model
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

class FirestorePagination<T : Model> (val updatesListener: UpdatesListener<T>,
                                      val pageSize: Int = 20,
                                      val repositoryListenerFunctor: (
                                          requestSequence: Long,
                                          limit: Int,
                                          startAt: DocumentSnapshot?,
                                          updatesListener: (responseSequence: Long, snapshot: QuerySnapshot?) -> Unit,
                                          onFailure: (requestSequence: Long, exception: Exception) -> Unit,
                                      ) -> ListenerRegistration,
                                      val typeMapper: (DocumentSnapshot) -> T,
): FirestorePaginationProcessor.ProcessorListener<T> {
    val loadingStateLiveData = MutableLiveData<LoadingState>()

    private val TAG = "FirestorePagination"

    private val dataCollection = mutableListOf<T>()

    private var initialized = false
    /**
     * Incremented by each fetchPage; completion reports carrying an older id are ignored.
     */
    private var requestSequence: Long = 0L

    // Used to differentiate the first page and to do a fast return, it might be a
    // non-empty collection
    private var dataLoadingState = DataLoadingState.IDLE

    fun initialize() {
        fetchPage()
    }

    /**
     * Does not re-query Firestore; it only calls rerenderModels on the processor.
     */
    fun forceRefresh() {
        backgroundProcessor.rerenderModels()
    }


    /**
     * Limit of the live query: the sum of pageSize over every fetchPage so far, e.g. 20, then 40,
     * then 60.
     */
    private var expectedSize = 0

    /**
     * Cleared by a short result or a listener failure; once false, fetchPage returns at once.
     */
    private var hasMore = true

    private val backgroundProcessor = FirestorePaginationProcessor(typeMapper, this)

    fun fetchPage(){
        if (!hasMore) {
            return
        }

        // Only IDLE or LOADED may start a page, so a page in flight or a FAILED state blocks new
        // fetches.
        if (!(dataLoadingState == DataLoadingState.IDLE || dataLoadingState == DataLoadingState.LOADED)) {
            return
        }
        Log.d(TAG, "fetchPage() dataLoadingState=${dataLoadingState} expectedSize=${expectedSize + pageSize}")
        // Only one listener stays live; the new one starts at null and so covers every earlier
        // page too.
        listenerRegistration?.remove()
        setLoadingState(DataLoadingState.LOADING)
        expectedSize += pageSize

        requestSequence ++
        listenerRegistration = repositoryListenerFunctor(requestSequence, expectedSize, null,
            { responseSequence, snapshot ->
                Log.d(TAG, "Got update with responseSequence=${responseSequence} while expecting requestSequence=${requestSequence} size=${snapshot?.size() ?:0}")
                // While a page is loading, snapshots are appended; after LOADED, later snapshots
                // from the same listener are processed as changes.
                if (dataLoadingState == DataLoadingState.LOADING) {
                    try {
                        // The requestSequence field is read here rather than responseSequence, so
                        // the id handed to the processor is the newest request at callback time.
                        backgroundProcessor.appendDataToCollection(requestSequence, snapshot)
                    } catch (exception: Exception) {
                        Log.e(TAG, "Failed to appendDataToCollection: ", exception)
                    }
                    initialized = true
                } else if (dataLoadingState == DataLoadingState.LOADED) {
                    backgroundProcessor.processChangesInCollection(requestSequence, snapshot)
                }
                Log.d(TAG, "Data collection size is ${dataCollection.size}")
            }, { responseSequence, exception ->
                Log.e(TAG, "Error: ", exception)
                // Failure is final: with hasMore false and state FAILED, fetchPage will not
                // register again.
                hasMore = false
                setLoadingState(DataLoadingState.FAILED)
            }
        )
    }

    private var listenerRegistration : ListenerRegistration? = null

    override fun onRequestProcessingComplete(requestId: Long, snapshotSize: Int) {
        // Reports for a request superseded by a later fetchPage are dropped.
        if (requestId != requestSequence) {
            return
        }
        Log.d(TAG,"onRequestProcessingComplete() for requestId=${requestId}")
        Log.d(TAG, "snapshot size ${snapshotSize} expected size=${expectedSize}")

        // E.g. with pageSize 20 a second page expects 40; a snapshot of 33 means the query is
        // exhausted.
        if (snapshotSize < expectedSize) {
            hasMore = false
        }
        if (dataLoadingState == DataLoadingState.LOADING) {
            setLoadingState(DataLoadingState.LOADED)
            initialized = true
        }
    }

    /**
     * These item notifications relay the processor's changes unchanged to updatesListener.
     */
    override fun notifyItemChanged(position: Int, item: T) {
        updatesListener.notifyItemChanged(position, item)
    }
    override fun notifyItemInserted(position: Int, item: T) {
        updatesListener.notifyItemInserted(position, item)
    }
    override fun notifyItemRemoved(position: Int, item: T) {
        updatesListener.notifyItemRemoved(position, item)
    }
    override fun notifyItemRangeChanged(position: Int, count: Int, items: List<T>) {
        updatesListener.notifyItemRangeChanged(position, count, items)
    }
    override fun notifyItemRangeInserted(position: Int, count: Int, items: List<T>) {
        updatesListener.notifyItemRangeInserted(position, count, items)
    }
    override fun notifyItemRangeRemoved(position: Int, count: Int) {
        updatesListener.notifyItemRangeRemoved(position, count)
    }

    interface UpdatesListener<T : Model> {
        fun notifyItemChanged(position: Int, item: T)
        fun notifyItemInserted(position: Int, item: T)
        fun notifyItemRemoved(position: Int, item: T)
        fun notifyItemRangeChanged(position: Int, count: Int, items: List<T>)
        fun notifyItemRangeInserted(position: Int, count: Int, items: List<T>)
        fun notifyItemRangeRemoved(position: Int, count: Int)
    }

    /**
     * Switches to the new state and publishes it, if it differs from the current one
     */
    @Synchronized
    private fun setLoadingState(newState: DataLoadingState) {
        if (dataLoadingState == newState) {
            return
        }
        Log.d(TAG,"Transitioning from ${dataLoadingState} to state ${newState} hasMore=${hasMore}")
        dataLoadingState = newState
        // postValue allows calls off the main thread; values posted in quick succession may reach
        // observers as only the last one.
        loadingStateLiveData.postValue(LoadingState(hasMore, dataLoadingState))
    }

    /**
     * Stop listening for requests and clean up everything
     */
    fun shutdown() {
        // Removing the listener first stops new snapshots from reaching the processor before it is
        // shut down.
        listenerRegistration?.remove()
        backgroundProcessor.shutdown()
    }

    enum class DataLoadingState {
        IDLE, LOADED, LOADING, FAILED
    }

    /**
     * What observers see: whether more pages may follow and the state of the latest page.
     */
    data class LoadingState(val hasMoreData: Boolean, val lastPageState: DataLoadingState)
}

package co.ixletro.joyapp.fragments.controllers

import android.os.Handler
import android.util.Log
import co.ixletro.joyapp.fragments.epoxy.models.feed.CommentFeedEntry
import co.ixletro.joyapp.fragments.epoxy.models.feed.MediaFeedEntry
import co.ixletro.joyapp.fragments.epoxy.models.feed.MultipleMediaFeedEntry
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel
import co.ixletro.repository.dto.MediaFirestore
import com.google.firebase.firestore.ListenerRegistration
import java.util.ArrayList
import java.util.HashMap

/**
 * Centralizes the realtime listeners that keep a media's details up to date
 * in all the places it is visible in the feed.
 */
class MediaRealtimeUpdatesController(val model: FeedViewModel) {

    companion object {
        val TAG = "MFeedRTUController"
        val EVALUATION_DELAY = 200L // Delay for evaluating if we should add to listening register
    }

    // Identify the media items that are being listened too and that could be used in multiple
    // places.
    private val listeningTargetIds = HashMap<String, ListeningTarget>()

    private val listeningQueue: MutableList<ListeningRequest> = ArrayList()
    /**
     * Handler() binds to the Looper of the thread that builds the controller, so the evaluation
     * runnable runs on that same thread.
     */
    private val evaluationHandler = Handler()
    val evaluationRunnable = object : Runnable {
        override fun run() {
            // Requests are drained in arrival order. A later request for the same target takes the
            // else branch and only adds its feed id.
            val it = listeningQueue.iterator()
            while(it.hasNext()) {
                val operation = it.next()
                // Don't start listening again.
                if(listeningTargetIds.containsKey(operation.targetId) == false) {
                    Log.d(TAG, "Start listening for detail changes on object with ID ${operation.targetId}")
                    // The target goes into the map before listenMediumForUpdates is called so that
                    // the same instance can be passed as the update provider. The registration is
                    // attached to it afterwards.
                    listeningTargetIds[operation.targetId] = ListeningTarget(operation.targetId, null)
                    listeningTargetIds[operation.targetId]?.addFeedId(operation.requestingFeed)

                    val registration = model.listenMediumForUpdates(
                        model.currentGroupId!!,
                        operation.targetId,
                        listeningTargetIds[operation.targetId]!!
                    )
                    // Keep the registration so the listener can be removed later.
                    listeningTargetIds[operation.targetId]?.registration = registration
                } else {
                    // Still being updated but this one must be kept up to date as well (another media item might be responsible
                    // for that)
                    listeningTargetIds[operation.targetId]?.addFeedId(operation.requestingFeed)
                }

                // Every request leaves the queue, whether it started a listener or joined an
                // existing one.
                it.remove()
            }
        }
    }

    fun onVisibilityStateChanged(modelView: MultipleMediaFeedEntry, visibilityState: Int) {
        // Only entries with exactly one media item are tracked. Empty and multi-media entries are
        // ignored.
        if(modelView.media.size != 1) {
            return
        }

        // States 0 and 2 or higher count as visible. Any other value releases the entry.
        val isVisible = visibilityState >= 2 || visibilityState == 0

        if(isVisible) {
            modelView.media[0].id?.let { mediaId ->
                // Since some events happen later than others even if items are being swiped we should use a queue to workout which items
                // should be listened to and which ones shouldn't
                listeningQueue.add(ListeningRequest(mediaId, modelView.feedEntry!!.entry.id))
                scheduleEvaluation()
            }
        } else {
            modelView.media[0].id?.let { mediaId ->
                // Remove from queue and from current listening to see if it was hidden between the infamous lifecycle state events
                val listeningRequest = ListeningRequest(mediaId, modelView.feedEntry!!.entry.id)
                // Data class equality matches on both media id and feed id. Only the first
                // matching queued request is removed.
                listeningQueue.remove(listeningRequest)
                // Manage the active listening registrations.
                if (listeningTargetIds.containsKey(mediaId)) {
                    listeningTargetIds[mediaId]?.removeFeedId(modelView.feedEntry!!.entry.id)

                    // The entry is dropped only once no feed ids remain. removeFeedId has already
                    // removed the Firestore listener in that case.
                    if (listeningTargetIds[mediaId]?.wasReleased() == true) {
                        listeningTargetIds.remove(mediaId)
                    }
                }
            }
        }
    }

    fun onVisibilityStateChanged(modelView: MediaFeedEntry, visibilityState: Int) {
        if(modelView.media.size != 1) {
            return
        }

        val isVisible = visibilityState >= 2 || visibilityState == 0

        if(isVisible) {
            modelView.media[0].id?.let { mediaId ->
                // Since some events happen later than others even if items are being swiped we should use a queue to workout which items
                // should be listened to and which ones shouldn't
                listeningQueue.add(ListeningRequest(mediaId, modelView.feedEntry.entry.id))
                scheduleEvaluation()
            }
        } else {
            modelView.media[0].id?.let { mediaId ->
                // Remove from queue and from current listening to see if it was hidden between the infamous lifecycle state events
                val listeningRequest = ListeningRequest(mediaId, modelView.feedEntry.entry.id)
                listeningQueue.remove(listeningRequest)
                // Manage the active listening registrations.
                if (listeningTargetIds.containsKey(mediaId)) {
                    listeningTargetIds[mediaId]?.removeFeedId(modelView.feedEntry.entry.id)

                    if (listeningTargetIds[mediaId]?.wasReleased() == true) {
                        listeningTargetIds.remove(mediaId)
                    }
                }
            }
        }
    }

    fun onVisibilityStateChanged(modelView: CommentFeedEntry, visibilityState: Int) {
        if(modelView.media.size != 1) {
            return
        }

        val isVisible = visibilityState >= 2 || visibilityState == 0

        if(isVisible) {
            modelView.media[0].id?.let { mediaId ->
                // Since some events happen later than others even if items are being swiped we should use a queue to workout which items
                // should be listened to and which ones shouldn't
                listeningQueue.add(ListeningRequest(mediaId, modelView.feedEntry.entry.id))
                scheduleEvaluation()
            }
        } else {
            modelView.media[0].id?.let { mediaId ->
                // Remove from queue and from current listening to see if it was hidden between the infamous lifecycle state events
                val listeningRequest = ListeningRequest(mediaId, modelView.feedEntry.entry.id)
                listeningQueue.remove(listeningRequest)
                // Manage the active listening registrations.
                if (listeningTargetIds.containsKey(mediaId)) {
                    listeningTargetIds[mediaId]?.removeFeedId(modelView.feedEntry.entry.id)

                    if (listeningTargetIds[mediaId]?.wasReleased() == true) {
                        listeningTargetIds.remove(mediaId)
                    }
                }
            }
        }
    }

    private fun scheduleEvaluation() {
        // Clears every pending post, so a burst of visibility events gives a single evaluation 200
        // ms after the last one.
        evaluationHandler.removeCallbacksAndMessages(null)
        evaluationHandler.postDelayed(evaluationRunnable, EVALUATION_DELAY)
    }

    fun stopListening() {
        Log.d(TAG, "Stopping all listeners (count=${listeningTargetIds.size})")
        // Removes each Firestore listener and empties the map. The queue and any scheduled
        // evaluation are dropped too, so no pending run starts listeners again.
        evaluationHandler.removeCallbacks(evaluationRunnable)
        listeningQueue.clear()
        val it = listeningTargetIds.iterator()
        while (it.hasNext()) {
            it.next().value.registration?.remove()
            it.remove()
        }
    }

    /**
     * Value equality is what lets listeningQueue.remove find a request built from a new instance.
     */
    data class ListeningRequest(
        val targetId: String,
        val requestingFeed: String
    )

    /**
     * Inner so it can reach model to re-render feeds. The model reads feed ids from it and hands
     * back the latest media through cacheMediaState.
     */
    inner class ListeningTarget(
        val targetId: String,
        var registration: ListenerRegistration? = null
    ): Comparable<ListeningTarget>, FeedViewModel.UpdateFeedTargetProvider {
        var cachedMedia: MediaFirestore? = null
        // Track which feeds can be updated by this information.
        val feedIds: MutableList<String> = ArrayList()

        /**
         * Identity is the target id only, and ordering follows the same id.
         */
        override fun equals(other: Any?): Boolean {
            val otherObj = other as ListeningTarget
            return targetId == otherObj.targetId
        }

        override fun compareTo(other: ListeningTarget): Int {
            return targetId.compareTo(other.targetId)
        }

        fun addFeedId(feedId: String) {
            if (feedIds.contains(feedId) == false) {
                Log.d(TAG, "Adding new feed $feedId for targetId: $targetId")
                feedIds.add(feedId)

                // A feed that joins after a snapshot arrived is rendered at once from the cached
                // media instead of waiting for the next change.
                cachedMedia?.let {
                    model.updateFeedRenderingForSingleMedia(feedId, it)
                }
            }
        }

        fun removeFeedId(feedId: String) {
            if (feedIds.contains(feedId) == true) {
                Log.d(TAG, "Removed feed $feedId for target $targetId")
                feedIds.remove(feedId)
            }

            // The listener is removed, but the field keeps the old registration. The caller drops
            // the map entry.
            if(feedIds.isEmpty()) {
                registration?.let {
                    it.remove()
                    Log.d(TAG, "Turned off listening for targetId=$targetId")
                }
            }
        }

        /**
         * Returns the backing list itself, so later adds and removes show through to the caller.
         */
        override val feedIdentifiers: List<String> get() = feedIds

        override fun cacheMediaState(media: MediaFirestore) {
            cachedMedia = media
        }

        fun wasReleased(): Boolean {
            return feedIds.isEmpty()
        }
    }

}

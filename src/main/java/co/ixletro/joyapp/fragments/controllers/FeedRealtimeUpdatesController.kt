/*
 * Keeps live update listeners attached only to the feed albums and media that are on screen.
 * Visibility callbacks for album entries and photo items either queue a target or cancel it at
 * once. A debounced runnable posted on a Handler later drains the queue, registers an album or
 * medium listener through the view model, and records it by id. The queue and the active-listener
 * map are shared between the callbacks and the runnable. stopListening tears everything down, and
 * later visibility events can start listening again.
 */
package co.ixletro.joyapp.fragments.controllers

import android.os.Handler
import android.util.Log

import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView
import co.ixletro.joyapp.fragments.epoxy.models.feed.AlbumSharedFeedEntry
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel

import com.google.firebase.firestore.ListenerRegistration

import java.util.HashMap
import java.util.TreeSet

class FeedRealtimeUpdatesController(
    val model: FeedViewModel
) {

    companion object {
        val TAG = "FeedRTUController"
        /**
         * Debounce window in milliseconds: the queue is drained this long after the most recent
         * enqueue.
         */
        val EVALUATION_DELAY: Long = 500L
    }

    /**
     * TreeSet orders and matches by compareTo, so queue identity is targetId alone. Adding a
     * target whose id is already queued keeps the older one, and removal ignores type and feedId;
     * equals also checks the type.
     */
    class ListeningTarget(val targetId: String, val targetType: Int, val feedId: String, var registration: ListenerRegistration? = null): Comparable<ListeningTarget> {

        override fun equals(other: Any?): Boolean {

            return (other as ListeningTarget).targetId == targetId && other.targetType == targetType

        }

        override fun compareTo(other: ListeningTarget): Int {
            return targetId.compareTo(other.targetId)
        }

    }

    /**
     * Active listeners keyed by target id only; an id in here is not registered again until it is
     * removed.
     */
    private val listeningTargetIds: HashMap<String, ListeningTarget> = HashMap()
    private val listeningQueue: TreeSet<ListeningTarget> = TreeSet()
    /**
     * A no-arg Handler binds to the Looper of the constructing thread, so evaluations run on that
     * thread.
     */
    private val evaluationHandler: Handler = Handler()
    val evaluationRunnable: Runnable = object: Runnable {
        override fun run() {

            // Drains the whole queue: every target is removed, whether it was just registered, was
            // already active, or has an unknown type.
            val it = listeningQueue.iterator()

            while (it.hasNext()) {

                val target = it.next()

                if (!listeningTargetIds.containsKey(target.targetId)) {

                    Log.d(TAG, "Start listening for detail changes on object with ID ${target.targetId}")

                    // 0 = album, 1 = medium
                    when (target.targetType) {
                        0 -> {
                            // Requires currentGroupId to be set by the time the runnable fires; a
                            // null throws here.
                            target.registration = model.listenAlbumForUpdates(model.currentGroupId!!, target.targetId)
                            listeningTargetIds[target.targetId] = target
                        }
                        1 -> {
                            target.registration = model.listenMediumForUpdates(model.currentGroupId!!, target.targetId, target.feedId)
                            listeningTargetIds[target.targetId] = target
                        }
                    }

                }
                it.remove()

            }

        }

    }

    fun onVisibilityStateChanged(modelView: AlbumSharedFeedEntry, visibilityState: Int) {

        // States 0 and 2 or higher start listening after the debounce; every other state cancels.
        if (visibilityState == 0 || visibilityState >= 2) {

            val albumId = modelView.feedEntry?.entry?.album?.id

            if (albumId != null) {

                listeningQueue.add(ListeningTarget(albumId, 0, ""))
                scheduleEvaluation()

            }

        } else {

            val albumId = modelView.feedEntry?.entry?.album?.id

            if (albumId != null) {

                // Non-null here, because albumId was just read through feedEntry and entry.
                val feedId = modelView.feedEntry!!.entry!!.id

                val target = ListeningTarget(albumId, 0, feedId)
                // Cancels a still-pending start; the TreeSet matches by id only, so the feedId
                // given has no effect.
                listeningQueue.remove(target)

                if (listeningTargetIds.containsKey(albumId)) {
                    Log.d(TAG, "Stopped listening for detail changes on album $albumId")
                    listeningTargetIds.remove(albumId)?.registration?.remove()
                }

            }

        }
    }


    fun onVisibilityStateChanged(modelView: PhotoItemDetailsModelView, visibilityState: Int) {

        if (visibilityState == 0 || visibilityState >= 2) {


            // Media targets are queued with an empty feedId, and that empty value is what
            // listenMediumForUpdates later receives.
            listeningQueue.add(ListeningTarget(modelView.media.id, 1,""))
            scheduleEvaluation()

        } else {

            val target = ListeningTarget(modelView.media.id, 1, "")
            listeningQueue.remove(target)

            if (listeningTargetIds.containsKey(modelView.media.id)) {
                Log.d(TAG, "Stopped listening for detail changes on media ${modelView.media.id}")
                listeningTargetIds.remove(modelView.media.id)?.registration?.remove()
            }

        }

    }


    private fun scheduleEvaluation() {
        // Clearing pending posts restarts the delay, so enqueues at 0, 100 and 300 ms give a
        // single drain at 800 ms.
        evaluationHandler.removeCallbacksAndMessages(null)
        evaluationHandler.postDelayed(evaluationRunnable, EVALUATION_DELAY)
    }

    fun stopListening() {

        Log.d(TAG, "Stopping all listeners (count=${listeningTargetIds.size})")

        // Active listeners are removed; queued targets and a pending evaluation are dropped too.
        evaluationHandler.removeCallbacks(evaluationRunnable)
        listeningQueue.clear()
        // Removing through the iterator empties the map while each registration is detached,
        // without a ConcurrentModificationException.
        val it = listeningTargetIds.iterator()

        while (it.hasNext()) {
            val entry = it.next()
            entry.value.registration?.remove()
            it.remove()
        }

    }

}

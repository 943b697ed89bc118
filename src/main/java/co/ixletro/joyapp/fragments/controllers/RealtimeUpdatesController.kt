package co.ixletro.joyapp.fragments.controllers

import android.os.Handler
import android.util.Log
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import com.google.firebase.firestore.ListenerRegistration
import java.util.HashMap
import java.util.TreeSet

/**
 * Centralizes the realtime listeners that keep a media's details up to date
 * while it is visible in the album.
 */
class RealtimeUpdatesController(val model: AlbumNewViewModel) {

    companion object {
        val TAG = "RTUController"
        val EVALUATION_DELAY = 500L // Delay for evaluating if we should add to listening register
    }

    private val listeningMediaIds = HashMap<String, ListenerRegistration>()
    /**
     * A TreeSet collapses repeated ids and iterates in id order, not arrival order.
     */
    private val listeningQueue = TreeSet<String>()
    private val evaluationHandler = Handler()
    val evaluationRunnable = object : Runnable {
        override fun run() {
            val it = listeningQueue.iterator()
            while(it.hasNext()) {
                val operation = it.next()
                // Don't start listening again.
                if(listeningMediaIds.containsKey(operation) == false) {
                    Log.d(TAG, "Start listening for detail changes on media ${operation}")
                    listeningMediaIds[operation] = model.listenMediaForUpdates(operation)
                }
                it.remove()
            }
        }
    }

    fun onVisibilityStateChanged(modelView: PhotoItemDetailsModelView, visibilityState: Int) {
        // States 0 and 2 or higher count as visible. Any other value stops listening.
        val isVisible = visibilityState >= 2 || visibilityState == 0

        if(isVisible) {
            // Since some events happen later than others even if items are being swiped we should use a queue to workout which items
            // should be listened to and which ones shouldn't
            listeningQueue.add(modelView.media.id)
            scheduleEvaluation()
        } else {
            listeningQueue.remove(modelView.media.id)

            if(listeningMediaIds.containsKey(modelView.media.id)) {
                Log.d(TAG, "Stopped listening for detail changes on media ${modelView.media.id}")

                // The entry leaves the map before its listener is removed, so a later visible
                // event can register again.
                val registration = listeningMediaIds.remove(modelView.media.id)
                registration?.let {
                    it.remove()
                }
            }
        }
    }

    private fun scheduleEvaluation() {
        // Debounces bursts: evaluation runs 500 ms after the last visible event.
        evaluationHandler.removeCallbacksAndMessages(null)
        evaluationHandler.postDelayed(evaluationRunnable, EVALUATION_DELAY)
    }

    fun stopListening() {
        evaluationHandler.removeCallbacks(evaluationRunnable)
        listeningQueue.clear()
        val it = listeningMediaIds.iterator()
        while (it.hasNext()) {
            it.next().value.remove()
            it.remove()
        }
    }

}

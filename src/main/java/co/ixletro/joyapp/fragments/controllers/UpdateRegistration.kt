/*
 * Tracks which feeds share one Firestore listener registration for a media item, and removes that
 * listener once removeFeed leaves no feed using it.
 */
package co.ixletro.joyapp.fragments.controllers

import com.google.firebase.firestore.ListenerRegistration

class UpdateRegistration(
    val targetMediaId: String,
    val registration: ListenerRegistration
) {

    private val usedByFeed = mutableListOf<String>()

    fun getFeedIds(): List<String> = usedByFeed

    /**
     * Duplicates are skipped, so one removeFeed call releases a feed however often it was added.
     */
    fun addFeed(feedId: String) {
        if(usedByFeed.contains(feedId) == false) {
            usedByFeed.add(feedId)
        }
    }

    fun removeFeed(feedId: String) {
        if(usedByFeed.contains(feedId) == true) {
            usedByFeed.remove(feedId)
        }

        cleanupIfNeeded()
    }

    private fun cleanupIfNeeded() {
        if(usedByFeed.isEmpty()) {
            registration.remove()
        }
    }

}

/*
 * A task continuation that maps a finished query into a list of feed entries, each given its
 * document id. A null result gives an empty list.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.FeedEntryFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

internal class FeedEntriesForGroupContinuation : Continuation<QuerySnapshot, List<FeedEntryFirestore>> {
    /**
     * Reading result throws if the query task failed, which fails the chained task.
     */
    override fun then(feedTask: Task<QuerySnapshot>): List<FeedEntryFirestore> {
        val feed = ArrayList<FeedEntryFirestore>()
        feedTask.result?.iterator()?.forEach {
            val entry = it.toObject(FeedEntryFirestore::class.java)
            entry.id = it.id
            feed.add(entry)
        }
        return feed
    }

}

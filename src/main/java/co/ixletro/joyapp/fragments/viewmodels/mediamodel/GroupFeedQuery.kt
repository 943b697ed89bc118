/*
 * Fits the repository's feed query to the five-argument functor shape used for paginated
 * listening. It forwards the request id, the group id, the limit as Long and both callbacks to
 * listenFeedEntriesForGroup, and returns that registration.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

private class GroupFeedQuery(private val groupId: String, private val model: FeedViewModel) :
    (Long, Int, DocumentSnapshot?, (Long, QuerySnapshot?) -> Unit, (Long, Exception) -> Unit) -> ListenerRegistration {

    override fun invoke(un: Long, limit: Int, fromVisible: DocumentSnapshot?,
                        onSuccess: (Long, QuerySnapshot?) -> Unit, onError: (Long, Exception) -> Unit) =
        model.repository.listenFeedEntriesForGroup(un, groupId, limit.toLong(), onSuccess, onError)

}

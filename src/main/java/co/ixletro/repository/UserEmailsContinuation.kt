/*
 * Maps a finished query into a list of email entries and copies each document's id onto its entry.
 * A null result gives an empty list.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.EmailFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

class UserEmailsContinuation: Continuation<QuerySnapshot, List<EmailFirestore>> {
    /**
     * Reading result throws if the query task failed, so the chained task fails too.
     */
    override fun then(emailsTask: Task<QuerySnapshot>): List<EmailFirestore> {
        val email = ArrayList<EmailFirestore>()
        emailsTask.result?.iterator()?.forEach {
            val emailItem = it.toObject(EmailFirestore::class.java)
            emailItem.id = it.id
            email.add(emailItem)
        }

        return email
    }

}

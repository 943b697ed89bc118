/*
 * Second step of a Google sign-in chain. After the sign-in task succeeds, it fetches the user
 * document whose id is held in userId and maps it on a background executor with
 * GoogleSignInUserContinuation. userId must hold a non-null id when then runs. isNewUser is public
 * so that the next step can read it.
 */
package co.ixletro.repository

import co.ixletro.repository.auth.AuthResultWrapper
import co.ixletro.repository.dto.GoogleAuthResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.util.Executors
import kotlin.jvm.internal.Ref

class GoogleSignInContinuation(
    private val repository: Repository,
    private val userId: Ref.ObjectRef<String?>,
    val isNewUser: Ref.BooleanRef
): Continuation<AuthResultWrapper, Task<GoogleAuthResult?>> {
    override fun then(authTask: Task<AuthResultWrapper>): Task<GoogleAuthResult?> {
        // Throws if the sign-in task failed
        val authResult = authTask.result

        // Source.DEFAULT reads from the server when it can be reached and falls back to the cache
        // otherwise.
        return repository.db.collection(Repository.Collections.USERS).document(userId.element!!).get(Source.DEFAULT)
            .continueWith(Executors.BACKGROUND_EXECUTOR, GoogleSignInUserContinuation(this))
    }
}

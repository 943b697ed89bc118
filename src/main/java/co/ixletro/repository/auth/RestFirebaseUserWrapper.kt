/*
 * Adapts a REST-auth user to FirebaseUserWrapper by mapping the getters to fields of
 * FirebaseRestAuthUser. Anonymity comes from the constructor flag, which getCurrentUser and
 * AuthResultWrapper.getUser both pass as false, so these wrappers report non-anonymous users.
 */
package co.ixletro.repository.auth

import android.net.Uri
import com.google.firebase.nongmsauth.FirebaseRestAuthUser

class RestFirebaseUserWrapper(val currentUser: FirebaseRestAuthUser, private val isAnonymousUser: Boolean) :
    FirebaseUserWrapper() {

    override fun isAnonymous(): Boolean {
        return isAnonymousUser
    }

    override fun getUid(): String {
        return currentUser.userId
    }

    override fun getProviderId(): String {
        return currentUser.providerId
    }

    override fun getDisplayName(): String? {
        return currentUser.name
    }

    override fun getPhotoUrl(): Uri? {
        return Uri.parse("http://url.com")
    }

    override fun getEmail(): String? {
        return currentUser.email
    }

    override fun getPhoneNumber(): String? {
        return currentUser.userId
    }

    override fun isEmailVerified(): Boolean {
        return currentUser.emailVerified
    }
}

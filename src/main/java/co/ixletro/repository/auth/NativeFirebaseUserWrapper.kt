/*
 * Adapts a native Firebase user to the shared FirebaseUserWrapper type by passing each getter
 * straight through, except isAnonymous, which returns the flag given at construction instead of
 * asking the user object.
 */
package co.ixletro.repository.auth

import android.net.Uri
import com.google.firebase.auth.FirebaseUser

class NativeFirebaseUserWrapper(
    private val firebaseUser: FirebaseUser,
    private val isAnonymousUser: Boolean
) :
    FirebaseUserWrapper() {

    /**
     * getCurrentUser passes the user's own isAnonymous value, while AuthResultWrapper passes
     * false.
     */
    override fun isAnonymous(): Boolean {
        return isAnonymousUser
    }

    override fun getUid(): String {
        return firebaseUser.uid
    }

    override fun getProviderId(): String {
        return firebaseUser.providerId
    }

    override fun getDisplayName(): String? {
        return firebaseUser.displayName
    }

    override fun getPhotoUrl(): Uri? {
        return firebaseUser.photoUrl
    }

    override fun getEmail(): String? {
        return firebaseUser.email
    }

    override fun getPhoneNumber(): String? {
        return firebaseUser.phoneNumber
    }

    override fun isEmailVerified(): Boolean {
        return firebaseUser.isEmailVerified
    }
}

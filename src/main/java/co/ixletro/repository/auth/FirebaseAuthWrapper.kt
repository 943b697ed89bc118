/*
 * Sends sign-in, sign-out, user lookup and reload to one of two Firebase auth backends, chosen in
 * init, which as written always picks the native one and never creates the REST provider.
 * getInstance keeps one lazily created instance. getCurrentUser caches a wrapped user in
 * currentUser, and sign-in and signOut clear that cache so the next lookup rebuilds it from the
 * provider.
 */
package co.ixletro.repository.auth

import android.content.Context
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.tasks.Task

class FirebaseAuthWrapper (context: Context) {

    companion object {
        private var instance: FirebaseAuthWrapper? = null
        /**
         * Later calls return the stored instance and ignore the context they pass.
         */
        fun getInstance(context: Context): FirebaseAuthWrapper {

            if (instance == null)
                instance = FirebaseAuthWrapper(context)

            return instance!!
        }
    }

    val TAG = "FirebaseAuthWrapper"

    private var nativeAuthProvider: com.google.firebase.auth.FirebaseAuth? = null
    private var restAuthProvider: com.google.firebase.nongmsauth.FirebaseRestAuth? = null

    val providerType: AuthProviderType

    enum class AuthProviderType {
        NATIVE,
        REST
    }

    init {

        providerType = AuthProviderType.NATIVE

        nativeAuthProvider = com.google.firebase.auth.FirebaseAuth.getInstance()

    }

    private fun checkGooglePlayServicesAvailable(context: Context) :Boolean {

        val versionCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context.applicationContext)

        if (versionCode == ConnectionResult.SUCCESS)
            return true

        Log.e(TAG, "Google Play Services not available: " + GooglePlayServicesUtil.getErrorString(versionCode))

        return false
    }


    /**
     * Null means the next getCurrentUser reads the provider again.
     */
    private var currentUser: FirebaseUserWrapper? = null


    fun getCurrentUser(): FirebaseUserWrapper? {

        if (currentUser != null)
            return currentUser

        when (providerType) {

            FirebaseAuthWrapper.AuthProviderType.NATIVE -> {
                // With no signed-in user the cache stays null, so every call asks the provider
                // again.
                if (nativeAuthProvider?.currentUser != null) {

                    val user = nativeAuthProvider?.currentUser!!
                    val isAnonymous = nativeAuthProvider?.currentUser!!.isAnonymous

                    currentUser = NativeFirebaseUserWrapper(user, isAnonymous)

                }
            }
            FirebaseAuthWrapper.AuthProviderType.REST -> {
                if (restAuthProvider?.currentUser != null) {
                    currentUser = RestFirebaseUserWrapper(restAuthProvider?.currentUser!!, false)
                }
            }
        }

        return currentUser
    }


    fun signInWithCustomToken(customToken: String) :Task<AuthResultWrapper> {

        when (providerType) {

            FirebaseAuthWrapper.AuthProviderType.NATIVE -> {
                var abc = nativeAuthProvider!!.signInWithCustomToken(customToken)
                // The cache is cleared when the sign-in task completes, so the next getCurrentUser
                // wraps the new user; task.result throws if sign-in failed.
                return abc.continueWith { task -> AuthResultWrapper(task.result!!).also { currentUser = null } }

            }
            FirebaseAuthWrapper.AuthProviderType.REST -> {
                var abc = restAuthProvider!!.signInWithCustomToken(customToken)

                // The REST result itself is not read; the user comes from the provider's
                // currentUser once the call finishes.
                return abc.continueWith { task -> AuthResultWrapper(restAuthProvider!!.currentUser!!).also { currentUser = null } }
            }
        }

    }

    fun signOut() {
        when (providerType) {
            FirebaseAuthWrapper.AuthProviderType.NATIVE -> {

                nativeAuthProvider?.signOut()

            }
            FirebaseAuthWrapper.AuthProviderType.REST ->  {

                restAuthProvider?.signOut()
            }
        }

        // Cleared after either branch so a later getCurrentUser cannot return the signed-out user.
        currentUser = null
    }

    fun addAuthStateListener(function: (FirebaseAuthWrapper) -> Unit) {
    }

    /**
     * Only the native path reloads; it returns null for REST or with no signed-in user. The cache
     * is not cleared, so after reload getCurrentUser returns any wrapper already cached.
     */
    fun refreshUser(): Task<FirebaseUserWrapper?>? {

        when (providerType) {

            AuthProviderType.NATIVE -> {

                return nativeAuthProvider?.currentUser?.reload()?.continueWith {
                    getCurrentUser()
                }
            }
        }

        return null

    }

}

/*
 * Holds the result of a sign-in from either the native or the REST provider and hands back one
 * common user type. Whichever constructor ran decides which field is set, and so which wrapper
 * getUser returns.
 */
package co.ixletro.repository.auth

import com.google.firebase.auth.AuthResult
import com.google.firebase.nongmsauth.FirebaseRestAuthUser

class AuthResultWrapper {

    lateinit var nativeAuthUser: NativeFirebaseUserWrapper
    lateinit var restAuthUser: FirebaseRestAuthUser


    constructor()

    constructor(authResult: AuthResult) {
        nativeAuthUser = NativeFirebaseUserWrapper(authResult.user!!, false)
    }

    constructor(restAuthUser: FirebaseRestAuthUser) {
        this.restAuthUser = restAuthUser
    }


    fun getUser(): FirebaseUserWrapper {

        if (this::nativeAuthUser.isInitialized) return nativeAuthUser
        // With neither field set, as after the no-argument constructor, reading restAuthUser here
        // throws.
        return RestFirebaseUserWrapper(restAuthUser, false)

    }

}

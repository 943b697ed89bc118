/*
 * Declares the abstract getters that each sign-in path implements, so callers read the same user
 * fields whatever the source. Nothing here holds state; every call goes to the subclass.
 */
package co.ixletro.repository.auth;

import android.net.Uri;

/**
 * The signed-in user, whether it comes from the native Firebase Auth SDK
 * (NativeFirebaseUserWrapper) or from the REST sign-in (RestFirebaseUserWrapper). Written in Java
 * so that Kotlin callers read the getters as properties (uid, isAnonymous…).
 */
public abstract class FirebaseUserWrapper {

    public FirebaseUserWrapper() {
    }

    public abstract boolean isAnonymous();

    public abstract String getUid();

    public abstract String getProviderId();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract boolean isEmailVerified();
}

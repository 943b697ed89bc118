// Stand-in for com.google.firebase.functions.FirebaseFunctions (firebase-functions is not served
// here, nor is the app's backend): callables run in this process, in Backend, against the Firestore,
// Auth and Storage stand-ins.
package com.google.firebase.functions;

import androidx.annotation.NonNull;

/**
 * getInstance() here works without an initialized FirebaseApp, unlike the library's, which uses
 * the default app and throws if there is none.
 */
public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    @NonNull
    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    @NonNull
    public HttpsCallableReference getHttpsCallable(@NonNull String name) {
        return new HttpsCallableReference(name);
    }
}

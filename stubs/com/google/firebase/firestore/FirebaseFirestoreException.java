// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException: a failed read or write
// with its code. The stand-in raises UNAVAILABLE for a cache miss and NOT_FOUND for an update of a
// missing document.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Only two codes exist here; Firestore's Code also has OK, CANCELLED, PERMISSION_DENIED and
     * others.
     */
    public enum Code {
        NOT_FOUND,
        UNAVAILABLE
    }

    private final Code code;

    FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}

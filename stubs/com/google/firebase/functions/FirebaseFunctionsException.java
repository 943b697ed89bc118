// Stand-in for com.google.firebase.functions.FirebaseFunctionsException: a callable's failure, whose
// message is the backend's reason.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

/**
 * Carries only a message; the library's exception also has getCode() and getDetails().
 */
public class FirebaseFunctionsException extends FirebaseException {
    FirebaseFunctionsException(String message) {
        super(message);
    }
}

// Stand-in for com.google.firebase.firestore.ListenerRegistration: stops a snapshot listener.
// Calling remove() more than once is harmless.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}

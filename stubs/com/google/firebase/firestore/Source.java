// Stand-in for com.google.firebase.firestore.Source: where a get() reads from. DEFAULT and SERVER
// read the in-process database; CACHE reads only what this client has read, listened to or written.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}

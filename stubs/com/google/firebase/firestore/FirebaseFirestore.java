// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served
// here). getInstance() is the app's client: it reads and writes the in-process database shared by
// the whole process and keeps a cache of what it has read, listened to or written, which
// Source.CACHE reads. getServerInstance() is not a Firestore member: it is the stand-in Functions
// backend's own view of the same database (like the Admin SDK), whose writes do not enter the
// client's cache.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore CLIENT = new FirebaseFirestore();
    private static final FirebaseFirestore SERVER = new FirebaseFirestore();

    /** Path to cached data; a null value caches the document's absence. Touched on the database thread only. */
    final Map<String, Map<String, Object>> cache = new HashMap<>();

    private FirebaseFirestore() {
    }

    @NonNull
    public static FirebaseFirestore getInstance() {
        return CLIENT;
    }

    /** Stand-in only: the in-process backend's access to the database. */
    @NonNull
    public static FirebaseFirestore getServerInstance() {
        return SERVER;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        // Unchecked here; Firestore throws for a path with an even number of segments.
        return new CollectionReference(this, collectionPath);
    }

    @NonNull
    public Query collectionGroup(@NonNull String collectionId) {
        // Unchecked here; Firestore throws for an id containing a slash.
        return new Query(this, null, collectionId);
    }

    /** The runnable runs on the main thread after each round of snapshot events. */
    @NonNull
    public ListenerRegistration addSnapshotsInSyncListener(@NonNull Runnable runnable) {
        return Database.INSTANCE.addInSyncListener(runnable);
    }
}

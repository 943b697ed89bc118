// Stand-in for com.google.firebase.firestore.DocumentReference: one document path of the in-process
// database, with the reads, writes and listeners the app uses. Writes are applied in order on the
// database's thread, so a CACHE read issued after a write already sees it.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    @NonNull
    public Task<DocumentSnapshot> get(@NonNull Source source) {
        return Database.INSTANCE.getDocument(firestore, path, source);
    }

    /** Replaces the document with the given map. */
    @NonNull
    public Task<Void> set(@NonNull Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("The Firestore stand-in writes maps only, not " + data.getClass().getName());
        }
        return Database.INSTANCE.set(firestore, path, (Map<?, ?>) data);
    }

    /** Sets fields given as dotted paths and values; fails with NOT_FOUND when the document is missing. */
    @NonNull
    public Task<Void> update(@NonNull String field, Object value, Object... moreFieldsAndValues) {
        Object[] pairs = new Object[2 + moreFieldsAndValues.length];
        pairs[0] = field;
        pairs[1] = value;
        System.arraycopy(moreFieldsAndValues, 0, pairs, 2, moreFieldsAndValues.length);
        return Database.INSTANCE.update(firestore, path, pairs);
    }

    @NonNull
    public Task<Void> delete() {
        return Database.INSTANCE.delete(firestore, path);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(com.google.firebase.firestore.util.Executors.DEFAULT_CALLBACK_EXECUTOR, listener);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull Executor executor, @NonNull EventListener<DocumentSnapshot> listener) {
        return Database.INSTANCE.listenDocument(firestore, path, executor, listener);
    }

    @Override
    public boolean equals(Object o) {
        // Only the path is compared; Firestore's equals also requires the same FirebaseFirestore
        // instance, so references from getInstance() and getServerInstance() to one path are equal
        // here.
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}

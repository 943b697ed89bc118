// Stand-in for com.google.firebase.firestore.QuerySnapshot: the ordered result of a query, with the
// changes since the listener's previous snapshot.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Unlike the SDK's QuerySnapshot, this one has no getQuery, toObjects or equals, and it keeps the
 * query only for toString.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final Query query;
    private final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes;
    private final SnapshotMetadata metadata;

    QuerySnapshot(Query query, List<QueryDocumentSnapshot> documents, List<DocumentChange> changes, boolean fromCache) {
        this.query = query;
        this.documents = documents;
        this.changes = changes;
        this.metadata = new SnapshotMetadata(fromCache);
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    @NonNull
    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    @NonNull
    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }

    @NonNull
    @Override
    public String toString() {
        return "QuerySnapshot{" + query + ", size=" + documents.size() + ", " + metadata + "}";
    }
}

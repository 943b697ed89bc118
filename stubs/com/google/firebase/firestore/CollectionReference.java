// Stand-in for com.google.firebase.firestore.CollectionReference: a collection of the in-process
// database; a query over its documents that also names them.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference extends Query {
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null);
        this.path = path;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        if (documentPath.isEmpty()) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + path.split("/").length);
        }
        // Only an empty path is rejected; one such as "a/b" is appended unchecked, where Firestore
        // throws for a path with an odd number of segments.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}

// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot: a document of a query result,
// which always exists, so toObject never returns null.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String path, Map<String, Object> data, boolean fromCache) {
        super(path, data, fromCache);
    }

    @NonNull
    @Override
    public <T> T toObject(@NonNull Class<T> valueType) {
        return ClassMapper.toObject(data, valueType);
    }
}

// Stand-in for com.google.firebase.firestore.DocumentSnapshot: a document's data at one moment (or
// its absence), read from the in-process database or this client's cache.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    final String path;
    final Map<String, Object> data;
    private final SnapshotMetadata metadata;

    DocumentSnapshot(String path, Map<String, Object> data, boolean fromCache) {
        this.path = path;
        this.data = data;
        this.metadata = new SnapshotMetadata(fromCache);
    }

    public boolean exists() {
        return data != null;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    /** The fields as a map (a copy), or null when the document does not exist. */
    @Nullable
    public Map<String, Object> getData() {
        return Values.copyMap(data);
    }

    /** Maps the fields onto a new instance of the class; null when the document does not exist. */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : ClassMapper.toObject(data, valueType);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentSnapshot)) {
            return false;
        }
        DocumentSnapshot other = (DocumentSnapshot) o;
        // Firestore also compares the FirebaseFirestore instance; this stub does not, so snapshots
        // from the client and the server instance can be equal.
        return path.equals(other.path) && Objects.equals(data, other.data) && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + (data == null ? 0 : data.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + path + ", metadata=" + metadata + ", doc=" + data + "}";
    }
}

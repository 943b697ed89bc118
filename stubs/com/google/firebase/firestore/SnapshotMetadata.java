// Stand-in for com.google.firebase.firestore.SnapshotMetadata: whether a snapshot came from this
// client's cache (Source.CACHE reads) or from the database (every other read and every listener
// event).
package com.google.firebase.firestore;

/**
 * Only isFromCache is kept here, whereas the SDK's SnapshotMetadata also has hasPendingWrites, so
 * this stub has no way to report local writes awaiting the server.
 */
public final class SnapshotMetadata {
    private final boolean fromCache;

    SnapshotMetadata(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotMetadata && ((SnapshotMetadata) o).fromCache == fromCache;
    }

    @Override
    public int hashCode() {
        return fromCache ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{fromCache=" + fromCache + "}";
    }
}

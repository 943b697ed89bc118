// Stand-in for com.google.firebase.storage.StorageMetadata: an object's content type and, on an
// upload's snapshot, the reference it was stored at.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds only a content type and a reference; the Firebase class also carries the name, size,
 * timestamps and custom metadata.
 */
public class StorageMetadata {
    private final String contentType;
    private final StorageReference reference;

    StorageMetadata(String contentType, StorageReference reference) {
        this.contentType = contentType;
        this.reference = reference;
    }

    @Nullable
    public String getContentType() {
        return contentType;
    }

    @Nullable
    public StorageReference getReference() {
        return reference;
    }

    public static class Builder {
        private String contentType;

        public Builder() {
        }

        @NonNull
        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }

        @NonNull
        public StorageMetadata build() {
            return new StorageMetadata(contentType, null);
        }
    }
}

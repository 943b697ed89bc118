// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served here):
// the bucket is a folder of this machine, firebase-storage under java.io.tmpdir. getLocalRoot() is
// not a Storage member: the in-process Functions backend uses it to find uploaded files.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /** Uploads not yet finished, for getActiveUploadTasks. */
    final List<UploadTask> activeUploads = new ArrayList<>();

    private static volatile ObjectFinalizedListener objectFinalizedListener;

    /** Stand-in only: told the path of each object whose upload finished. */
    public interface ObjectFinalizedListener {
        void onObjectFinalized(@NonNull String path);
    }

    private FirebaseStorage() {
    }

    /** Stand-in only: the backend's trigger for finished uploads. */
    public static void setObjectFinalizedListener(ObjectFinalizedListener listener) {
        objectFinalizedListener = listener;
    }

    static void objectFinalized(String path) {
        ObjectFinalizedListener listener = objectFinalizedListener;
        if (listener != null) {
            listener.onObjectFinalized(path);
        }
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the folder holding the bucket's objects. */
    @NonNull
    public static File getLocalRoot() {
        return new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Takes a gs://bucket/path address. */
    @NonNull
    public StorageReference getReferenceFromUrl(@NonNull String url) {
        if (!url.startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + url);
        }
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        return getReference().child(slash < 0 ? "" : rest.substring(slash + 1));
    }
}

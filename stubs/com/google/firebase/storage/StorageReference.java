// Stand-in for com.google.firebase.storage.StorageReference: a path in the stand-in bucket (a folder
// of this machine). putFile copies the file there; the download URL is the copy's http address on
// 127.0.0.1 (FirebaseStorage.getDownloadUri).
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public String getPath() {
        return "/" + path;
    }

    File localFile() {
        return new File(FirebaseStorage.getLocalRoot(), path);
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        return putFile(uri, null);
    }

    @NonNull
    public UploadTask putFile(@NonNull Uri uri, @Nullable StorageMetadata metadata) {
        // The URI's path is read as a file path, so only file URIs upload. Firebase opens the URI
        // through the ContentResolver, so content URIs work there too.
        UploadTask task = new UploadTask(storage, this, new File(uri.getPath()),
                metadata == null ? null : metadata.getContentType());
        synchronized (storage.activeUploads) {
            storage.activeUploads.add(task);
        }
        task.start();
        return task;
    }

    /** Uploads in progress at this path or below it. */
    @NonNull
    public List<UploadTask> getActiveUploadTasks() {
        List<UploadTask> result = new ArrayList<>();
        synchronized (storage.activeUploads) {
            for (UploadTask task : storage.activeUploads) {
                String other = task.reference.path;
                if (path.isEmpty() || other.equals(path) || other.startsWith(path + "/")) {
                    result.add(task);
                }
            }
        }
        return result;
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        File file = localFile();
        if (!file.isFile()) {
            // This task has already failed with a plain FirebaseException when it is returned.
            // Firebase asks the server and fails with a StorageException for a missing object.
            return Tasks.forException(new FirebaseException("Object does not exist at location: " + getPath()));
        }
        return Tasks.forResult(FirebaseStorage.getDownloadUri(file));
    }

    @NonNull
    @Override
    public String toString() {
        return "gs://stand-in-bucket/" + path;
    }
}

// Stand-in for com.google.firebase.storage.UploadTask: copies a local file into the stand-in bucket
// folder on a worker thread, a chunk at a time, reporting progress after each chunk; cancel() stops
// the copy, removes the partial file and fires the cancel listeners.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storage-upload");
        thread.setDaemon(true);
        return thread;
    });
    /** Pause between chunks, standing in for transfer time so an upload can be watched and cancelled. */
    private static final long CHUNK_PAUSE_MS = 5;

    private final FirebaseStorage storage;
    final StorageReference reference;
    private final File source;
    private final String contentType;
    private volatile long bytesTransferred;

    UploadTask(FirebaseStorage storage, StorageReference reference, File source, String contentType) {
        this.storage = storage;
        this.reference = reference;
        this.source = source;
        this.contentType = contentType;
    }

    public class TaskSnapshot {
        private final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return source.length();
        }

        @NonNull
        public StorageMetadata getMetadata() {
            return new StorageMetadata(contentType, reference);
        }

        @NonNull
        public Uri getUploadSessionUri() {
            // Gives a file URI for the target copy. Firebase gives the server's resumable upload
            // session URL, which can be null before the session starts.
            return Uri.fromFile(reference.localFile());
        }
    }

    @NonNull
    @Override
    public TaskSnapshot getSnapshot() {
        return new TaskSnapshot(bytesTransferred);
    }

    void start() {
        WORKER.execute(this::copy);
    }

    private void copy() {
        File target = reference.localFile();
        try {
            if (!source.isFile()) {
                throw new IOException("No file to upload at " + source);
            }
            target.getParentFile().mkdirs();
            long total = source.length();
            int chunk = (int) Math.max(1, Math.min(64 * 1024, (total + 3) / 4));
            reportProgress(getSnapshot());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[chunk];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (isCanceled()) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    bytesTransferred += read;
                    reportProgress(getSnapshot());
                    Thread.sleep(CHUNK_PAUSE_MS);
                }
            }
            if (isCanceled()) {
                target.delete();
            } else {
                FirebaseStorage.objectFinalized(reference.getPath().substring(1));
                completion.trySetResult(getSnapshot());
            }
        } catch (IOException | InterruptedException e) {
            target.delete();
            // The task fails with the raw IOException or InterruptedException; Firebase reports
            // upload failures as a StorageException.
            completion.trySetException(e);
        } finally {
            synchronized (storage.activeUploads) {
                storage.activeUploads.remove(this);
            }
        }
    }
}

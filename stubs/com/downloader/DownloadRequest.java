// Stand-in for PRDownloader's DownloadRequest (com.downloader, not served): one download. start() queues it and
// returns its id; the body goes to a .temp file renamed to the target name when complete, and is deleted on error or
// cancel.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike PRDownloader, there is no pause or resume here: the pause listener is stored but never
 * called, and every run writes the .temp file from byte zero instead of continuing it with a range
 * request.
 */
public class DownloadRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    private int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private volatile Call call;
    private Future<?> future;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids come from a counter here, so the same URL, folder and file name get a new id on each
        // start, whereas PRDownloader derives the id from those three values and repeats it.
        downloadId = PRDownloader.nextDownloadId();
        status = Status.QUEUED;
        PRDownloader.running.put(downloadId, this);
        future = PRDownloader.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
        return downloadId;
    }

    void cancel() {
        if (status == Status.COMPLETED || status == Status.FAILED || status == Status.CANCELLED) {
            return;
        }
        status = Status.CANCELLED;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        if (future != null) {
            future.cancel(false);
        }
        PRDownloader.running.remove(downloadId);
        tempFile().delete();
        post(new Runnable() {
            @Override
            public void run() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    private File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void execute() {
        if (status == Status.CANCELLED) {
            return;
        }
        status = Status.RUNNING;
        post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        File temp = tempFile();
        try {
            call = PRDownloader.getClient().newCall(new Request.Builder().url(url).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    fail(Error.serverError(response.code(), response.message()));
                    return;
                }
                ResponseBody body = response.body();
                final long total = body != null ? body.contentLength() : -1;
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                long written = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (status == Status.CANCELLED) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        written += read;
                        final long current = written;
                        if (onProgressListener != null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    onProgressListener.onProgress(new Progress(current, total));
                                }
                            });
                        }
                    }
                }
            }
            if (status == Status.CANCELLED) {
                return;
            }
            File target = new File(dirPath, fileName);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot move the download to " + target);
            }
            status = Status.COMPLETED;
            PRDownloader.running.remove(downloadId);
            post(new Runnable() {
                @Override
                public void run() {
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadComplete();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            if (status != Status.CANCELLED) {
                fail(Error.connectionError(e));
            }
        }
    }

    private void fail(final Error error) {
        status = Status.FAILED;
        PRDownloader.running.remove(downloadId);
        tempFile().delete();
        post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) {
                    onDownloadListener.onError(error);
                }
            }
        });
    }
}

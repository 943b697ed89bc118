// Stand-in for PRDownloader (com.downloader, not served): downloads a URL to dirPath/fileName over OkHttp on a small
// thread pool, with start, progress, completion, error and cancel callbacks on the main thread.
package com.downloader;

import android.content.Context;

import java.util.Collection;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public class PRDownloader {

    private static final AtomicInteger nextId = new AtomicInteger(1);
    static final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();
    private static volatile OkHttpClient client;
    private static volatile ExecutorService executor;

    private PRDownloader() {
    }

    /**
     * The context is ignored here; PRDownloader also takes a configuration and offers pause,
     * resume and cleanup calls that this stub lacks.
     */
    public static void initialize(Context context) {
        getClient();
        getExecutor();
    }

    static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }
        return executor;
    }

    static int nextDownloadId() {
        return nextId.getAndIncrement();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = running.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    public static void cancelAll() {
        Collection<DownloadRequest> requests = new ArrayList<>(running.values());
        for (DownloadRequest request : requests) {
            request.cancel();
        }
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = running.get(downloadId);
        return request != null ? request.getStatus() : Status.UNKNOWN;
    }
}

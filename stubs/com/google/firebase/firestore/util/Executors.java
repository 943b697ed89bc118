// Stand-in for com.google.firebase.firestore.util.Executors: the executors the app passes to Tasks
// and listeners. DEFAULT_CALLBACK_EXECUTOR is the main thread, as in the real SDK.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class Executors {
    public static final Executor DEFAULT_CALLBACK_EXECUTOR = TaskExecutors.MAIN_THREAD;

    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    public static final Executor BACKGROUND_EXECUTOR = newBackgroundExecutor();

    private Executors() {
    }

    private static ExecutorService newBackgroundExecutor() {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "firestore-background-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        return java.util.concurrent.Executors.newFixedThreadPool(4, factory);
    }
}

/*
 * Supplies RxJava schedulers backed by two fixed pools of two minimum-priority threads each, one
 * for I/O-style work and one for computation.
 */
package co.ixletro.joyapp.suggestions.pipeline.processor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ProcessingSchedulers {

    static ThreadFactory ioThreadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread ioThread = Executors.defaultThreadFactory().newThread(r);
            ioThread.setName("ProcessingIO");
            ioThread.setPriority(Thread.MIN_PRIORITY);
            return ioThread;
        }
    };

    /**
     * Unlike the I/O factory, this builds the thread directly, so it inherits group and daemon
     * status from the thread that creates it.
     */
    static ThreadFactory computationThreadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread ioThread = new Thread(r);
            ioThread.setName("ProcessingComputation");
            ioThread.setPriority(Thread.MIN_PRIORITY);
            return ioThread;
        }
    };

    /**
     * The pools are static, so every caller of io() or computation() shares the same two threads
     * per pool; tasks beyond two concurrent ones wait in the executor queue.
     */
    static ExecutorService ioExecutor = Executors.newFixedThreadPool(2, ioThreadFactory);
    static ExecutorService computationExecutor = Executors.newFixedThreadPool(2, computationThreadFactory);

    /**
     * Each call wraps the shared executor in a new Scheduler; the threads, not the Scheduler
     * objects, are what gets reused.
     */
    static Scheduler io() {
        return Schedulers.from(ioExecutor);
    }
    static Scheduler computation() {return Schedulers.from(computationExecutor);}
}

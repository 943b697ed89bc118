package co.ixletro.services;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Class that can be used to coordinate a long sync operation.
 */
public class LongSyncCoordinator {

    private static final String TAG = "LongSyncCoordinator";

    /**
     * The holder name and start time are only overwritten on each acquire. Release never clears
     * them.
     */
    ReentrantLock transactionLock;
    String currentHolder;
    long lockStartTime;

    public LongSyncCoordinator(){
        // The lock is non-fair, so waiting threads are not served in arrival order.
        this.transactionLock = new ReentrantLock(false);
    }

    /**
     * Acquires a lock for the duration of a very long sync operation
     * @param identifier name of the lock holder
     */
    public void acquireTransactionLock(String identifier){
        // Blocks until the lock is free. The lock is reentrant, so a thread that acquires it twice
        // must release it twice.
        this.transactionLock.lock();
        this.currentHolder = identifier;
        this.lockStartTime = System.currentTimeMillis();

    }

    /**
     * Releases the transaction lock if the current thread holds it
     */
    public void releaseTransactionLock(){
        // A call from a thread that does not hold the lock does nothing. Each call undoes only one
        // acquire.
        if( this.transactionLock.isHeldByCurrentThread() ){
            this.transactionLock.unlock();
        }
    }
}

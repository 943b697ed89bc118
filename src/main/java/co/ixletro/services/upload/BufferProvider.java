/*
 * Process-wide pool of direct ByteBuffers. The lazily created singleton seeds it with two buffers
 * of 16 × 1024 = 16384 bytes each. getBuffer removes a buffer and returns null when none is left,
 * and putBuffer returns a buffer to the pool.
 */
package co.ixletro.services.upload;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BufferProvider {

    private static BufferProvider mInstance;
    private static final Object lock = new Object();

    /**
     * The queue is static and lock-free, so callers on different threads can take and return
     * buffers without the singleton lock.
     */
    private static Queue<ByteBuffer> mBuffersPool = new ConcurrentLinkedQueue<>();

    public static BufferProvider getInstance() {
        synchronized (lock) {
            if (mInstance == null) {
                mInstance = new BufferProvider();
            }
        }
        return mInstance;
    }

    private BufferProvider() {
        for (int i = 0; i < 2; i++) {
            ByteBuffer in_buffer = ByteBuffer.allocateDirect(16 * 1024);
            mBuffersPool.offer(in_buffer);
        }
    }

    ByteBuffer getBuffer() {
        return mBuffersPool.poll();
    }

    void putBuffer(ByteBuffer buffer) {
        mBuffersPool.offer(buffer);
    }

}

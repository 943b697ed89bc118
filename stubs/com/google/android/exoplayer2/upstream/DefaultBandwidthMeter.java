package com.google.android.exoplayer2.upstream;

/*
 * Stand-in for ExoPlayer 2.11's DefaultBandwidthMeter (the library is not served at 2.11): only the members the app calls.
 */
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Estimates the bitrate from the network transfers reported to it: each finished transfer gives a
 * sample (bytes * 8000 / elapsed ms) that becomes the estimate and is sent to the listeners on
 * their handlers. Until the first sample the estimate is 1,000,000 bits per second.
 */
public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    private static final long INITIAL_BITRATE_ESTIMATE = 1_000_000;

    private final CopyOnWriteArrayList<Pair<Handler, EventListener>> listeners = new CopyOnWriteArrayList<>();
    private long bitrateEstimate = INITIAL_BITRATE_ESTIMATE;
    private int streamCount;
    private long sampleStartTimeMs;
    private long sampleBytesTransferred;

    public DefaultBandwidthMeter() {
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        listeners.add(Pair.create(eventHandler, eventListener));
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        for (Pair<Handler, EventListener> pair : listeners) {
            if (pair.second == eventListener) {
                listeners.remove(pair);
            }
        }
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }
        if (streamCount == 0) {
            sampleStartTimeMs = SystemClock.elapsedRealtime();
        }
        streamCount++;
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (isNetwork) {
            sampleBytesTransferred += bytesTransferred;
        }
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork || streamCount == 0) {
            return;
        }
        long nowMs = SystemClock.elapsedRealtime();
        int sampleElapsedTimeMs = (int) (nowMs - sampleStartTimeMs);
        if (sampleElapsedTimeMs > 0) {
            // In this stub the last sample alone becomes the estimate, whereas ExoPlayer's meter
            // takes a weighted median of recent samples and updates only after enough time or
            // bytes. For example, 250,000 bytes in 500 ms gives 250000 * 8000 / 500 = 4,000,000
            // bits per second.
            bitrateEstimate = sampleBytesTransferred * 8000 / sampleElapsedTimeMs;
            notifyBandwidthSample(sampleElapsedTimeMs, sampleBytesTransferred, bitrateEstimate);
            sampleStartTimeMs = nowMs;
            sampleBytesTransferred = 0;
        }
        streamCount--;
    }

    private void notifyBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        for (Pair<Handler, EventListener> pair : listeners) {
            pair.first.post(() -> pair.second.onBandwidthSample(elapsedMs, bytes, bitrate));
        }
    }
}

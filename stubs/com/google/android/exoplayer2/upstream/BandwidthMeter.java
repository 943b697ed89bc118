package com.google.android.exoplayer2.upstream;

/*
 * Stand-in for ExoPlayer 2.11's BandwidthMeter (the library is not served at 2.11): only the members the app calls.
 */
import android.os.Handler;

public interface BandwidthMeter {

    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    long getBitrateEstimate();

    TransferListener getTransferListener();

    void addEventListener(Handler eventHandler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);
}

/*
 * Wraps a DefaultBandwidthMeter so ExoPlayer gets its bandwidth estimate and transfer callbacks
 * through one object, with a switch that swaps the measured estimate for a fixed value. Listener
 * registration and every transfer event are forwarded unchanged to the inner meter, so its
 * measurements keep accumulating even while the fixed value is being returned. getTransferListener
 * hands out this object itself, so transfers reported to the player pass through the forwarding
 * methods below.
 */
package co.ixletro.video;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

public class DualBandwidthMeter implements BandwidthMeter, TransferListener {

    DefaultBandwidthMeter defaultBandwidthMeter;

    /**
     * When true, getBitrateEstimate ignores the inner meter's measurements; it is a public
     * unsynchronized field that callers flip directly.
     */
    public boolean localPlayback = false;

    public DualBandwidthMeter(Handler eventHandler,
                               EventListener eventListener) {
        defaultBandwidthMeter = new DefaultBandwidthMeter();
        // The given listener is registered on the inner meter, so any bandwidth events it receives
        // come from DefaultBandwidthMeter's own sampling.
        defaultBandwidthMeter.addEventListener(eventHandler, eventListener);
    }


    @Override
    public long getBitrateEstimate() {
        if(localPlayback) {
            // BandwidthMeter estimates are in bits per second, so this is 8 * 1024 * 1024 =
            // 8,388,608 bps, returned no matter what transfers have happened.
            return 8 * 1024 * 1024;
        } else {
            return defaultBandwidthMeter.getBitrateEstimate();
        }
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        defaultBandwidthMeter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        defaultBandwidthMeter.removeEventListener(eventListener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        defaultBandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        defaultBandwidthMeter.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        defaultBandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        defaultBandwidthMeter.onTransferEnd(source, dataSpec, isNetwork);
    }

    @Override
    public TransferListener getTransferListener() {
        // Returning this rather than the inner meter keeps the wrapper in the listener path; each
        // callback still reaches defaultBandwidthMeter through the forwarders above.
        return this;
    }
}

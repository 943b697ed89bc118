/*
 * Turns an ExoPlayer playback state int into a fixed name through a switch on the Player
 * constants.
 */
package co.ixletro.services.video;

import com.google.android.exoplayer2.Player;

/**
 * Readable names of ExoPlayer playback states, for logs.
 */
public class VideoUtils {

    public static String stateToStringState(int state) {
        switch (state) {
            case Player.STATE_IDLE:
                return "IDLE";
            case Player.STATE_BUFFERING:
                return "BUFFERING";
            case Player.STATE_READY:
                return "READY";
            case Player.STATE_ENDED:
                return "ENDED";
            default:
                // Any other value still prints, e.g. 7 gives UNKNOWN(7).
                return "UNKNOWN(" + state + ")";
        }
    }
}

/*
 * Relays the player's first-rendered-frame callback to one optional Listener. setPlayer keeps the
 * current SimpleExoPlayer so the VideoListener can be removed when the player changes or is
 * cleared. Players of any other type are still shown but are not watched.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * A PlayerView that tells its listener when the player has drawn its first frame, so the caller
 * can swap a thumbnail for the video only once there is a picture to show.
 */
public class JoyExoplayerView extends PlayerView {

    public interface Listener {
        void onRenderedFirstFrame();
    }

    /**
     * Is replaced by each setListener call, and null stops the relay.
     */
    private Listener mListener;
    private SimpleExoPlayer mVideoPlayer;

    /**
     * The same VideoListener instance is reused across players, so removing it from the old player
     * matches the object that was added.
     */
    private final VideoListener mVideoListener = new VideoListener() {
        @Override
        public void onRenderedFirstFrame() {
            if (mListener != null) {
                mListener.onRenderedFirstFrame();
            }
        }
    };

    public JoyExoplayerView(Context context) {
        super(context);
    }

    public JoyExoplayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoyExoplayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Moves the first-frame watch from the previous player to the new one.
     */
    @Override
    public void setPlayer(Player player) {
        // Detaching first means a replaced player can no longer report a first frame to this view;
        // setPlayer(null) only detaches.
        if (mVideoPlayer != null) {
            mVideoPlayer.removeVideoListener(mVideoListener);
            mVideoPlayer = null;
        }
        super.setPlayer(player);
        if (player instanceof SimpleExoPlayer) {
            mVideoPlayer = (SimpleExoPlayer) player;
            mVideoPlayer.addVideoListener(mVideoListener);
        }
    }
}

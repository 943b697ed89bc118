package com.google.android.exoplayer2.ui;

/*
 * Stand-in for ExoPlayer 2.11's PlayerView (the library is not served at 2.11): only the members
 * the app calls. A black frame holding the TextureView a player renders into (setPlayer moves the
 * video output from the old player to the new one), any children from XML above it, and on top a
 * controller: a centred play/pause button. showController shows it (if the controller is used) and
 * hides it again after the show timeout (0: stays), hideController hides it, a tap toggles it; the
 * visibility listener hears each change. No XML attributes are read; artwork is not drawn.
 */
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {

    private static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    private final TextureView textureView;
    private final ImageButton playPauseButton;
    private final Runnable hideAction = this::hideController;
    private Player player;
    private boolean useController = true;
    private int controllerShowTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playPauseButton = new ImageButton(context);
        playPauseButton.setBackgroundColor(Color.TRANSPARENT);
        playPauseButton.setVisibility(GONE);
        playPauseButton.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                updatePlayPauseButton();
            }
        });
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The controller stays above the children given in XML.
        playPauseButton.bringToFront();
    }

    public void setPlayer(Player player) {
        // This stub does not check the calling thread, whereas ExoPlayer's PlayerView requires
        // setPlayer on the main thread.
        if (this.player == player) {
            return;
        }
        if (this.player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) this.player).setVideoTextureView(null);
        }
        this.player = player;
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoTextureView(textureView);
        }
        updatePlayPauseButton();
    }

    /** Artwork is never drawn here, so there is nothing to switch. */
    public void setUseArtwork(boolean useArtwork) {
    }

    /** Without the controller, it is hidden and stays hidden. */
    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        if (isControllerVisible()) {
            scheduleHide();
        }
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void showController() {
        if (!useController) {
            return;
        }
        updatePlayPauseButton();
        if (!isControllerVisible()) {
            playPauseButton.setVisibility(VISIBLE);
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onVisibilityChange(VISIBLE);
            }
        }
        // This stub always starts the hide timer, whereas ExoPlayer's PlayerView keeps the
        // controller up with no timeout while the player is missing, idle, ended or not set to
        // play.
        scheduleHide();
    }

    public void hideController() {
        removeCallbacks(hideAction);
        if (isControllerVisible()) {
            playPauseButton.setVisibility(GONE);
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onVisibilityChange(GONE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (isControllerVisible()) {
            hideController();
        } else {
            showController();
        }
        return true;
    }

    private boolean isControllerVisible() {
        return playPauseButton.getVisibility() == VISIBLE;
    }

    private void scheduleHide() {
        removeCallbacks(hideAction);
        if (controllerShowTimeoutMs > 0) {
            postDelayed(hideAction, controllerShowTimeoutMs);
        }
    }

    private void updatePlayPauseButton() {
        boolean playing = player != null && player.getPlayWhenReady();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}

/*
 * Callback contract through which media items report taps, long presses and their release, and
 * video control and playback changes, by position.
 */
package co.ixletro.joyapp.fragments.listeners;

public interface MediaGestureListener {
    void onImageClick(int position);

    void onImageLongPress(int position);

    void onImageLongPressReleased(int position);

    void onVideoPlaybackControlVisibilityChanged(int position, boolean isVisible);

    void onVideoPlaybackStateChanged(int position, boolean isPlaying);
}

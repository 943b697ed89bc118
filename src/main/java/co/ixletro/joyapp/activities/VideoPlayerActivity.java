/*
 * Plays one media item full screen. onCreate requires a launching intent carrying a wrapped Media,
 * reads an optional resume position and playing flag, and hands all three to a single fullscreen
 * player fragment. On back, it returns the fragment's current position and playing state to the
 * caller as the activity result, under the same extra keys it accepted.
 */
package co.ixletro.joyapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityVideoPlayerBinding;
import co.ixletro.joyapp.fragments.VideoPlayerFullscreenFragment;
import co.ixletro.model.Media;

import org.parceler.Parcels;

public class VideoPlayerActivity extends BaseActivity {
    //region Constants

    //region Constants.Others

    public static final String ARG_MEDIA = "ARG_MEDIA";
    public static final String ARG_VIDEO_RESUME_POSITION = "ARG_VIDEO_RESUME_POSITION";
    public static final String ARG_VIDEO_IS_PLAYING = "ARG_VIDEO_IS_PLAYING";

    //endregion

    //endregion

    //region Members

    private ActivityVideoPlayerBinding mBinding;
    private VideoPlayerFullscreenFragment mVideoPlayerFullscreenFragment;

    //endregion

    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);

        // Both checks stop the activity with an exception instead of opening a player with nothing
        // to play.
        if (getIntent() == null) {
            throw new RuntimeException("getIntent must not be null");
        }

        // ARG_MEDIA holds a Parceler-wrapped Parcelable, so it is unwrapped back into a Media
        // before the null check.
        final Media media = Parcels.unwrap(getIntent().getParcelableExtra(ARG_MEDIA));
        if (media == null) {
            throw new RuntimeException("ARG_MEDIA must not be null");
        }

        // Without these extras, playback starts at position 0 and paused. These values reach only
        // a newly created fragment; a fragment found by tag after recreation does not receive
        // them.
        final long argVideoResumePosition = getIntent().getLongExtra(ARG_VIDEO_RESUME_POSITION, 0);
        final boolean argVideoIsPlaying = getIntent().getBooleanExtra(ARG_VIDEO_IS_PLAYING, false);

        // Reuses a fragment the fragment manager restored under this tag, so recreation does not
        // add a second player.
        mVideoPlayerFullscreenFragment = (VideoPlayerFullscreenFragment) getSupportFragmentManager()
                .findFragmentByTag("#Fragment#VideoPlayerFullscreen");
        if (mVideoPlayerFullscreenFragment == null) {
            mVideoPlayerFullscreenFragment = VideoPlayerFullscreenFragment.newInstance(
                    media,
                    argVideoResumePosition,
                    argVideoIsPlaying);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, mVideoPlayerFullscreenFragment, "#Fragment#VideoPlayerFullscreen")
                    .commit();
        }

        setup();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Requests portrait orientation before the activity finishes and control returns to the
        // calling screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = new Intent();
        // The result is set only when a fragment exists; otherwise the caller gets the default
        // result with no extras. Example: after watching to 42000, the caller receives position
        // 42000 and the current playing flag.
        if (mVideoPlayerFullscreenFragment != null) {
            intent.putExtra(ARG_VIDEO_RESUME_POSITION, mVideoPlayerFullscreenFragment.getPlayerCurrentPosition());
            intent.putExtra(ARG_VIDEO_IS_PLAYING, mVideoPlayerFullscreenFragment.isPlaying());
            setResult(RESULT_OK, intent);
        }

        super.onBackPressed();
    }

    //endregion

    //region Methods

    private void setup() {
    }

    //endregion
}

/*
 * Plays one Media item's best video stream full screen, starting from the position and play state
 * that newInstance passes in. onCreate reads the media from the arguments, and onCreateView reads
 * the position and play flag, using saved instance state instead when it exists. The player is
 * built in onStart on API levels above M and in onResume otherwise. onPause captures its state and
 * pauses it, and onStop releases it. resumePosition and mStartPlayback carry that state across the
 * cycle and into onSaveInstanceState.
 */
package co.ixletro.joyapp.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentVideoPlayerFullscreenBinding;
import co.ixletro.model.Media;
import co.ixletro.services.UserService;
import co.ixletro.utils.VideoPlayer;

import com.google.android.exoplayer2.C;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class VideoPlayerFullscreenFragment extends BaseFragment {

	private static final String TAG = VideoPlayerFullscreenFragment.class.getSimpleName();

	/**
	 * These keys name both the fragment arguments and the saved-state entries, so onCreateView
	 * reads either bundle the same way.
	 */
	private static final String ARG_MEDIA = "ARG_MEDIA";
	private static final String ARG_VIDEO_RESUME_POSITION = "ARG_VIDEO_RESUME_POSITION";
	private static final String ARG_VIDEO_IS_PLAYING = "ARG_VIDEO_IS_PLAYING";

	private Media mMedia;

	private VideoPlayer mVideoPlayer;

	/**
	 * Milliseconds to seek to when the player is next built, or C.TIME_UNSET when the last window
	 * could not be seeked.
	 */
	private long resumePosition;
	/**
	 * Play-when-ready flag captured in onPause and passed to VideoPlayer.prepare for the next
	 * player.
	 */
	private boolean mStartPlayback;

	FragmentVideoPlayerFullscreenBinding mBinding;

	@Inject
	EventBus mBus;
	@Inject
	UserService mUserService;

	public static VideoPlayerFullscreenFragment newInstance(Media media, long resumePosition, boolean isPlaying) {
		Bundle args = new Bundle();
		args.putParcelable(ARG_MEDIA, Parcels.wrap(media));
		args.putLong(ARG_VIDEO_RESUME_POSITION, resumePosition);
		args.putBoolean(ARG_VIDEO_IS_PLAYING, isPlaying);
		VideoPlayerFullscreenFragment fragment = new VideoPlayerFullscreenFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fails fast, because a fragment built without newInstance has no media to play.
		if (getArguments() == null) {
			throw new RuntimeException("Aguments cannot be null.");
		}

		mMedia = Parcels.unwrap(getArguments().getParcelable(ARG_MEDIA));

		if (mMedia == null) {
			throw new RuntimeException("ARG_MEDIA must not be null");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(ARG_VIDEO_IS_PLAYING, mStartPlayback);
		outState.putLong(ARG_VIDEO_RESUME_POSITION, resumePosition);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_player_fullscreen, container, false);

		// After recreation, the values saved in onSaveInstanceState win over the original
		// arguments, so playback resumes where it was paused rather than where it was opened.
		if (savedInstanceState == null) {
			mStartPlayback = getArguments().getBoolean(ARG_VIDEO_IS_PLAYING);
			resumePosition = getArguments().getLong(ARG_VIDEO_RESUME_POSITION);
		} else {
			mStartPlayback = savedInstanceState.getBoolean(ARG_VIDEO_IS_PLAYING);
			resumePosition = savedInstanceState.getLong(ARG_VIDEO_RESUME_POSITION);
		}

		return mBinding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Newer platforms build the player as soon as the fragment starts; on M and below this
		// waits for onResume, whose null check also rebuilds a player released by onStop.
		if (com.google.android.exoplayer2.util.Util.SDK_INT > Build.VERSION_CODES.M) {
			initializePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		registerListeners();

		if ((com.google.android.exoplayer2.util.Util.SDK_INT <= Build.VERSION_CODES.M || mVideoPlayer == null)) {
			initializePlayer();
		}
	}

	@Override
	public void onPause() {
		unregisterListeners();
		super.onPause();
		// Must run before pauseVideo, which clears the play state, and before onStop, because
		// releasePlayer sets mVideoPlayer to null.
		updateResumePosition();
		pauseVideo();
	}

	@Override
	public void onStop() {
		super.onStop();
		releasePlayer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releasePlayer();
	}

	private void pauseVideo() {
		if (mVideoPlayer != null) {
			mVideoPlayer.pause();
		}
	}

	private void updateResumePosition() {
		mStartPlayback = mVideoPlayer.getPlayer().getPlayWhenReady();
		// A seekable window at 12000 ms stores 12000, and a negative position stores 0; an
		// unseekable window stores C.TIME_UNSET.
		resumePosition = mVideoPlayer.getPlayer().isCurrentWindowSeekable() ? Math.max(0, mVideoPlayer.getPlayer().getCurrentPosition()) : C.TIME_UNSET;
	}

	private void initializePlayer() {
		// An existing player is kept and only seeked, so calls from both onStart and onResume
		// prepare the stream just once.
		boolean needNewPlayer = mVideoPlayer == null;

		if (needNewPlayer) {
			mVideoPlayer = new VideoPlayer(getContext(), JoyApplication.getInstance().getCommonsComponent());
			mVideoPlayer.prepare(mMedia.getBestVideoStream().getVideoUri(), mStartPlayback, true);
			mBinding.videoView.setPlayer(mVideoPlayer.getPlayer());
		}

		// Runs for new and existing players alike, restoring resumePosition after a stop/start
		// cycle.
		mVideoPlayer.getPlayer().seekTo(resumePosition);
	}

	private void releasePlayer() {
		// The null check turns the second call, from onDestroy after onStop, into a no-op.
		if (mVideoPlayer != null) {
			mVideoPlayer.release();
			mVideoPlayer = null;
		}
	}

	/**
	 * Returns 0 when no player exists, such as after onStop has released it.
	 */
	public long getPlayerCurrentPosition() {
		if (mVideoPlayer != null) {
			return mVideoPlayer.getPlayer().getCurrentPosition();
		}
		return 0;
	}

	/**
	 * Returns false without a player; otherwise it reports play-when-ready, which stays true while
	 * buffering.
	 */
	public boolean isPlaying() {
		if (mVideoPlayer != null) {
			return mVideoPlayer.getPlayer().getPlayWhenReady();
		}
		return false;
	}

	private void registerListeners() {
	}

	private void unregisterListeners() {
	}
}

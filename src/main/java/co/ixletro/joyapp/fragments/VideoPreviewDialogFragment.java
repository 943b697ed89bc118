/*
 * Shows a video in a dialog, loading a thumbnail at the requested size first and swapping in the
 * video once the view reports it is ready. For Dropbox sources, a background job resolves the path
 * into a playable link and posts GetDropboxMediaLinkSuccessEvent. This fragment receives that
 * event while registered between onResume and onPause, then plays the link or dismisses. A failed
 * thumbnail load and a player error set the same tint and unavailable text, and the player's ready
 * or first-frame callbacks clear it. playVideo creates the player, and onDestroyView releases it.
 */
package co.ixletro.joyapp.fragments;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.VideoPreviewBinding;
import co.ixletro.photopicker.sources.PhotoSource.SourceType;
import co.ixletro.services.events.photosources.GetDropboxMediaLinkSuccessEvent;
import co.ixletro.services.jobs.photosources.GetDropboxMediaLinkJob;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.VideoPlayer;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPreviewDialogFragment extends AppCompatDialogFragment implements VideoPlayer.EventListener {

	/**
	 * Required video path or link; for Dropbox sources it is also the key that incoming link
	 * events are matched against.
	 */
	public static final String ARG_VIDEO_URI = "ARG_VIDEO_URI";
	public static final String ARG_THUMBNAIL_URI = "ARG_THUMBNAIL_URI";
	private static final String ARG_PHOTO_WIDTH = "ARG_PHOTO_WIDTH";
	private static final String ARG_PHOTO_HEIGHT = "ARG_PHOTO_HEIGHT";
	private static final String ARG_PHOTO_SOURCE_TYPE = "ARG_PHOTO_SOURCE_TYPE";

	private String mVideoUri;
	private String mThumbnailUri;
	private int mPhotoWidth;
	private int mPhotoHeight;
	/**
	 * Picks both the thumbnail model and whether the video link must be resolved before playback.
	 */
	private SourceType mSourceType;

	private VideoPlayer mVideoPlayer;
	private VideoPreviewBinding mBinding;

	@Inject
	EventBus mEventBus;
	@Inject
	JobManager mJobManager;
	@Inject
	Glide mGlide;

	public static VideoPreviewDialogFragment newInstance(String videoUri, String thumbnailUrl, int photoWidth, int photoHeight, SourceType sourceType) {
		Bundle args = new Bundle();
		args.putString(ARG_VIDEO_URI, videoUri);
		args.putString(ARG_THUMBNAIL_URI, thumbnailUrl);
		args.putInt(ARG_PHOTO_WIDTH, photoWidth);
		args.putInt(ARG_PHOTO_HEIGHT, photoHeight);
		// Stored as the enum ordinal and decoded with values() in onCreate, so the order of the
		// constants must match between the two.
		args.putInt(ARG_PHOTO_SOURCE_TYPE, sourceType.ordinal());
		VideoPreviewDialogFragment fragment = new VideoPreviewDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() == null) {
			throw new RuntimeException("getArguments cannot be null");
		}

		mPhotoWidth = getArguments().getInt(ARG_PHOTO_WIDTH);
		mPhotoHeight = getArguments().getInt(ARG_PHOTO_HEIGHT);
		mVideoUri = getArguments().getString(ARG_VIDEO_URI, null);
		mThumbnailUri = getArguments().getString(ARG_THUMBNAIL_URI, null);
		// An ordinal of 2 maps back to SourceType.values()[2]; a missing entry reads as 0, the
		// first constant, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
		mSourceType = SourceType.values()[getArguments().getInt(ARG_PHOTO_SOURCE_TYPE)];

		if (mVideoUri == null) {
			throw new RuntimeException("videoUri cannot be null");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

		mBinding = DataBindingUtil.inflate(inflater, R.layout.video_preview, container, false);

		// Hidden until the thumbnail load or the player reports a failure.
		mBinding.textUnavailable.setVisibility(View.GONE);

		// Dropbox thumbnails go through DropboxThumbnailLoader's model at the large thumb size,
		// while other sources load the URI string directly.
		Glide.with(getContext())
			.load(mSourceType != SourceType.DROPBOX ? mThumbnailUri : new DropboxThumbnailLoader.DropboxModel(mThumbnailUri, DropboxProvider.LARGE_THUMB_SIZE))
			.override(mPhotoWidth, mPhotoHeight)
			.error(ContextCompat.getDrawable(getContext(), R.drawable.media_thumb_placeholder))
			.fitCenter()
			.dontTransform()
			.listener(new RequestListener<Drawable>() {

				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					//Check if fragment is still attached
					if (getContext() == null || !isAdded()) {
						// Returning false lets Glide still show the error placeholder; the
						// attached check keeps a detached fragment from touching views or
						// resources.
						return false;
					}
					mBinding.textUnavailable.setVisibility(View.VISIBLE);
					mBinding.imagePhoto.setColorFilter(ContextCompat.getColor(getContext(), R.color.preview_black_translucent));
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					return false;
				}
			})
			.into(mBinding.imagePhoto);

		// Dropbox paths must first become a link, so playback waits for onEventMainThread; other
		// sources play at once.
		if (mSourceType == SourceType.DROPBOX) {
			mJobManager.addJobInBackground(new GetDropboxMediaLinkJob(mVideoUri));
		} else {
			playVideo(mVideoUri);
		}

		return mBinding.getRoot();
	}

	private void playVideo(String uri) {
		// Builds a new player on each call, from onCreateView or from the Dropbox link event.
		mVideoPlayer = new VideoPlayer(getContext(), JoyApplication.getInstance().getCommonsComponent());
		mVideoPlayer.addListener(this);
		Uri videoUri = Uri.parse(uri);

		// Only the exact lowercase scheme https is streamed through prepare; content, file, http
		// and scheme-less URIs, where getScheme returns null, go to prepareLocalUri.
		if (videoUri.getScheme() != null && videoUri.getScheme().equals("https")) {
			mVideoPlayer.prepare(uri, true, true);
		} else {
			mVideoPlayer.prepareLocalUri(videoUri, true);
		}

		// The video takes the thumbnail's layout params so it fills the same box, and the image
		// turns INVISIBLE rather than GONE so it keeps its space.
		mBinding.videoView.setListener(() -> {
			mBinding.videoView.setLayoutParams(mBinding.imagePhoto.getLayoutParams());
			mBinding.imagePhoto.clearColorFilter();
			mBinding.videoView.setVisibility(View.VISIBLE);
			mBinding.imagePhoto.setVisibility(View.INVISIBLE);
			mBinding.textUnavailable.setVisibility(View.GONE);
		});

		mBinding.videoView.setPlayer(mVideoPlayer.getPlayer());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Dims the screen behind at 0.6, stretches the dialog to full width and content height,
		// and clears the window background so only the layout draws.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.dimAmount = 0.6f;
		window.setAttributes(windowParams);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawableResource(android.R.color.transparent);
	}

	@Override
	public int getTheme() {
		return R.style.ImagePreviewTransition;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Link events reach this fragment only while it is resumed.
		mEventBus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		mEventBus.unregister(this);
		// Pauses but keeps the player, which lives until onDestroyView.
		if (mVideoPlayer != null) {
			mVideoPlayer.pause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the listener before release, and nulls the field so onPause sees that no player
		// is active.
		if (mVideoPlayer != null) {
			mVideoPlayer.removeListener(this);
			mVideoPlayer.release();
			mVideoPlayer = null;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onPlaybackReady(long duration) {
		// Clears any tint left by a failed thumbnail load, since the video is about to cover it.
		mBinding.imagePhoto.clearColorFilter();
		mBinding.textUnavailable.setVisibility(View.GONE);
	}

	@Override
	public void onPlaybackComplete() {
	}

	@Override
	public void onFirstFrameRendered() {
		mBinding.imagePhoto.clearColorFilter();
		mBinding.textUnavailable.setVisibility(View.GONE);
	}

	@Override
	public void onPlayerError(String message) {
		// Reuses the thumbnail-failure overlay; getContext() is read here, so the fragment is
		// expected to still be attached.
		mBinding.textUnavailable.setVisibility(View.VISIBLE);
		mBinding.imagePhoto.setColorFilter(ContextCompat.getColor(getContext(), R.color.preview_black_translucent));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetDropboxMediaLinkSuccessEvent e) {
		// Only a matching path with a non-empty link starts playback; an event for another path or
		// with an empty link dismisses the dialog.
		if (StringUtils.safeCompareStrings(e.getSourcePath(), mVideoUri) && !TextUtils.isEmpty(e.getResultUrl())) {
			playVideo(e.getResultUrl());
		} else {
			dismiss();
		}
	}

	@Override
	public void onProgressUpdate(long currentPosition, long duration) {
	}
}

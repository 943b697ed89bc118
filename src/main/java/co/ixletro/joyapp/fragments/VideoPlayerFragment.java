/*
 * Shows one video Media item as a page inside a parent fragment, which receives gesture, playback
 * and controller-visibility callbacks through MediaGestureListener tagged with this page's
 * position. A VideoPlayer is built by prepareVideoPlayer when the page is resumed and visible,
 * paused in onPause and released and nulled in onStop, so a null mVideoPlayer means no player
 * exists. In the shared-element case a thumbnail overlay is drawn for the enter transition and
 * faded out only once the transition has ended and the first frame has rendered. Fullscreen
 * playback is a round trip through startActivityForResult that carries the position and play state
 * out and back. Two EventBus events, registered between onResume and onPause, let voice-note
 * playback and toolbar visibility drive the player and its controller.
 */
package co.ixletro.joyapp.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Transition;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.VideoPlayerActivity;
import co.ixletro.joyapp.databinding.FragmentPagerItemVideoBinding;
import co.ixletro.joyapp.fragments.listeners.MediaGestureListener;
import co.ixletro.model.Media;
import co.ixletro.services.UserService;
import co.ixletro.utils.ResizedImageUrlBuilder;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.VideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class VideoPlayerFragment extends BaseFragment implements IMediaPositionHolder {
    private static final String TAG = "VideoPlayerFragment";
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_SHARED_ELEMENT = "ARG_SHARED_ELEMENT";
    private static final String ARG_MEDIA = "ARG_MEDIA";
    /**
     * Set by the long-press callback and cleared on the next ACTION_UP or ACTION_CANCEL, so
     * onImageLongPressReleased is sent once per long press and never after a plain tap.
     */
    private boolean mLongPressInProgress;

    FragmentPagerItemVideoBinding mBinding;
    private ImageButton mFullscreenButton;
    /**
     * The parent fragment cast in onCreate; it is briefly set to null while controller changes are
     * made in code, so every use checks for null.
     */
    MediaGestureListener mMediaGestureListener;

    /**
     * Null until prepareVideoPlayer runs and again after onStop releases it; the null checks in
     * the lifecycle methods and event handlers rely on this.
     */
    private VideoPlayer mVideoPlayer;
    private int mPosition;
    private boolean mIsSharedElement;
    private Media mMedia;
    /**
     * Mirrors the last visibility reported by the controller visibility listener and is forced to
     * true when the enter transition ends.
     */
    private boolean mVideoControllerVisible = true;
    /**
     * Set only once, by the first rendered frame; together with mTransitionCompleted it gates
     * releaseThumbnailIfNotNeeded.
     */
    private boolean mFirstFrameArrived;
    /**
     * Read from a resource in onCreateView and used as the controller auto-hide timeout while the
     * video is playing.
     */
    private int mDefaultAutoShowDelay;
    private boolean mTransitionCompleted;
    /**
     * -1 means no position to restore; prepareVideoPlayer seeks to any other value and then resets
     * it to -1, so a stored position is applied once.
     */
    private long mRestorePlaybackPosition = -1L;

    /**
     * Injected through the application component at the start of onCreateView, before onResume
     * registers with the bus.
     */
    @Inject
    EventBus mEventBus;
    @Inject
    UserService mUserService;

    /**
     * Added to the player in prepareVideoPlayer and removed in unregisterListeners during onPause.
     */
    VideoPlayer.EventListener mVideoPlayerListener = new VideoPlayer.EventListener() {

        @Override
        public void onProgressUpdate(long currentPosition, long duration) {

        }

        @Override
        public void onPlaybackReady(long durationMs) {
            Log.d(TAG, "Video Player is playing: " + mVideoPlayer.getPlayer().getPlayWhenReady());
            if (mMediaGestureListener != null) {
                mMediaGestureListener.onVideoPlaybackStateChanged(mPosition, mVideoPlayer.getPlayer().getPlayWhenReady());
            }
            // A timeout of 0 keeps the controller on screen until it is hidden explicitly, so a
            // paused video keeps its controls; when playing, they fade after
            // mDefaultAutoShowDelay.
            if (!mVideoPlayer.getPlayer().getPlayWhenReady()) {
                mBinding.videoView.setControllerShowTimeoutMs(0);
                mBinding.videoView.showController();
            } else {
                mBinding.videoView.setControllerShowTimeoutMs(mDefaultAutoShowDelay);
                mBinding.videoView.showController();
            }
        }

        @Override
        public void onFirstFrameRendered() {
            // Only the first frame counts, and the thumbnail release is posted to the view 100 ms
            // later rather than run in this callback.
            if (!mFirstFrameArrived) {
                mFirstFrameArrived = true;
                mBinding.videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        releaseThumbnailIfNotNeeded();
                    }
                }, 100);
            }
        }

        @Override
        public void onPlaybackComplete() {
            // Rewind to the start and stay paused
            mVideoPlayer.seekTo(0);
            mVideoPlayer.pause();
        }

        @Override
        public void onPlayerError(String error) {

        }

    };

    /**
     * The Media is wrapped with Parcels because the Bundle holds only Parcelables; onCreate
     * unwraps it with the same keys.
     */
    public static VideoPlayerFragment newInstance(Media media, int position, boolean isSharedElement) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_MEDIA, Parcels.wrap(media));
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_SHARED_ELEMENT, isSharedElement);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a null media stop creation at once, so the rest of the class can
        // use mMedia without null checks.
        if (getArguments() == null) {
            throw new RuntimeException("Aguments cannot be null.");
        }
        mMedia = Parcels.unwrap(getArguments().getParcelable(ARG_MEDIA));
        if (mMedia == null) {
            throw new RuntimeException("ARG_MEDIA must not be null");
        }
        Log.d(TAG, "onCreate: " + this.toString() + " mediaId:" + mMedia.getId());
        mPosition = getArguments().getInt(ARG_POSITION);
        mIsSharedElement = getArguments().getBoolean(ARG_SHARED_ELEMENT);
        // A parent that does not implement MediaGestureListener throws ClassCastException here;
        // with no parent fragment the listener is null, which every call site tolerates.
        mMediaGestureListener = (MediaGestureListener)getParentFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_pager_item_video, container, false);

        View root = mBinding.getRoot();
        mFullscreenButton = (ImageButton) root.findViewById(R.id.button_fullscreen);
        mDefaultAutoShowDelay = mBinding.getRoot().getContext().getResources().getInteger(R.integer.video_controls_fade_delay_ms);
        // Only the shared-element page shows the thumbnail overlay and prepares its player here
        // instead of waiting for onResume.
        if (mIsSharedElement) {
            final BaseActivity activity = (BaseActivity) getActivity();
            // Hide artwork and controls while the animated transition runs
            if (((BaseActivity) getActivity()).getTransitionContext().isAnimatedTransitionEnabled()) {
                mBinding.videoView.setUseArtwork(false);
                mBinding.videoView.setUseController(false);
            }
            final ImageView imageView = mBinding.videoView.findViewById(R.id.exo_thumbnail);
            imageView.setVisibility(View.VISIBLE);

            // The transition name is the shared prefix plus the position, for example position 3
            // gives the prefix followed by "3", so each page's overlay has its own name.
            ViewCompat.setTransitionName(imageView, getString(R.string.media_image_transition_name) + mPosition);

            // The thumbnail is loaded at the transition's image size, and startTransition is
            // called on both success and failure so a failed load still lets the transition run;
            // returning false leaves Glide to finish the request as usual.
            if (activity.getTransitionContext().useVideoThumbnailForTransition()) {
                Glide.with(this)
                        .load(ResizedImageUrlBuilder.getThumbnailUri(mMedia))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(activity.getTransitionContext().getTransitionImageWidth(),
                                activity.getTransitionContext().getTransitionImageHeight())
                        .dontTransform()
                        .listener(new RequestListener() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                activity.getTransitionContext().startTransition();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                activity.getTransitionContext().startTransition();
                                return false;
                            }
                        })
                        .into(imageView);
            }

            // The listener turns the controller back on with no timeout, removes itself so it runs
            // only once, and marks the transition done before trying to release the thumbnail.
            activity.getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    mBinding.videoView.setControllerShowTimeoutMs(0);
                    mBinding.videoView.setUseController(true);
                    mVideoControllerVisible = true;
                    mBinding.videoView.showController();
                    activity.getWindow().getSharedElementEnterTransition().removeListener(this);
                    mTransitionCompleted = true;

                    releaseThumbnailIfNotNeeded();
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    // A cancelled transition frees the transition resources but leaves
                    // mTransitionCompleted false, so the thumbnail is not faded out.
                    activity.getTransitionContext().releaseVideoTransitionResources();
                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
            prepareVideoPlayer();
            // The shared-element page is prepared before onResume and plays at full volume.
            mVideoPlayer.getPlayer().setVolume(1.0f);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, which keeps one EventBus
        // registration per resumed period; EventBus rejects registering the same subscriber twice.
        mEventBus.register(this);
        registerListeners();
        // Only the visible page gets a player on resume; the other pages wait until
        // setUserVisibleHint reports them visible.
        if (getUserVisibleHint() && mVideoPlayer == null) {
            prepareVideoPlayer();
        }
    }

    @Override
    public void onPause() {
        // The view and player listeners are removed before the player is paused.
        unregisterListeners();
        mEventBus.unregister(this);
        super.onPause();

        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoPlayer != null) {
            // Nulling the released player makes onResume, setUserVisibleHint or onActivityResult
            // build a new one.
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page pauses and hides the controller; becoming visible builds a player only
        // if the fragment is resumed and has none, since onResume covers the other case.
        if (!isVisibleToUser && mVideoPlayer != null) {
            // Detach the gesture listener while pausing and hiding the controller so it
            // is not notified of these programmatic changes.
            MediaGestureListener tempListener = mMediaGestureListener;
            mMediaGestureListener = null;
            mVideoPlayer.pause();
            mBinding.videoView.hideController();
            mMediaGestureListener = tempListener;
        } else {
            if (isVisibleToUser && isResumed() && mVideoPlayer == null) {
                prepareVideoPlayer();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VIDEO_FULL_SCREEN is the request code used by startFullscreenActivity. This fragment's onStop
        // released the player while the fullscreen screen was in front, so it is rebuilt here.
        // Then the returned position and play state are applied.
        if (resultCode == Activity.RESULT_OK && requestCode == ActivityRequestCodes.VIDEO_FULL_SCREEN) {
            prepareVideoPlayer();
            if (mVideoPlayer != null) {
                // If an extra is absent the video restarts at 0 and stays paused.
                mVideoPlayer.seekTo(data.getLongExtra("ARG_VIDEO_RESUME_POSITION", 0L));
                mVideoPlayer.getPlayer().setPlayWhenReady(data.getBooleanExtra("ARG_VIDEO_IS_PLAYING", false));
            }
        }
    }

    /**
     * Called from onResume, so these listeners are attached again each time the fragment resumes.
     */
    private void registerListeners() {
        mFullscreenButton.setOnClickListener((view) -> startFullscreenActivity());
        mBinding.videoView.setControllerVisibilityListener(i -> {
            boolean visible = i == View.VISIBLE;
            mVideoControllerVisible = visible;
            if (mMediaGestureListener != null) {
                mMediaGestureListener.onVideoPlaybackControlVisibilityChanged(mPosition, visible);
            }
        });
        // Long press and single tap are forwarded to the parent with this page's position;
        // onSingleTapUp returns true so a tap is treated as handled.
        final GestureDetector gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        mLongPressInProgress = true;
                        if (mMediaGestureListener != null) {
                            mMediaGestureListener.onImageLongPress(mPosition);
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (mMediaGestureListener != null) {
                            mMediaGestureListener.onImageClick(mPosition);
                        }
                        return true;
                    }
                });
        // The listener returns true and consumes every touch on the video view, so these gestures
        // take its input; the long-press flag is cleared on ACTION_CANCEL as well as ACTION_UP, so
        // an interrupted press still reports a release.
        mBinding.videoView.setOnTouchListener((v,event) -> {
            gestureDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                if (mLongPressInProgress) {
                    mLongPressInProgress = false;
                    if (mMediaGestureListener != null) {
                        mMediaGestureListener.onImageLongPressReleased(mPosition);
                    }
                }
            }
            return true;
        });
    }

    private void unregisterListeners() {
        mFullscreenButton.setOnClickListener(null);
        mBinding.videoView.setOnTouchListener(null);
        if (mVideoPlayer != null) {
            mVideoPlayer.removeListener(mVideoPlayerListener);
        }
    }

    /**
     * An existing player is reused and only bound and prepared again; an uploading item plays from
     * its local URI, any other from its best remote stream.
     */
    private void prepareVideoPlayer() {
        Log.d(TAG, "prepareVideoPlayer: " + this.toString() + " mediaId:" + mMedia.getId());
        if (mVideoPlayer == null) {
            mVideoPlayer = new VideoPlayer(getContext(), JoyApplication.getInstance().getCommonsComponent());
        }
        mBinding.videoView.setPlayer(mVideoPlayer.getPlayer());
        if (mMedia.isUploading()) {
            mVideoPlayer.prepareLocalUri(Uri.parse(mMedia.getRemoteUri()), true);
        } else {
            mVideoPlayer.prepare(mMedia.getBestVideoStream().getVideoUri(), !mIsSharedElement, false);
        }
        if (mRestorePlaybackPosition != -1) {
            mVideoPlayer.seekTo(mRestorePlaybackPosition);
            mRestorePlaybackPosition = -1;
        }
        mVideoPlayer.addListener(mVideoPlayerListener);
        // The root is tagged with the position, for example "ITEM_VIEW_TAG2" for position 2, so
        // the page's view can be found by tag.
        mBinding.getRoot().setTag("ITEM_VIEW_TAG" + mPosition);
    }
    /**
     * Needs a non-null mVideoPlayer; the position is passed only for a seekable window, clamped to
     * at least 0, and otherwise is C.TIME_UNSET.
     */
    private void startFullscreenActivity() {
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("ARG_MEDIA", Parcels.wrap(mMedia));
        intent.putExtra("ARG_VIDEO_RESUME_POSITION", mVideoPlayer.getPlayer().isCurrentWindowSeekable() ? Math.max(0L, mVideoPlayer.getPlayer().getCurrentPosition()) : C.TIME_UNSET);
        intent.putExtra("ARG_VIDEO_IS_PLAYING", mVideoPlayer.getPlayer().getPlayWhenReady());
        startActivityForResult(intent, ActivityRequestCodes.VIDEO_FULL_SCREEN);
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public Media getMedia() {
        return mMedia;
    }

    /**
     * Applies only to the event whose media id matches this page: a playing voice note pauses the
     * video and a stopped one resumes it with the controller shown, while with no player one is
     * built and started at full volume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceNotePlaybackChangedEvent event) {
        if (StringUtils.safeCompareStrings(event.getMediaId(), mMedia.getId())) {
            if (mVideoPlayer != null) {
                mVideoPlayer.getPlayer().setPlayWhenReady(!event.isPlaying());
                if (!event.isPlaying()) {
                    mBinding.videoView.showController();
                }
            } else {
                prepareVideoPlayer();
                mVideoPlayer.getPlayer().setPlayWhenReady(true);
                mVideoPlayer.getPlayer().setVolume(1.0f);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToolbarVisibilityChangeEvent event) {
        // The gesture listener is set aside so the parent is not told about a controller change
        // made in code.
        if (mBinding.videoView != null) {
            // See comment in setUserVisibleHint
            MediaGestureListener tempListener = mMediaGestureListener;
            mMediaGestureListener = null;
            if (event.isVisible()) {
                mBinding.videoView.showController();
            } else {
                mBinding.videoView.hideController();
            }
            mMediaGestureListener = tempListener;
        }
    }

    /**
     * Posted on the EventBus; isPlaying describes the voice note, and the handler above sets the
     * video to the opposite state.
     */
    public static class VoiceNotePlaybackChangedEvent {
        private boolean mPlaying;
        private String mMediaId;

        public VoiceNotePlaybackChangedEvent(String mediaId, boolean isPlaying) {
            mPlaying = isPlaying;
            mMediaId = mediaId;
        }

        public boolean isPlaying() {
            return mPlaying;
        }

        public String getMediaId() {
            return mMediaId;
        }
    }

    /**
     * Posted on the EventBus; the handler shows the video controller when the toolbar is shown and
     * hides it when it is hidden.
     */
    public static class ToolbarVisibilityChangeEvent {
        private boolean mVisible;
        public ToolbarVisibilityChangeEvent(boolean visible) {
            mVisible = visible;
        }

        public boolean isVisible() {
            return mVisible;
        }
    }

    /**
     * Runs from both the first-frame and transition-end paths, and acts only when all three flags
     * are set, so whichever arrives last fades the overlay to alpha 0 over 150 ms, clears its
     * bitmap, hides it and frees the transition resources.
     */
    private void releaseThumbnailIfNotNeeded() {
        if (mIsSharedElement && mTransitionCompleted && mFirstFrameArrived) {
            final ImageView target = mBinding.videoView.findViewById(R.id.exo_thumbnail);
            final BaseActivity activity = (BaseActivity) getActivity();
            target.animate()
                    .alpha(0)
                    .setDuration(150)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (activity != null) {
                                target.setImageBitmap(null);
                                target.setVisibility(View.GONE);
                                activity.getTransitionContext().releaseVideoTransitionResources();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            target.setImageBitmap(null);
                            target.setVisibility(View.GONE);
                            activity.getTransitionContext().releaseVideoTransitionResources();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }

    }
}

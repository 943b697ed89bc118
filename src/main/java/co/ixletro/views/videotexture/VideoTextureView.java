/*
 * Fits a bound video player's frames inside this TextureView by building a transform matrix from
 * the view size, the video's display size and the chosen ScalingType. attachVideoPlayer stores the
 * player and computes the matrix at once if the player is ready; otherwise a one-shot listener
 * computes it on the first STATE_READY event and then unregisters. Window attachment, changed
 * layout bounds and setScalingType recompute the matrix, but only while mAttached is true. Leaving
 * the window unbinds the player, and animateTransform lets callers replace the computed matrix
 * with their own.
 */
package co.ixletro.views.videotexture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import co.ixletro.commons.R;
import co.ixletro.utils.VideoPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Allows displaying video frames on native TextureView.
 * To do so, it performs TextureView's Matrix transformations automatically.
 * Scaling type can be provided via layout XML. Also, it permits accessing it's matrix
 * to perform other manual transformations.
 */
public class VideoTextureView extends TextureView
{

    private static final String TAG = "VideoTextureView";

    /**
     * True from attachVideoPlayer until detachVideoPlayer with the same player; every
     * recomputation path checks it first because they all dereference mVideoPlayer.
     */
    protected boolean mAttached;
    protected ScalingType mScalingType = ScalingType.NONE;
    protected VideoPlayer mVideoPlayer;
    protected Matrix mTextureMatrix;
    /**
     * Tracks whether mVideoEventsListener is registered, so it is removed at most once whether by
     * the ready event or by detachVideoPlayer.
     */
    protected boolean mListenerAttached;
    /**
     * Raw frame size from the player's format, before any swap for rotation.
     */
    protected int mVideoIntrinsicWidth;
    protected int mVideoIntrinsicHeight;

    public VideoTextureView(Context context)
    {
        this(context, null);
    }

    public VideoTextureView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        if (attrs == null)
            return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.scalingStyle, 0, 0);
        if (a == null)
            return;

        // The attribute holds an enum ordinal, so XML values must follow declaration order, NONE=0
        // through CENTER_INSIDE=5; any value outside 0..5 throws at the values() lookup below.
        int type = a.getInt(R.styleable.scalingStyle_scalingType, ScalingType.NONE.ordinal());
        a.recycle();

        mScalingType = ScalingType.values()[type];
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Restores the matrix when the view returns to a window while a player is still bound.
        if (mAttached)
            adjustMatrixForMediaSize();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        Log.d(TAG, "Detached from window. Will forcedly detach from VideoPlayer");
        // Passing the current player always matches, so this clears the binding and any pending
        // listener.
        detachVideoPlayer(mVideoPlayer);
    }

    /**
     * Receives dimensions already swapped for rotation and returns silently until both the view
     * and the video have non-zero sizes.
     */
    private void scaleVideoSize(int width, int height)
    {
        // Avoid calculation until the positions are not computed
        if (!mAttached || width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0)
            return;

        Size viewSize = new Size(getWidth(), getHeight());
        Size videoSize = new Size(width, height);

        Log.d(TAG, "Adjusting " + mScalingType + " texture scaling for View of size " +
            viewSize.getWidth() + "" + viewSize.getHeight() +
            " for Video of size " + videoSize.getWidth() +
            "" + videoSize.getHeight());

        // A null matrix from ScaleManager leaves whatever transform the view already had.
        ScaleManager scaleManager = new ScaleManager(viewSize, videoSize);
        mTextureMatrix = scaleManager.getScaleMatrix(mScalingType);
        if (mTextureMatrix != null)
            setTransform(mTextureMatrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Skips recomputation when onLayout runs with unchanged bounds.
        if (changed)
        {
            if (mAttached)
                adjustMatrixForMediaSize();
        }
    }

    public void setScalingType(ScalingType type)
    {
        mScalingType = type;
        if (mAttached)
            adjustMatrixForMediaSize();
    }

    public int getVideoHeight()
    {
        return mVideoIntrinsicHeight;
    }

    public int getVideoWidth()
    {
        return mVideoIntrinsicWidth;
    }

    public void detachVideoPlayer(VideoPlayer videoPlayer)
    {
        // Only unbinds when the argument is the player this view holds, so a call with a different
        // player leaves this view's binding intact.
        if (mVideoPlayer == videoPlayer)
        {
            if (mListenerAttached)
            {
                mListenerAttached = false;
                mVideoPlayer.getPlayer().removeListener(mVideoEventsListener);
            }

            mVideoPlayer = null;
            mAttached = false;
        }
    }

    public void attachVideoPlayer(VideoPlayer videoPlayer)
    {
        // Set before adjusting because scaleVideoSize returns early unless mAttached is true.
        mAttached = true;
        mVideoPlayer = videoPlayer;

        // Possible to adjust right away
        if (mVideoPlayer.isReady())
        {
            Log.d(TAG, "Player is already prepared. Adjusting scaling parameters.");
            adjustMatrixForMediaSize();
        }
        else // Need to wait for the player to become ready
        {
            mVideoPlayer.getPlayer().addListener(mVideoEventsListener);
            mListenerAttached = true;
        }
    }

    /**
     * Only onPlayerStateChanged does anything; every other callback is a no-op.
     */
    Player.EventListener mVideoEventsListener = new Player.EventListener()
    {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason)
        {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections)
        {

        }

        @Override
        public void onLoadingChanged(boolean isLoading)
        {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
        {

            if (mListenerAttached && mAttached)
            {
                if (playbackState == Player.STATE_READY)
                {
                    Log.d(TAG, "Received video stream ready event. Adjusting scaling parameters.");
                    adjustMatrixForMediaSize();
                    // Removes itself after the first ready event, so later STATE_READY transitions
                    // do not recompute the matrix.
                    mVideoPlayer.getPlayer().removeListener(this);
                    mListenerAttached = false;
                }
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode)
        {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
        {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error)
        {

        }

        @Override
        public void onPositionDiscontinuity(int reason)
        {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
        {

        }

        @Override
        public void onSeekProcessed()
        {

        }

    };

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
    }

    private void adjustMatrixForMediaSize()
    {
        // The format stays null until the player knows the video track, in which case nothing
        // changes and the stored intrinsic size keeps its old values.
        if (mVideoPlayer.getPlayer().getVideoFormat() == null)
            return;

        mVideoIntrinsicWidth = mVideoPlayer.getPlayer().
            getVideoFormat().width;
        mVideoIntrinsicHeight = mVideoPlayer.getPlayer().
            getVideoFormat().height;

        // Swap dimensions for rotated video
        if (mVideoPlayer.getPlayer().getVideoFormat().rotationDegrees == 90 ||
            mVideoPlayer.getPlayer().getVideoFormat().rotationDegrees == 270)
        {
            scaleVideoSize(mVideoIntrinsicHeight, mVideoIntrinsicWidth);
        }
        else
        {
            scaleVideoSize(mVideoIntrinsicWidth, mVideoIntrinsicHeight);
        }
    }

    /**
     * A null matrix restores the computed fit; a non-null one is copied into the view's own
     * matrix, so the caller's instance is not kept.
     */
    public void animateTransform(Matrix matrix)
    {
        if (mVideoPlayer != null && mAttached)
        {
            if (matrix == null)
                adjustMatrixForMediaSize();
            else
            {
                // Records the mode as CENTER_CROP, so a later layout change or reattachment
                // recomputes with that mode and replaces the custom matrix.
                mScalingType = ScalingType.CENTER_CROP;  // Matrix changed to CENTER_CROP scaling
                if (mTextureMatrix == null)
                    mTextureMatrix = new Matrix();
                mTextureMatrix.set(matrix);
                setTransform(mTextureMatrix);
            }
        }
    }

    public ScalingType getScalingType()
    {
        return mScalingType;
    }


    /**
     * Returns the instance this view holds, null until the first successful computation or
     * animateTransform call.
     */
    public Matrix getTextureMatrix()
    {
        return mTextureMatrix;
    }
}

/*
 * A RelativeLayout that shows one comment either as a voice clip or as text, with an optional
 * thumbnail on the right. In audio mode, onLayout measures a pill shape around the play button and
 * duration text. onDraw then fills the pill with the bubble colour and tints the part played so
 * far, using the progress and duration that updateProgress and setAudioDuration store.
 * showTextComment and showAudioComment reset playback and rewrite the children's RelativeLayout
 * rules when the mode changes. Play/pause taps and thumbnail taps are reported through
 * AudioPlaybackListener.
 */
package co.ixletro.views.audioplaybackview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.ixletro.commons.R;
import co.ixletro.utils.DateUtils;

import com.bumptech.glide.Glide;

public class CompactCommentView extends RelativeLayout {

    private static final String TAG = "CompactCommentView";

    /**
     * Chooses which child arrangement is active and whether onDraw paints the pill. Because mMode
     * starts as AudioMode, showAudioComment on a fresh view skips setVoiceCommentLayout.
     */
    enum Mode {
        TextMode, AudioMode
    }

    private ImageButton mPlaybackButton;
    public AppCompatImageView mTumbnailImageView;
    private Drawable mPlayDrawable, mPauseDrawable;
    private long mAudioDuration;
    private TextView mDurationTextView;
    private AudioPlaybackListener mAudioPlaybackListener;
    private boolean mIsPlaying;
    private boolean mDisabled;
    /**
     * Read by onLayout to decide where the duration text sits horizontally; changed by
     * showThumbnail and forced true by the text layout.
     */
    private boolean mShowThumbnail = true;
    private Mode mMode = Mode.AudioMode;

    private Paint mBackgroundPaint;
    private Paint mProgressPaint;
    /**
     * Playback position, in the same units as mAudioDuration; their ratio is the filled fraction
     * of the pill.
     */
    private long mAudioProgress;
    private View mWaveFormView;
    /**
     * Rounded outline of the pill, rebuilt on each audio-mode layout so the progress fill never
     * paints outside the rounded ends.
     */
    Path mClipPath = new Path();

    /**
     * A negative attribute marks that state as off, so the button's image drawable is shown as
     * stopped or playing without a full drawable-state refresh.
     */
    final int[] STATE_STOPPED = {-R.attr.state_playing, R.attr.state_stopped};
    final int[] STATE_PLAYING = {R.attr.state_playing, -R.attr.state_stopped};

    public CompactCommentView(Context context) {
        super(context);
        init(context, null);
    }

    public CompactCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CompactCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CompactCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Called by every constructor, so all fields below are ready before the first layout or draw.
     */
    public void init(Context context, AttributeSet attrs) {

        // ViewGroups skip onDraw by default; without this the pill and progress would never be
        // painted.
        setWillNotDraw(false);
        // A software layer gives the view its own offscreen bitmap and supports clipPath, so the
        // SRC_ATOP progress paint blends only over pixels the background pill has already drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);

        mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.joyBlue));
        // 51 of 255 gives the progress tint roughly 20% opacity over the bubble colour.
        mProgressPaint.setAlpha(51);
        mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        View wrapper = LayoutInflater.from(context).inflate(R.layout.compact_audio_playback_layout, this, true);
        mPlaybackButton = wrapper.findViewById(R.id.button_play_pause_toggle);
        mWaveFormView = wrapper.findViewById(R.id.waveform_view);
        mDurationTextView = wrapper.findViewById(R.id.text_duration);
        mTumbnailImageView = wrapper.findViewById(R.id.image_photo);

        TypedArray typedValue = context.obtainStyledAttributes(attrs, R.styleable.CommentView);

        mPlayDrawable = typedValue.getDrawable(R.styleable.CommentView_drawableButtonPlay);
        if (mPlayDrawable == null) {
            mPlayDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_media_play);
        }

        mPauseDrawable = typedValue.getDrawable(R.styleable.CommentView_drawableButtonPause);
        if (mPauseDrawable == null) {
            mPauseDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_media_pause);
        }

        // The colour attributes are read as resource ids, not colour values, because every setter
        // below resolves a colour resource through ContextCompat.
        int colorRes = typedValue.getResourceId(R.styleable.CommentView_bubbleColor, android.R.color.darker_gray);
        setBubbleColor(colorRes);

        colorRes = typedValue.getResourceId(R.styleable.CommentView_waveFormColor, android.R.color.darker_gray);
        setWaveFormColor(colorRes);

        colorRes = typedValue.getResourceId(R.styleable.CommentView_playbackButtonColor, android.R.color.transparent);
        setPlaybackButtonColorFilter(colorRes);

        colorRes = typedValue.getResourceId(R.styleable.CommentView_durationTextColor, android.R.color.white);
        setTextColor(colorRes);

        // The TypedArray must be recycled only after every attribute has been read.
        typedValue.recycle();

        // Taps are ignored while disabled; otherwise the local flag flips first, so
        // onPlayStateChanged receives the new state and the listener hears play or pause to match.
        mPlaybackButton.setOnClickListener(view -> {
            if (mDisabled) {
                return;
            }
            mIsPlaying = !mIsPlaying;
            onPlayStateChanged(mIsPlaying);
        });
        mTumbnailImageView.setVisibility(mShowThumbnail ? VISIBLE : GONE);
        hideProgress();
    }

    /**
     * Updates the visuals before notifying the listener, so a listener that calls stop() or
     * setIsPlaying sees the changed state.
     */
    private void onPlayStateChanged(boolean isPlaying) {
        setIsPlaying(isPlaying);
        if (mAudioPlaybackListener != null) {
            if (isPlaying) {
                mAudioPlaybackListener.onButtonPlayPressed();
            } else {
                mAudioPlaybackListener.onButtonPausePressed();
            }
        }
    }

    /**
     * Does nothing unless playing. It shows the full duration again, but it does not notify the
     * listener and does not clear mAudioProgress.
     */
    public void stop() {
        if (mIsPlaying) {
            setIsPlaying(false);
            mDurationTextView.setText(DateUtils.formatMinutesAndSeconds(mAudioDuration));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The thumbnail listener exists only while the view is attached; onDetachedFromWindow
        // clears it again.
        mTumbnailImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAudioPlaybackListener != null) {
                    mAudioPlaybackListener.onThumbnailClicked();
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        mTumbnailImageView.setOnClickListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mMode == Mode.AudioMode) {
            // The pill spans horizontally from the play button's left edge to the duration text's
            // right edge, and vertically it covers the duration text.
            _backgroundRect.left = mPlaybackButton.getLeft();
            _backgroundRect.right = mDurationTextView.getRight();
            _backgroundRect.top = mDurationTextView.getTop();
            _backgroundRect.bottom = mDurationTextView.getBottom();

            // Negative insets grow the rect by 16 px on every side. For example, text from top 20
            // to bottom 50 becomes 4 to 66, a height of 62, with corner radius 31, which gives
            // fully round ends.
            _backgroundRect.inset(-16f, -16f);
            // A fresh copy keeps left, top and bottom in step with the background; onDraw only
            // rewrites its right edge.
            _progressRect = new RectF(_backgroundRect);

            mClipPath.reset();
            mClipPath.addRoundRect(_backgroundRect, _backgroundRect.height() / 2f, _backgroundRect.height() / 2f, Path.Direction.CW);
        } else {
            // In text mode the rects cover the padded content area, with the progress rect
            // collapsed to zero width. onDraw does not paint in this mode.
            _backgroundRect.set(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
            _progressRect.set(getPaddingLeft(), getPaddingTop(), 0, bottom - top - getPaddingBottom());
        }

        if (!mShowThumbnail) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDurationTextView.getLayoutParams();
            // Without a thumbnail, the text is pushed toward the right edge: x = width − left
            // padding − text width − right margin.
            mDurationTextView.setX(getWidth() - getPaddingLeft() - mDurationTextView.getMeasuredWidth() - layoutParams.rightMargin);
        } else {
            // With a thumbnail, any offset left by the branch above is cleared.
            mDurationTextView.setTranslationX(0);
        }
    }


    RectF _backgroundRect = new RectF();
    RectF _progressRect = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mMode == Mode.AudioMode) {
            canvas.drawRoundRect(_backgroundRect, _backgroundRect.height() / 2f, _backgroundRect.height() / 2f, mBackgroundPaint);
            // Float division gives the played fraction. Example: progress 15000 of duration 60000
            // is 0.25, so on a 400 px pill the fill ends 100 px from the left edge.
            float progressScale = (mAudioProgress * 1.0f) / (mAudioDuration * 1.0f);
            _progressRect.right = _backgroundRect.left + progressScale * _backgroundRect.width();
            // The clip is scoped by save/restore, so only the progress rect is trimmed to the
            // pill's rounded ends.
            canvas.save();
            canvas.clipPath(mClipPath);
            canvas.drawRect(_progressRect, mProgressPaint);
            canvas.restore();
        }
    }

    public void loadThumbnail(String imageUrl) {
        // Glide loads the image asynchronously and binds the request to the thumbnail's context.
        Glide.with(mTumbnailImageView.getContext()).load(imageUrl).into(mTumbnailImageView);
    }

    /**
     * Also resets the label to the full length; progress is left unchanged.
     */
    public void setAudioDuration(long audioDuration) {
        mAudioDuration = audioDuration;
        mDurationTextView.setText(DateUtils.formatMinutesAndSeconds(audioDuration));
    }

    public void showThumbnail(boolean show) {
        if (mShowThumbnail != show) {
            mShowThumbnail = show;
            mTumbnailImageView.setVisibility(mShowThumbnail ? VISIBLE : GONE);
        }
    }

    private void showProgress() {
        mPlaybackButton.setVisibility(INVISIBLE);
    }

    private void hideProgress() {
        mPlaybackButton.setVisibility(VISIBLE);
    }

    /**
     * The label counts down. Duration 60000 at position 15000 passes 45000 to the formatter.
     * invalidate() redraws the fill.
     */
    public void updateProgress(long currentPosition) {
        mAudioProgress = currentPosition;
        mDurationTextView.setText(DateUtils.formatMinutesAndSeconds(mAudioDuration - currentPosition));
        invalidate();
    }

    private void changePlayButton(boolean isPlaying) {
        if (isPlaying) {
            mPlaybackButton.setImageState(STATE_PLAYING, false);
        } else {
            mPlaybackButton.setImageState(STATE_STOPPED, false);
        }
    }

    public void setAudioPlaybackListener(AudioPlaybackListener audioPlaybackListener) {
        mAudioPlaybackListener = audioPlaybackListener;
    }

    public interface AudioPlaybackListener {
        void onButtonPlayPressed();
        void onButtonPausePressed();
        void onThumbnailClicked();
    }

    /**
     * true selects grey backgrounds and grey waveform, false selects blue. setIsPlaying passes
     * !playing, so playback shows blue and the idle state shows grey.
     */
    public void setLightColorStyle(boolean bool) {
        setPlaybackButtonBackground(bool ? R.drawable.audio_playback_button_background_grey : R.drawable.audio_playback_button_background_blue);
        setDurationBackground(bool ? R.drawable.audio_duration_background_grey : R.drawable.audio_duration_background_blue);
        setWaveFormColor(bool ? R.color.grey_text_color : R.color.joyBlue);
        invalidate();
    }

    public void setDurationBackground(int drawableRes) {
        mDurationTextView.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    /**
     * Affects only the pill painted in onDraw; it does not request a redraw.
     */
    public void setBubbleColor(int colorRes) {
        mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setWaveFormColor(int colorRes) {
        mWaveFormView.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setPlaybackButtonColorFilter(int colorRes) {
        mPlaybackButton.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setPlaybackButtonBackground(int drawableRes) {
        mPlaybackButton.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setTextColor(int colorRes) {
        mDurationTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Public entry that changes the visuals without invoking the listener, unlike a button tap.
     */
    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
        setLightColorStyle(!mIsPlaying);
        changePlayButton(isPlaying);
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    /**
     * Disabling dims the whole view and blocks play/pause taps, but thumbnail taps still reach the
     * listener.
     */
    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
        if (mDisabled) {
            setAlpha(0.5f);
        } else {
            setAlpha(1f);
        }
        invalidate();
    }

    /**
     * Stops first while mAudioDuration is still set, so stop() can print it, and only then zeroes
     * duration and progress. The grey style is applied only in audio mode.
     */
    public void reset() {
        stop();
        mAudioDuration = 0;
        mAudioProgress = 0;
        if (mMode == Mode.AudioMode) {
            setLightColorStyle(true);
        }
    }

    /**
     * The layout rules are rewritten only on an actual mode change; the text is set every time.
     */
    public void showTextComment(String text) {
        reset();
        if (mMode != Mode.TextMode) {
            mMode = Mode.TextMode;
            setTextCommentLayout();
        }
        mDurationTextView.setText(text);
    }

    /**
     * Moves the text to the top-left, beside the thumbnail, which is pinned top-right with no
     * horizontal margins. It hides the button and waveform, and styles the text as plain grey with
     * no background.
     */
    private void setTextCommentLayout() {
        showThumbnail(true);
        mPlaybackButton.setVisibility(GONE);
        mWaveFormView.setVisibility(GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDurationTextView.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.LEFT_OF);
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.image_photo);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.rightMargin = 0;
        mDurationTextView.setLayoutParams(layoutParams);
        int padding = dpToPx(10);
        mDurationTextView.setPadding(0, padding, padding, padding);

        // The minimum height copies the thumbnail's last measured height, which is 0 if the
        // thumbnail has not been measured yet.
        mDurationTextView.setMinHeight(mTumbnailImageView.getMeasuredHeight());
        mDurationTextView.setMinLines(2);

        RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) mTumbnailImageView.getLayoutParams();
        photoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        photoLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        photoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        photoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        photoLayoutParams.setMargins(0, photoLayoutParams.topMargin, 0, photoLayoutParams.bottomMargin);
        mTumbnailImageView.setLayoutParams(photoLayoutParams);
        mDurationTextView.setGravity(Gravity.LEFT|Gravity.TOP);
        mDurationTextView.setTextColor(getResources().getColor(R.color.grey10));
        mDurationTextView.setBackground(null);
    }

    /**
     * reset() runs before the layout switch and sets the grey style only if the old mode was
     * audio, so setLightColorStyle is applied again here for the text-to-audio case.
     */
    public void showAudioComment(long duration) {
        reset();
        if (mMode != Mode.AudioMode) {
            mMode = Mode.AudioMode;
            setVoiceCommentLayout();
        }

        setLightColorStyle(true);
        setAudioDuration(duration);
    }

    /**
     * Reverses setTextCommentLayout: the text becomes a vertically centred 30dp chip to the left
     * of the thumbnail, with its margin, padding, blue background and white text restored. It does
     * not change thumbnail visibility.
     */
    private void setVoiceCommentLayout() {
        mPlaybackButton.setVisibility(VISIBLE);
        mWaveFormView.setVisibility(VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDurationTextView.getLayoutParams();
        // Rules are removed before they are re-added, so neither layout's anchors survive into the
        // other.
        layoutParams.removeRule(RelativeLayout.LEFT_OF);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);

        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.image_photo);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.audio_widget_margin);

        layoutParams.height = dpToPx(30);
        mDurationTextView.setLayoutParams(layoutParams);
        int padding = dpToPx(7);
        mDurationTextView.setPadding(padding, padding, padding, padding);

        mDurationTextView.setMinLines(0);
        mDurationTextView.setMinHeight(0);

        RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) mTumbnailImageView.getLayoutParams();
        photoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        photoLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        photoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        photoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        photoLayoutParams.setMargins(0, photoLayoutParams.topMargin, 0, photoLayoutParams.bottomMargin);
        mTumbnailImageView.setLayoutParams(photoLayoutParams);

        mDurationTextView.setGravity(Gravity.CENTER);
        mDurationTextView.setTextColor(getResources().getColor(R.color.white));
        mDurationTextView.setBackgroundResource(R.drawable.audio_duration_background_blue);
    }

    /**
     * Uses the system display density and truncates. For example, 10dp at density 2.75 gives 27
     * px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

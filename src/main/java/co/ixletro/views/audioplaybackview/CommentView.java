/*
 * A bubble widget that shows either a voice comment (play/pause button, waveform, time label and a
 * progress fill) or a text comment (avatar beside text), inflated from one layout in init.
 * showAudioComment and showTextComment reset playback state and, only when the mode changes,
 * rewire the RelativeLayout rules of the label and the avatar. In audio mode, onLayout computes
 * the bubble rectangle and a pill-shaped clip path, and onDraw paints the bubble and then a
 * translucent fill whose width tracks mAudioProgress / mAudioDuration. Button clicks toggle
 * mIsPlaying, restyle the view and report to the AudioPlaybackListener. Callers supply the length
 * through setAudioDuration and playback position through updateProgress.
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

import androidx.core.content.ContextCompat;

import co.ixletro.commons.R;
import co.ixletro.model.User;
import co.ixletro.utils.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentView extends RelativeLayout {

    private static final String TAG = "CommentView";
    /**
     * Starts in AudioMode, so the first showAudioComment does not run setVoiceCommentLayout and
     * the inflated layout's own rules stay in effect.
     */
    private Mode mMode = Mode.AudioMode;

    private TextView mDurationTextView;
    private ImageButton mPlaybackButton;
    private View mWaveFormView;
    private CircleImageView mAvatarImageView;

    private Paint mBackgroundPaint;
    private Paint mProgressPaint;

    private boolean mShowAvatar = true;

    /**
     * Kept in the same unit as mAudioProgress; only their ratio and difference are used.
     */
    private long mAudioDuration;
    private long mAudioProgress;

    private boolean mIsPlaying;
    private boolean mDisabled;
    private AudioPlaybackListener mAudioPlaybackListener;
    private Drawable mPlayDrawable;
    private Drawable mPauseDrawable;

    /**
     * Reused for each layout and draw so onDraw allocates nothing.
     */
    RectF _backgroundRect = new RectF();
    RectF _progressRect = new RectF();

    public CommentView(Context context) {
        super(context);
        init(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // A ViewGroup skips onDraw by default; this flag is needed for the bubble and progress to
        // be painted.
        this.setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the SRC_ATOP progress paint blends
        // with the bubble pixels already drawn into it.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.joyBlue));
        // 51 of 255 is 20% opacity.
        mProgressPaint.setAlpha(51);
        // SRC_ATOP draws only where pixels already exist, so the fill stays inside the bubble.
        mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.audio_playback_layout, this, true);
        mPlaybackButton = view.findViewById(R.id.button_play_pause_toggle);
        mWaveFormView = view.findViewById(R.id.waveform_view);
        mDurationTextView = view.findViewById(R.id.text_duration);
        mAvatarImageView = view.findViewById(R.id.avatar);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentView);

        mPlayDrawable = a.getDrawable(R.styleable.CommentView_drawableButtonPlay);
        if (mPlayDrawable == null) {
            mPlayDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_media_play);
        }

        mPauseDrawable = a.getDrawable(R.styleable.CommentView_drawableButtonPause);
        if (mPauseDrawable == null) {
            mPauseDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_media_pause);
        }

        // Attributes are read as resource ids and each setter resolves them, so these setters take
        // color resource ids, not ARGB values.
        setBubbleColor(a.getResourceId(R.styleable.CommentView_bubbleColor, android.R.color.darker_gray));
        setWaveFormColor(a.getResourceId(R.styleable.CommentView_waveFormColor, android.R.color.darker_gray));
        setPlaybackButtonColorFilter(a.getResourceId(R.styleable.CommentView_playbackButtonColor, android.R.color.transparent));
        setTextColor(a.getResourceId(R.styleable.CommentView_durationTextColor, android.R.color.white));
        a.recycle();

        mPlaybackButton.setOnClickListener(v -> {
            // While disabled, clicks change nothing and no listener is called.
            if (mDisabled) {
                return;
            }
            mIsPlaying = !mIsPlaying;
            onPlayStateChanged(mIsPlaying);
        });
        mAvatarImageView.setVisibility(mShowAvatar ? VISIBLE : GONE);
        hideProgress();
    }

    /**
     * Restyles the view first and then notifies the listener, if one is set, of the new state.
     */
    private void onPlayStateChanged(boolean isPlay) {
        setIsPlaying(isPlay);
        if (mAudioPlaybackListener != null) {
            if (isPlay) {
                mAudioPlaybackListener.onButtonPlayPressed();
            } else {
                mAudioPlaybackListener.onButtonPausePressed();
            }
        }
    }

    /**
     * Does nothing unless playing. It shows the full duration again but keeps mAudioProgress and
     * does not notify the listener.
     */
    public void stop() {
        if (mIsPlaying) {
            setIsPlaying(false);
            mDurationTextView.setText(DateUtils.formatMinutesAndSeconds(mAudioDuration));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mMode == Mode.AudioMode) {
            // Content area inside the padding, in local coordinates. For example, a width of 300,
            // a height of 60 and padding of 10 give (10, 10, 290, 50).
            _backgroundRect.set(
                    getPaddingLeft(),
                    getPaddingTop(),
                    right - left - getPaddingRight(),
                    bottom - top - getPaddingBottom());

            // Only the left, top and bottom are fixed here; onDraw sets the right edge from the
            // progress on every draw.
            _progressRect.set(
                    getPaddingLeft(),
                    getPaddingTop(),
                    0 /* don't have to set now */,
                    bottom - top - getPaddingBottom());

            // Reset first, or each layout pass would add another shape to the path.
            mClipPath.reset();
            // A corner radius of half the height gives pill ends: 20 for the 40-pixel-high example
            // above.
            mClipPath.addRoundRect(_backgroundRect, _backgroundRect.height() / 2, _backgroundRect.height() / 2, Path.Direction.CW);
        } else {
            _backgroundRect.set(
                    getPaddingLeft(),
                    getPaddingTop(),
                    right - left - getPaddingRight(),
                    bottom - top - getPaddingBottom());

            _progressRect.set(
                    getPaddingLeft(),
                    getPaddingTop(),
                    0 /* don't have to set now */,
                    bottom - top - getPaddingBottom());
        }

        // With the avatar gone, the label is placed by absolute x. For example, width 300,
        // paddingLeft 10, label width 50 and rightMargin 8 give x = 232.
        if (!mShowAvatar) {
            LayoutParams avatarLayoutParams = ((LayoutParams) mDurationTextView.getLayoutParams());
            mDurationTextView.setX(getWidth() - getPaddingLeft() - mDurationTextView.getMeasuredWidth() - avatarLayoutParams.rightMargin);
        } else {
            // setX works through translation, so clearing translation returns the label to its
            // laid-out position.
            mDurationTextView.setTranslationX(0);
        }
    }

    /**
     * Rebuilt only in audio mode by onLayout and used by onDraw to clip the progress fill.
     */
    Path mClipPath = new Path();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mMode == Mode.AudioMode) {
            canvas.drawRoundRect(_backgroundRect, _backgroundRect.height() / 2, _backgroundRect.height() / 2, mBackgroundPaint);

            // Right edge = paddingLeft + progress / duration * content width. For example, 30 of
            // 120 with width 300 and padding 10 gives 10 + 0.25 * 280 = 80. After reset both
            // values are 0, so the NaN from 0/0 casts to 0 and the fill is empty.
            _progressRect.right = getPaddingLeft() + (int) ((1.f * mAudioProgress / mAudioDuration) * 1.f * (getWidth() - getPaddingLeft() - getPaddingRight()));

            // The clip is applied after the bubble is drawn, so only the progress rectangle is cut
            // to the pill shape.
            canvas.clipPath(mClipPath);
            canvas.drawRect(_progressRect, mProgressPaint);
        }
    }

    public void loadAvatar(String avatar) {
        Glide.with(mAvatarImageView.getContext())
                .load(avatar)
                .into(mAvatarImageView);
    }

    /**
     * Same as the String overload but hands the User model to Glide and center-crops the result.
     */
    public void loadAvatar(User user) {
        Glide.with(mAvatarImageView.getContext())
                .load(user)
                .apply(new RequestOptions().centerCrop())
                .into(mAvatarImageView);
    }

    /**
     * The label shows the full length until updateProgress switches it to the remaining time.
     */
    public void setAudioDuration(long duration) {
        mAudioDuration = duration;
        mDurationTextView.setText(DateUtils.formatMinutesAndSeconds(mAudioDuration));
    }

    public void showAvatar(boolean isShow) {
        if (mShowAvatar != isShow) {
            mShowAvatar = isShow;
            mAvatarImageView.setVisibility(mShowAvatar ? VISIBLE : GONE);
        }
    }

    /**
     * Only swaps the play button's visibility; hideProgress in init makes the button visible from
     * the start.
     */
    private void showProgress() {
        mPlaybackButton.setVisibility(INVISIBLE);
    }

    private void hideProgress() {
        mPlaybackButton.setVisibility(VISIBLE);
    }

    /**
     * The label shows remaining time, for example 120 - 30 = 90. invalidate redraws the fill at
     * the new width.
     */
    public void updateProgress(long progress) {
        mAudioProgress = progress;
        mDurationTextView.setText(DateUtils.formatMinutesAndSeconds(mAudioDuration - mAudioProgress));
        invalidate();
    }

    /**
     * Passed to the button's image through setImageState with merge false, so the image drawable
     * gets this array instead of the view's own state.
     */
    final int[] STATE_STOPPED = new int[]{-R.attr.state_playing, R.attr.state_stopped};
    final int[] STATE_PLAYING = new int[]{R.attr.state_playing, -R.attr.state_stopped};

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

    /**
     * Light means grey button, label and waveform, and dark means blue. setIsPlaying passes
     * !isPlaying, so stopped is grey and playing is blue.
     */
    public void setLightColorStyle(boolean isLight) {
        setPlaybackButtonBackground(isLight ? R.drawable.audio_playback_button_background_grey : R.drawable.audio_playback_button_background_blue);
        setDurationBackground(isLight ? R.drawable.audio_duration_background_grey : R.drawable.audio_duration_background_blue);
        setWaveFormColor(isLight ? R.color.grey_text_color : R.color.joyBlue);
        invalidate();
    }

    public void setDurationBackground(int res) {
        mDurationTextView.setBackground(ContextCompat.getDrawable(getContext(), res));
    }

    public void setBubbleColor(int color) {
        mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), color));
    }

    public void setWaveFormColor(int color) {
        mWaveFormView.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void setPlaybackButtonColorFilter(int colorResId) {
        mPlaybackButton.setColorFilter(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setPlaybackButtonBackground(int bg) {
        mPlaybackButton.setBackground(ContextCompat.getDrawable(getContext(), bg));
    }

    public void setTextColor(int colorRes) {
        mDurationTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Unlike a button click, it does not notify the listener.
     */
    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
        setLightColorStyle(!mIsPlaying);
        changePlayButton(mIsPlaying);
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    /**
     * Dims the whole view to half opacity; the click handler checks the same flag.
     */
    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
        if (mDisabled) {
            setAlpha(0.5f);
        } else {
            setAlpha(1.0f);
        }
        invalidate();
    }

    /**
     * stop runs first so that, if playing, the label is reset while the duration is still known.
     * The restyle is skipped in text mode, where the button and waveform are hidden.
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
     * reset runs before the mode switch, so a voice comment that is playing is stopped and
     * restyled first. An avatar that is neither a String nor a User is ignored, and the previous
     * image stays.
     */
    public void showTextComment(Object avatar, String text) {
        reset();
        if (mMode != Mode.TextMode) {
            mMode = Mode.TextMode;
            setTextCommentLayout();
        }
        mDurationTextView.setText(text);
        if (avatar instanceof String) {
            loadAvatar((String) avatar);
        } else if (avatar instanceof User) {
            loadAvatar((User) avatar);
        }
    }

    /**
     * Moves the avatar to the top-left, stretches the label from its right edge to the parent's
     * right, and gives the label a plain two-line text look.
     */
    private void setTextCommentLayout() {
        showAvatar(true);
        mPlaybackButton.setVisibility(GONE);
        mWaveFormView.setVisibility(GONE);

        LayoutParams layoutParams = (LayoutParams) mDurationTextView.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.LEFT_OF);
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatar);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.rightMargin = 0;
        int pad = dpToPx(10);
        mDurationTextView.setPadding(pad, pad, pad, pad);
        mDurationTextView.setLayoutParams(layoutParams);
        // The avatar's measured height is 0 before its first measure, so on an unmeasured view
        // this sets no minimum.
        mDurationTextView.setMinHeight(mAvatarImageView.getMeasuredHeight());
        mDurationTextView.setMinLines(2);

        LayoutParams layoutParamsAvatar = (LayoutParams) mAvatarImageView.getLayoutParams();
        layoutParamsAvatar.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsAvatar.removeRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsAvatar.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsAvatar.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParamsAvatar.setMargins(0, layoutParamsAvatar.topMargin, 0, layoutParamsAvatar.bottomMargin);
        mAvatarImageView.setLayoutParams(layoutParamsAvatar);

        mDurationTextView.setGravity(Gravity.LEFT | Gravity.TOP);
        mDurationTextView.setTextColor(getResources().getColor(R.color.grey10));
        mDurationTextView.setBackground(null);
    }

    /**
     * reset does not restyle when the old mode was text, so the explicit setLightColorStyle covers
     * the switch back to audio.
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
     * Undoes setTextCommentLayout: the avatar moves back to the right and is hidden, and the label
     * returns to a 30dp blue pill left of the avatar.
     */
    private void setVoiceCommentLayout() {
        mPlaybackButton.setVisibility(VISIBLE);
        mWaveFormView.setVisibility(VISIBLE);

        showAvatar(false);
        LayoutParams layoutParams = (LayoutParams) mDurationTextView.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.RIGHT_OF);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.avatar);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = this.getResources().getDimensionPixelOffset(R.dimen.audio_widget_margin);
        layoutParams.height = dpToPx(30);
        mDurationTextView.setLayoutParams(layoutParams);
        int pad = dpToPx(7);
        mDurationTextView.setPadding(pad, pad, pad, pad);
        mDurationTextView.setMinLines(0);
        mDurationTextView.setMinHeight(0);

        LayoutParams layoutParamsAvatar = (LayoutParams) mAvatarImageView.getLayoutParams();
        layoutParamsAvatar.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsAvatar.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParamsAvatar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsAvatar.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsAvatar.setMargins(this.getResources().getDimensionPixelOffset(R.dimen.audio_widget_margin), layoutParamsAvatar.topMargin,
                this.getResources().getDimensionPixelOffset(R.dimen.audio_widget_margin), layoutParamsAvatar.bottomMargin);
        mAvatarImageView.setLayoutParams(layoutParamsAvatar);

        mDurationTextView.setGravity(Gravity.CENTER);
        mDurationTextView.setTextColor(getResources().getColor(R.color.white));
        mDurationTextView.setBackgroundResource(R.drawable.audio_duration_background_blue);
    }

    public interface AudioPlaybackListener {
        void onButtonPlayPressed();

        void onButtonPausePressed();
    }

    enum Mode {
        TextMode, AudioMode
    }

    /**
     * Uses the system display density and truncates; for example, 10dp at density 2.75 becomes
     * 27px.
     */
    public static int dpToPx(final int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

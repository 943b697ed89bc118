package com.google.android.exoplayer2.ui;

/*
 * Stand-in for ExoPlayer 2.11's DefaultTimeBar (the library is not served at 2.11): only the members the app calls.
 */
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.C;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A plain time bar: a grey track, the played part in white and a round scrubber. Dragging it
 * reports onScrubStart, onScrubMove and onScrubStop (canceled when the gesture is cancelled) with
 * the position under the finger. No XML attributes are read.
 */
public class DefaultTimeBar extends View implements TimeBar {

    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float scrubberRadius;
    private long position;
    private long duration = C.TIME_UNSET;
    private boolean scrubbing;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 4 * density;
        scrubberRadius = 6 * density;
        trackPaint.setColor(0x33FFFFFF);
        playedPaint.setColor(Color.WHITE);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        if (scrubbing && duration == C.TIME_UNSET) {
            stopScrubbing(true);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the scrubber's diameter (12 dp at the 6 dp radius) plus padding, whereas
        // ExoPlayer's DefaultTimeBar asks for a taller 26 dp touch target by default.
        int height = (int) (2 * scrubberRadius + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        return getPaddingLeft() + scrubberRadius;
    }

    private float barWidth() {
        return Math.max(0, getWidth() - getPaddingRight() - scrubberRadius - barLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float left = barLeft();
        float width = barWidth();
        canvas.drawRect(left, centerY - barHeight / 2, left + width, centerY + barHeight / 2, trackPaint);
        if (duration <= 0) {
            return;
        }
        float playedX = left + width * Math.min(1f, Math.max(0f, (float) position / duration));
        canvas.drawRect(left, centerY - barHeight / 2, playedX, centerY + barHeight / 2, playedPaint);
        canvas.drawCircle(playedX, centerY, scrubberRadius, playedPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            // In this stub a press anywhere in the view starts scrubbing, whereas ExoPlayer's
            // DefaultTimeBar starts only when the press lands within its seek area.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scrubbing = true;
                position = positionAt(event.getX());
                for (OnScrubListener listener : listeners) {
                    listener.onScrubStart(this, position);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    position = positionAt(event.getX());
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubMove(this, position);
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    position = positionAt(event.getX());
                    stopScrubbing(event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
        }
        return false;
    }

    private long positionAt(float x) {
        float width = barWidth();
        float fraction = width == 0 ? 0 : Math.min(1f, Math.max(0f, (x - barLeft()) / width));
        return (long) (fraction * duration);
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, position, canceled);
        }
        invalidate();
    }
}

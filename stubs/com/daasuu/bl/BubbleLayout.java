package com.daasuu.bl;

/*
 * Stand-in for com.daasuu.bl's BubbleLayout (not served): a FrameLayout drawn as a white bubble
 * (corners rounded by cornersRadius) with a triangular arrow on one side. arrowPosition is the distance of the arrow's start from the
 * top (left/right arrows) or left (top/bottom arrows) edge; *_CENTER directions centre the arrow.
 * The content is padded by the arrow height on the arrow's side. No XML attributes are read:
 * defaults are an 8dp arrow at 12dp pointing LEFT.
 */
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's BubbleLayout, this stub has no bubble colour, stroke width or stroke colour
 * setters, so the bubble is always a plain white fill with no outline.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int basePaddingLeft;
    private final int basePaddingTop;
    private final int basePaddingRight;
    private final int basePaddingBottom;
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private float arrowRadius;
    private float cornersRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        arrowPosition = 12 * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
        updatePadding();
    }

    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        updatePadding();
        return this;
    }

    public BubbleLayout setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
        return this;
    }

    public BubbleLayout setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        updatePadding();
        return this;
    }

    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    /** Rounds the arrow's corners by this radius. */
    public BubbleLayout setArrowRadius(float arrowRadius) {
        this.arrowRadius = arrowRadius;
        invalidate();
        return this;
    }

    /** Rounds the bubble's corners by this radius. */
    public BubbleLayout setCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
        invalidate();
        return this;
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public float getArrowHeight() {
        return arrowHeight;
    }

    public float getArrowPosition() {
        return arrowPosition;
    }

    private void updatePadding() {
        int arrow = (int) arrowHeight;
        setPadding(basePaddingLeft + (arrowDirection.isLeft() ? arrow : 0),
                basePaddingTop + (arrowDirection.isTop() ? arrow : 0),
                basePaddingRight + (arrowDirection.isRight() ? arrow : 0),
                basePaddingBottom + (arrowDirection.isBottom() ? arrow : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float left = arrowDirection.isLeft() ? arrowHeight : 0;
        float top = arrowDirection.isTop() ? arrowHeight : 0;
        float right = width - (arrowDirection.isRight() ? arrowHeight : 0);
        float bottom = height - (arrowDirection.isBottom() ? arrowHeight : 0);
        path.reset();
        path.addRoundRect(left, top, right, bottom, cornersRadius, cornersRadius, Path.Direction.CW);
        if (arrowHeight > 0 && arrowWidth > 0) {
            boolean vertical = arrowDirection.isLeft() || arrowDirection.isRight();
            float start = arrowDirection.isCentered()
                    ? ((vertical ? bottom + top : right + left) - arrowWidth) / 2
                    : arrowPosition;
            float middle = start + arrowWidth / 2;
            float end = start + arrowWidth;
            if (arrowDirection.isLeft()) {
                path.moveTo(left, start);
                path.lineTo(0, middle);
                path.lineTo(left, end);
            } else if (arrowDirection.isRight()) {
                path.moveTo(right, start);
                path.lineTo(width, middle);
                path.lineTo(right, end);
            } else if (arrowDirection.isTop()) {
                path.moveTo(start, top);
                path.lineTo(middle, 0);
                path.lineTo(end, top);
            } else {
                path.moveTo(start, bottom);
                path.lineTo(middle, height);
                path.lineTo(end, bottom);
            }
            path.close();
        }
        paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}

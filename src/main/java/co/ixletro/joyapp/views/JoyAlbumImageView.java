/*
 * Image view held to a 3:2 aspect ratio that draws a title over the bottom-left of its image. The
 * title is laid out into a StaticLayout of at most two ellipsized lines, fetched from a
 * process-wide cache keyed by text, and placed in a rectangle recomputed when the text changes or
 * the layout bounds change. All instances share one static TextPaint, set up by whichever instance
 * is created first, and the cache builds layouts with that paint.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.LruCache;

import co.ixletro.joyapp.R;
import co.ixletro.utils.FontHelper;
import co.ixletro.utils.StringUtils;

public class JoyAlbumImageView extends AppCompatImageView {
    private Rect mTextDrawingRect;
    private Rect mDrawingRect = new Rect();

    /**
     * Static and configured once; later instances reuse the first instance's typeface, size and
     * color.
     */
    private static TextPaint mTextPaint;

    private StaticLayout mTextLayout;

    private boolean mUsePendingLayout;

    private int mTextBottomPadding;
    private int mTextLeftPadding;
    private String mText;

    private static final boolean USE_OUTLINE = false;

    public JoyAlbumImageView(Context context) {
        super(context);
        mTextDrawingRect = new Rect();
        init(context);
    }

    public JoyAlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextDrawingRect = new Rect();
        init(context);
    }

    public JoyAlbumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextDrawingRect = new Rect();
        init(context);
    }

    private void init (Context context) {
        mTextBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.album_view_title_bottom_padding);
        mTextLeftPadding = context.getResources().getDimensionPixelSize(R.dimen.album_view_title_left_padding);
        if (mTextPaint == null) {
            mTextPaint  = new TextPaint();
            mTextPaint.setTypeface(FontHelper.selectTypeface(context, "ginger", Typeface.NORMAL));

            mTextPaint.setTextSize(getResources().getDimension(R.dimen.album_view_title_font_size));

            mTextPaint.setColor(getResources().getColor(R.color.white));

            mTextPaint.setAntiAlias(true);
        }
    }

    public void setText (String text) {
        // Only text that differs triggers a redraw and a new title layout; setting the same text
        // does nothing.
        if (!StringUtils.safeCompareStrings(text, mText)) {
            mText = text;
            invalidate();
            // Returns early while the view has no size; onLayout then computes the rectangle once
            // bounds are known.
            updateTextRenderingRect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mText != null) {
            renderText(canvas);
        }
    }

    private void renderText (Canvas canvas) {
        canvas.save();

        // Moves the origin to the title rectangle's top-left, since the layout draws from (0,0).
        canvas.translate(mTextDrawingRect.left, mTextDrawingRect.top);
        mTextLayout.draw(canvas);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height is always width divided by 1.5 and both specs are EXACTLY, so a width of 900
        // gives a height of 600 whatever height the parent offered.
        int heightSize = (int)(widthSize / 1.5f);
        int widthMeasureSpecNew = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        int heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpecNew, heightMeasureSpecNew);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            // Recomputed only when bounds changed and the width is positive, since the title width
            // is derived from the view width.
            if (mText != null && right - left > 0) {
                updateTextRenderingRect();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
    }

    /**
     * Enum singleton holding one 200-entry LRU cache of title layouts shared by all instances;
     * width is a shared field that create reads, so it must be set before each lookup.
     */
    private enum LayoutCache {
        INSTANCE;

        private int width;
        private final LruCache<CharSequence, StaticLayout> titleCache = new LruCache<CharSequence, StaticLayout>(200) {
            @Override
            protected StaticLayout create(CharSequence key) {
                // On a miss LruCache.get calls create, which builds at the width stored by
                // titleLayoutFor; below API M the layout has no line limit or ellipsis.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return StaticLayout.Builder.obtain(key, 0, key.length(), mTextPaint, width).
                        setAlignment(Layout.Alignment.ALIGN_NORMAL).
                        setMaxLines(2).
                        setEllipsize(TextUtils.TruncateAt.END).
                        build();
                }
                return new StaticLayout(key, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 1, true);
            }
        };

        // Returns a cached two-line ellipsized layout, rebuilding it when the width changed
        public StaticLayout titleLayoutFor(CharSequence key, int width) {
            // Assigned before get so a create triggered by this lookup uses the requested width.
            this.width = width;
            StaticLayout staticLayout = titleCache.get(key);
            if (staticLayout == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    staticLayout = StaticLayout.Builder.obtain(key, 0, key.length(), mTextPaint, width).
                        setAlignment(Layout.Alignment.ALIGN_NORMAL).
                        setMaxLines(2).
                        setEllipsize(TextUtils.TruncateAt.END).
                        build();
                }
                titleCache.put(key, staticLayout);
            } else if (staticLayout.getWidth() != width) {
                titleCache.remove(key);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    staticLayout = StaticLayout.Builder.obtain(key, 0, key.length(), mTextPaint, width).
                        setAlignment(Layout.Alignment.ALIGN_NORMAL).
                        setMaxLines(2).
                        setEllipsize(TextUtils.TruncateAt.END).
                        build();
                } else {
                    staticLayout = titleCache.get(key);
                }
                titleCache.put(key, staticLayout);
            }
            return staticLayout;
        }
    }

    private void updateTextRenderingRect () {
        if (mText == null) {
            return;
        }
        getDrawingRect(mDrawingRect);
        if (mDrawingRect.isEmpty()) {
            return;
        }
        // The left padding insets both sides: with a drawing rect right of 600 and padding 20, the
        // title spans 20 to 580, a layout width of 560.
        mTextDrawingRect.left = mTextLeftPadding;
        mTextDrawingRect.right = mDrawingRect.right - mTextLeftPadding;

        mTextLayout = LayoutCache.INSTANCE.titleLayoutFor(mText, mTextDrawingRect.width());

        // Anchored to the bottom: the rectangle ends mTextBottomPadding above the view's bottom
        // and starts the layout height above that, so a second title line grows upward.
        mTextDrawingRect.set(mTextDrawingRect.left,
                mDrawingRect.bottom - mTextBottomPadding - mTextLayout.getHeight(),
                mTextDrawingRect.right,
                mDrawingRect.bottom - mTextBottomPadding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}

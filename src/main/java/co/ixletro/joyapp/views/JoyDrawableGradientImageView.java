/*
 * Draws an image with a bitmap gradient stretched over its whole drawing area and, when enabled, a
 * vector play icon centered on top. The gradient shader, its bitmap size, the play icon and the
 * icon's pixel size are static, so every instance shares one copy. The shader is built by the
 * first instance constructed, and the icon is loaded on the first change made through
 * setShowPlayButton. Each layout pass rescales the shared shader to that view's size, so all
 * instances draw with the matrix from the most recent layout. Drawing goes image first, then the
 * gradient in onDraw, then the icon in onDrawForeground.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.ixletro.joyapp.R;

public class JoyDrawableGradientImageView extends AppCompatImageView {
    private static Shader mGradientShader;
    /**
     * Intrinsic size of the gradient bitmap, recorded by createShader and used as the source
     * rectangle when scaling in onLayout.
     */
    private static int mGradientHeight;
    private static int mGradientWidth;
    /**
     * Null until the first setShowPlayButton change. mShowPlayButton can only become true through
     * that call, so the icon is loaded before drawPlayButton uses it.
     */
    private static VectorDrawableCompat playButtonDrawable;
    private static int playButtonSize;

    private Paint mGradientPaint;
    private Rect mDrawingRect = new Rect();
    private boolean mShowGradient = true;
    private boolean mShowPlayButton = false;
    private Rect playButtonRect = new Rect();

    public JoyDrawableGradientImageView(Context context) {
        super(context);
        init();
    }

    public JoyDrawableGradientImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JoyDrawableGradientImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static void ensureGlobalsLoaded(Context context) {
        if (playButtonDrawable == null) {
            // The null check on the drawable makes this run once per process, so the size and icon
            // come from the first context passed in.
            playButtonSize = context.getResources().getDimensionPixelSize(R.dimen.playback_button_size);
            playButtonDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_playicon,context.getTheme());
        }
    }

    private void init() {
        if (mGradientShader == null) {
            mGradientShader = createShader();
        }
        mGradientPaint = new Paint();
        mGradientPaint.setShader(mGradientShader);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, mGradientPaint);
        }
    }

    private Shader createShader() {
        // The cast requires the resource to be a bitmap; any other drawable type throws
        // ClassCastException here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.album_gradient);
        mGradientHeight = bitmapDrawable.getIntrinsicHeight();
        mGradientWidth = bitmapDrawable.getIntrinsicWidth();

        return new BitmapShader(bitmapDrawable.getBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
    }

    RectF _srcRect = new RectF();
    RectF _dstRect = new RectF();
    Matrix _shaderMatrix = new Matrix();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        getDrawingRect(mDrawingRect);
        if (!mDrawingRect.isEmpty()) {
            // Scale/keep our gradient shader to fit the imageview
            _srcRect.set(0, 0, mGradientWidth, mGradientHeight);
            // FILL maps the whole bitmap onto a rectangle 2 pixels taller than the view. For
            // example, a 10x100 bitmap on a 300x200 view scales x by 30 and y by 2.02, so the last
            // rows of the bitmap fall below the visible area.
            _dstRect.set(0, 0, mDrawingRect.width(), mDrawingRect.height()+2);
            _shaderMatrix.reset();
            _shaderMatrix.setRectToRect(_srcRect, _dstRect, Matrix.ScaleToFit.FILL);
            mGradientShader.setLocalMatrix(_shaderMatrix);

            // Until setShowPlayButton loads the icon size, that size is 0 and the rect collapses
            // to the center point. With a 300x200 view and a 48 px icon the rect is (126, 76, 174,
            // 124).
            if (changed) {
                // Center the play button in the view
                playButtonRect.set((right-left)/2 - playButtonSize/2, (bottom-top)/2 - playButtonSize/2,
                        (right-left)/2 + playButtonSize/2, (bottom-top)/2 + playButtonSize/2);
            }
        }

    }

    public boolean isShowGradient() {
        return mShowGradient;
    }

    public void setShowGradient(boolean showGradient) {
        if (showGradient != mShowGradient) {
            mShowGradient = showGradient;
            invalidate();
        }
    }

    public void setShowPlayButton(boolean showPlayButton) {
        if (showPlayButton != mShowPlayButton) {
            mShowPlayButton = showPlayButton;
            ensureGlobalsLoaded(getContext());
            // Uses the current size, so a call before the first layout gives a rect around (0, 0),
            // e.g. (-24, -24, 24, 24) for a 48 px icon, until a changed layout recenters it.
            playButtonRect.set(getWidth()/2 - playButtonSize/2, getHeight()/2 - playButtonSize/2,
                    getWidth()/2 + playButtonSize/2, getHeight()/2 + playButtonSize/2);
            invalidate();
        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (mShowPlayButton) {
            drawPlayButton(canvas);
        }
    }

    private void drawPlayButton(Canvas canvas) {
        if (canvas != null) {
            playButtonDrawable.setBounds(playButtonRect);
            playButtonDrawable.draw(canvas);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mShowGradient) {
            getDrawingRect(mDrawingRect);
            // The rect is read again here because getDrawingRect includes scroll offsets, and
            // those can change without a new layout.
            canvas.drawRect(mDrawingRect, mGradientPaint);
        }
    }
}

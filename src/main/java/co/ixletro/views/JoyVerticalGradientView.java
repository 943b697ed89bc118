/*
 * Draws a vertical linear gradient over the whole view, from startColor at the top to endColor at
 * the bottom, at about 90% opacity. The colors are read from XML attributes in init. The shader
 * depends on the view height, so onSizeChanged drops it and onDraw rebuilds it lazily from the
 * current size.
 */
package co.ixletro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import co.ixletro.commons.R;

public class JoyVerticalGradientView extends View {

    /**
     * Null until the first draw after construction or a size change; onDraw fills it and then
     * reuses it.
     */
    Shader gradient = null;
    Paint gradientPaint = null;
    private int startColor;
    private int endColor;
    /**
     * Only read once, by the gAlpha initializer, so changing it later has no effect on drawing.
     */
    private float gradientAlpha = 0.9f;
    private float left = 0;
    private float top = 0;
    private float right = 0;
    private float bottom = 0;
    /**
     * 255 * 0.9 = 229.5, truncated to 229.
     */
    private int gAlpha = (int) (255 * gradientAlpha);

    public JoyVerticalGradientView(final Context context) {
        super(context);
        init(context, null);
    }

    public JoyVerticalGradientView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoyVerticalGradientView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        gradientPaint = new Paint();

        // Without attrs, which is the code-only constructor, both colors keep the int default 0,
        // which is fully transparent, so nothing visible is drawn.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JoyVerticalGradientView);

            startColor = a.getColor(R.styleable.JoyVerticalGradientView_startColor, Color.BLACK);
            endColor = a.getColor(R.styleable.JoyVerticalGradientView_endColor, Color.TRANSPARENT);

            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader's end point is the old height, so it must be rebuilt for the new size.
        gradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // left and top stay 0, so the rectangle spans exactly (0, 0) to (width, height).
        right = (left + getWidth());
        bottom = (top + getHeight());
        // The shader is built from the height at the first draw after each size change, and
        // reused until the size changes again.
        if (gradient == null) {
            gradient = new LinearGradient(0, 0, 0, bottom, startColor, endColor, Shader.TileMode.CLAMP);
        }
        gradientPaint.setShader(gradient);

        // Applied on top of each gradient color's own alpha, so a half-transparent endColor ends
        // up at about 45% opacity.
        gradientPaint.setAlpha(gAlpha);
        canvas.drawRect(left, top, right, bottom, gradientPaint);

    }

}

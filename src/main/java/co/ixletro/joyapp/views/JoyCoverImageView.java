/*
 * Image view that darkens its picture for content drawn over it: after the image, a black layer at
 * alpha 51 (0.2 × 255) covers the whole view, then a vertical gradient from transparent to
 * translucent black darkens the lower part. All three constructors set the same constants before
 * init builds the color and offset arrays. The gradient shader is built lazily in onDraw and
 * dropped in onSizeChanged, so it matches the current height.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class JoyCoverImageView extends AppCompatImageView {

    private int startColor;
    private int endColor;

    Shader gradient = null;
    Shader gradientTop = null;

    Paint gradientPaint = null;

    int[] colors = null;
    int[] colorsTop = null;

    float[] offsets = null;
    float[] offsetsTop = null;

    private float gradientAlpha;

    private float startOffset;
    private float endOffset;

    private float startTopOffset;
    private float endTopOffset;

    private float left;
    private float top;
    private float right;
    private float bottom;

    private int gAlpha;
    private int oAlpha;

    public JoyCoverImageView(Context context) {
        super(context);

        startColor = Color.parseColor("#00000000");
        endColor = Color.parseColor("#99000000");

        gradientAlpha = 0.6F;

        startOffset = 0.7f;
        endOffset = 1.0f;

        startTopOffset = 0.0F;
        endTopOffset = 0.3F;

        left = 0F;
        top = 0F;
        right = 0F;
        bottom = 0F;

        // 0.6 × 255 gives 153, the paint alpha for the gradient layer.
        gAlpha = (int)(gradientAlpha * 255f);
        oAlpha = 51; //0.2f

        init();
    }

    public JoyCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        startColor = Color.parseColor("#00000000");
        endColor = Color.parseColor("#99000000");

        gradientAlpha = 0.6F;

        startOffset = 0.7f;
        endOffset = 1.0f;

        startTopOffset = 0.0F;
        endTopOffset = 0.3F;

        left = 0F;
        top = 0F;
        right = 0F;
        bottom = 0F;

        gAlpha = (int)(gradientAlpha * 255f);
        oAlpha = 51; //0.2f

        init();
    }

    public JoyCoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        startColor = Color.parseColor("#00000000");
        endColor = Color.parseColor("#99000000");

        gradientAlpha = 0.6F;

        startOffset = 0.7f;
        endOffset = 1.0f;

        startTopOffset = 0.0F;
        endTopOffset = 0.3F;

        left = 0F;
        top = 0F;
        right = 0F;
        bottom = 0F;

        gAlpha = (int)(gradientAlpha * 255f);
        oAlpha = 51; //0.2f

        init();
    }

    private void init () {
        gradientPaint = new Paint();

        colors = new int[] {startColor, endColor};
        colorsTop = new int[] {endColor, startColor};

        offsets = new float[] {startOffset, endOffset};
        offsetsTop = new float[] {startTopOffset, endTopOffset};
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // left and top stay 0, so both rectangles span the full view.
        right = left + getWidth();
        bottom = top + getHeight();


        // Built on the first draw after each size change, and reused until the size changes again.
        if (gradient == null) {
            // gradientAlpha doubles as the start fraction: for a 500 px height the gradient runs
            // from y 300 to 500, and with color offsets 0.7 and 1.0 it stays transparent until y
            // 440, then ramps to the end color at 500; CLAMP keeps the start color above 300.
            gradient = new LinearGradient(0, (int)((float)getHeight() * gradientAlpha), 0, bottom, colors, offsets, Shader.TileMode.CLAMP);
        }


        // draw rect covering all, with only 20% alpha
        gradientPaint.setShader(null);
        // Shader cleared first so this layer is solid; setColor resets the alpha to opaque black,
        // which is why setAlpha follows.
        gradientPaint.setColor(Color.BLACK);
        gradientPaint.setAlpha(oAlpha);
        canvas.drawRect(left, top, right, bottom, gradientPaint);

        // draw gradient from bottom up to 60% of the height

        gradientPaint.setShader(gradient);
        // Set after the shader, so the gradient's own colors are scaled by 153/255.
        gradientPaint.setAlpha(gAlpha);
        canvas.drawRect(left, top, right, bottom, gradientPaint);

    }
}

package com.cunoraz.gifview.library;

/*
 * Stand-in for cunoraz's GifView (com.cunoraz.gifview.library, not served): a View that plays,
 * in a loop, the GIF resource named by the view's app:gif attribute with android.graphics.Movie.
 * Without that attribute it draws nothing.
 */
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library's GifView, this stub has no play, pause or setGifResource methods, so a GIF
 * set by the attribute keeps looping while the view is visible and cannot be swapped in code.
 */
public class GifView extends View {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private Movie movie;
    private long movieStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gifResource = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "gif", 0);
        if (gifResource != 0) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            movie = Movie.decodeStream(getResources().openRawResource(gifResource));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        movie.draw(canvas, (getWidth() - movie.width()) / 2f, (getHeight() - movie.height()) / 2f);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}

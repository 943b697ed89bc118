/*
 * Routes the one- and two-argument constructors to the three-argument one, using
 * progressBarStyleHorizontal as the default style attribute.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The horizontal, determinate progress bar of the upload rows and the upload sticky bar, driven
 * through setMax and setProgress. Without an explicit style it takes the theme's horizontal
 * progress bar style.
 */
public class JoyProgressBar extends ProgressBar {

    public JoyProgressBar(Context context) {
        this(context, null);
    }

    public JoyProgressBar(Context context, AttributeSet attrs) {
        // A style given in the layout still wins, because the default style attribute only fills
        // values that the layout leaves unset.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public JoyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

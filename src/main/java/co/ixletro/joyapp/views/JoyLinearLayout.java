/*
 * A LinearLayout subclass whose constructors and detach callback only pass their arguments to the
 * platform class, so it lays out and draws exactly as LinearLayout does.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class JoyLinearLayout extends LinearLayout {

    public JoyLinearLayout(Context context) {
        super(context);
    }

    public JoyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

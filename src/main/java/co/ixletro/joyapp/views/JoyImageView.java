/*
 * An ImageView that, on API 21 and above, turns its image tint into a color filter when it is
 * constructed.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JoyImageView extends ImageView {

    public JoyImageView(Context context) {
        super(context);
        initView();
    }

    public JoyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public JoyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Applies the default color of the image tint as a color filter
     */
    private void initView() {
        // Runs only from the constructors, so a tint set later is not turned into a filter, and
        // below API 21 nothing is applied. SRC_ATOP paints the color only over the image's
        // non-transparent pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList cs = getImageTintList();
            if (cs == null) {
                return;
            }

            setColorFilter(cs.getDefaultColor(), PorterDuff.Mode.SRC_ATOP);
        }
    }
}

/*
 * Wraps any layout set by resource id in a swipe-to-dismiss container with a dimming layer behind
 * it. setContentView builds a RelativeLayout holding a translucent black ImageView and, added
 * after it and so drawn above, a SwipeBackLayout that receives the inflated layout; as the
 * SwipeBackLayout reports movement, the shade's alpha follows.
 */
package co.ixletro.joyapp.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.SwipeBackLayout;

public class SwipeBackActivity extends BaseActivity implements SwipeBackLayout.SwipeBackListener{

    protected SwipeBackLayout swipeBackLayout;

    private ImageView ivShadow;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(getContainer());
        // Inflating with a null parent means the root's layout_ attributes from the XML are
        // ignored.
        View view  = LayoutInflater.from(this).inflate(layoutResID, null);
        swipeBackLayout.addView(view);
    }

    private View getContainer(){
        RelativeLayout parentLayout =  new RelativeLayout(this);

        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);

        ivShadow = new ImageView(this);
        ivShadow.setBackgroundColor(ContextCompat.getColor(this, R.color.black_70_translucent));
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        parentLayout.addView(ivShadow, p);
        parentLayout.addView(swipeBackLayout);
        return parentLayout;
    }

    /**
     * Usable only after setContentView(int), since swipeBackLayout is created there.
     */
    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    public SwipeBackLayout getSwipeBackLayout(){
        return swipeBackLayout;
    }

    @Override
    public void onViewPositionChanged(float xOffset, float alpha) {
        // Example: a reported alpha of 0.25 gives the shade an alpha of 0.75.
        ivShadow.setAlpha(1 - alpha);
    }


}

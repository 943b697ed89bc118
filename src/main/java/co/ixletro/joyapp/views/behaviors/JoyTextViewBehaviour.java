/*
 * Moves a JoyTextView upward and fades it out as a sibling AppBarLayout collapses inside a
 * CoordinatorLayout. On the first dependency change it records the view's start Y and the bar's
 * full height. Each later change turns how far the bar has collapsed into a percentage that drives
 * both the Y position and the alpha.
 */
package co.ixletro.joyapp.views.behaviors;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

import com.google.android.material.appbar.AppBarLayout;

public class JoyTextViewBehaviour extends CoordinatorLayout.Behavior<JoyTextView> {


    private float amountToMoveYPosition;
    private int startToolbarHeight;
    private float finalYPosition;
    private int startYPositionImage;
    private float amountOfToolbarToMove;
    private float finalToolbarHeight;
    private int startXPositionImage;
    private int startHeight;
    private boolean initialised = false;


    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in layout
     * XML; finalYPosition and finalToolbarHeight come from the JoyTextViewBehavior styleable.
     */
    public JoyTextViewBehaviour(Context context, AttributeSet attrs) {
        super();

        if (attrs != null) {
            TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.JoyTextViewBehavior);

            // Without attrs, both values stay 0.
            finalYPosition = values.getDimension(R.styleable.JoyTextViewBehavior_finalYPosition, 0);

            finalToolbarHeight = values.getDimension(R.styleable.JoyTextViewBehavior_finalToolbarHeight, 0);

            values.recycle();
        }
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, JoyTextView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, JoyTextView child, View dependency) {
        initProperties(child, dependency);

        float currentToolbarHeight = startToolbarHeight + dependency.getY();

        // Clamping holds the percentage at 100 once the bar reaches its final height.
        if (currentToolbarHeight < finalToolbarHeight) {
            currentToolbarHeight = finalToolbarHeight;
        }
        float mappingPercent = startToolbarHeight - currentToolbarHeight;
        // Example: a bar 400 px tall with a final height of 100 has 300 px to move; at bar Y -150
        // its height is 250, so percent is 50. With a start Y of 300 and finalYPosition 60, the
        // view moves 120 px to Y 180 and its alpha becomes 0.5.
        float percent = (mappingPercent * 100) / amountOfToolbarToMove;

        float currentYPosition = ((amountToMoveYPosition * percent) / 100);

        float newYPosition = startYPositionImage - currentYPosition;

        child.setY(newYPosition);

        child.setAlpha(1 - (percent / 100));

        return true;
    }

    private void initProperties(JoyTextView child, View dependency) {
        // Start values are captured only once, on the first callback, so later size changes of the
        // view or the bar are not picked up.
        if (!initialised) {

            startHeight = child.getHeight();

            startXPositionImage = (int) child.getX();

            startYPositionImage = (int) child.getY();

            startToolbarHeight = dependency.getHeight();

            startToolbarHeight = dependency.getHeight();

            amountOfToolbarToMove = startToolbarHeight - finalToolbarHeight;

            amountToMoveYPosition = startYPositionImage - finalYPosition;

            initialised = true;
        }
    }
}

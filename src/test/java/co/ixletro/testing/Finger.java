/*
 * Drives views the way a user would. tap settles the main looper, checks that the view is shown
 * and has a size, and scrolls it into its window. It then sends a down and an up through the root
 * view at the view's centre, so whatever the window's touch dispatch reaches there gets the click.
 * find walks a view tree depth-first, and withText and shows build text matching on top of it.
 */
package co.ixletro.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/**
 * A finger's tap on a screen's view: the view must be shown with a size, is scrolled into its
 * window as a person would, and the touch goes through the window at its centre, so a 0x0 row or
 * a row under another view is not clicked.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        // Runs pending main-looper work such as layout, so the visibility and size checks see the
        // view as it will be drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        // immediate=true asks scrolling ancestors to jump rather than animate, and the idle after
        // it lets any posted scroll or layout finish before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The centre is in window coordinates and keeps the half pixel: a view at (20, 300) that
        // is 101x40 gives x=70.5, y=320.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(view + " lies outside its window", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events start at the same down time and the up comes 50 ms later, which keeps the
        // pair short enough to read as a tap rather than a long press.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Lets click handlers and anything they post to the main looper run before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view, from this view down through its children, that matches. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        // Pre-order and depth-first: the view itself, then each child subtree in index order. It
        // returns null when nothing matches, and a non-ViewGroup is tested alone.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view, or a view inside it, that shows exactly this text. */
    public static View withText(View view, String text) {
        // contentEquals compares characters only, so styled or spanned text with the same
        // characters matches, while a substring or a case difference does not.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Whether the view, or a view inside it, shows exactly this text. */
    public static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }
}

/*
 * Keeps the open or closed state of swipe rows by position, so a recycled view can be put back
 * into the state of the row it now shows. In Single mode mOpenPosition holds the one open row, and
 * in Multiple mode mOpenPositions holds all of them; each mode ignores the other field. User
 * swipes reach this state through SwipeMemory. openItem, closeItem and closeAllItems change it
 * from code and then request a layout of the shown rows, whose OnLayoutListener applies the
 * recorded state.
 */
package co.ixletro.joyapp.fragments.epoxy.models.swipe;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remembers which swipe rows are open, in the manner of AndroidSwipeLayout's SwipeItemMangerImpl,
 * for rows bound by Epoxy models rather than by an adapter. In Single mode opening a row closes
 * the others. Each shown SwipeLayout carries a ValueBox (tag keyed by its layout id) with its
 * current position and listeners; a row applies the recorded state when it is laid out.
 */
public abstract class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    /**
     * Single is the default; switching through setMode drops every recorded position and shown
     * layout.
     */
    private Attributes.Mode mode = Attributes.Mode.Single;
    /**
     * Means that no row is open in Single mode. It is an instance constant, not a static one.
     */
    public final int INVALID_POSITION = -1;

    protected int mOpenPosition = INVALID_POSITION;

    /**
     * Read and written only in Multiple mode; because it is a set, opening the same position twice
     * records it once.
     */
    protected Set<Integer> mOpenPositions = new HashSet<>();
    /**
     * The rows that relayout and close calls act on. This class only reads this set and removes
     * from it, through removeShownLayouts.
     */
    protected Set<SwipeLayout> mShownLayouts = new HashSet<>();

    protected final SwipeAdapterInterface mSwipeAdapterInterface;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        mSwipeAdapterInterface = swipeAdapterInterface;
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        // State kept for one mode means nothing in the other, so switching forgets every open row
        // and every shown layout. Rows are no longer relaid out until they are added again.
        this.mode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
        mOpenPosition = INVALID_POSITION;
    }

    public abstract void initialize(View target, int position);

    public abstract void updateConvertView(View target, int position);

    public abstract void bindView(View target, int position);

    public int getSwipeLayoutId(int position) {
        return mSwipeAdapterInterface.getSwipeLayoutResourceId(position);
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            mOpenPositions.add(position);
        } else {
            // Single mode replaces the previous position. For example, openItem(3) then
            // openItem(5) leaves only 5 open, and the relayout closes row 3 if it is shown.
            mOpenPosition = position;
        }
        relayoutShownLayouts();
    }

    @Override
    public void closeItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            mOpenPositions.remove(position);
        } else if (mOpenPosition == position) {
            mOpenPosition = INVALID_POSITION;
        }
        relayoutShownLayouts();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        // Only closes the views; no recorded position changes here.
        for (SwipeLayout s : mShownLayouts) {
            if (s != layout) {
                s.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        // Clears the record first, then closes every shown view.
        if (mode == Attributes.Mode.Multiple) {
            mOpenPositions.clear();
        } else {
            mOpenPosition = INVALID_POSITION;
        }
        for (SwipeLayout s : mShownLayouts) {
            s.close();
        }
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public List<Integer> getOpenItems() {
        if (mode == Attributes.Mode.Multiple) {
            return new ArrayList<>(mOpenPositions);
        } else {
            // In Single mode the list always has exactly one element, which is INVALID_POSITION
            // (-1) when no row is open.
            return Arrays.asList(mOpenPosition);
        }
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        // Returns a copy, so the caller can change the list without touching the manager's set.
        return new ArrayList<>(mShownLayouts);
    }

    @Override
    public boolean isOpen(int position) {
        if (mode == Attributes.Mode.Multiple) {
            return mOpenPositions.contains(position);
        } else {
            return mOpenPosition == position;
        }
    }

    /**
     * Each shown row then applies the recorded state through its OnLayoutListener.
     */
    private void relayoutShownLayouts() {
        for (SwipeLayout layout : mShownLayouts) {
            layout.requestLayout();
        }
    }

    /**
     * The fields are mutable, so a recycled row can move to a new position while keeping the same
     * listener objects.
     */
    class ValueBox {
        OnLayoutListener onLayoutListener;
        SwipeMemory swipeMemory;
        int position;

        ValueBox(int position, SwipeMemory swipeMemory, OnLayoutListener onLayoutListener) {
            this.swipeMemory = swipeMemory;
            this.onLayoutListener = onLayoutListener;
            this.position = position;
        }
    }

    /**
     * Restores the open or closed state of a row once it is laid out at its position.
     */
    class OnLayoutListener implements SwipeLayout.OnLayout {

        /**
         * Can be changed through setPosition, because the same listener follows a recycled view to
         * its new position.
         */
        private int position;

        OnLayoutListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout v) {
            if (isOpen(position)) {
                // Opens or closes without animation and without notifying swipe listeners, so
                // SwipeMemory does not record this restore again.
                v.open(false, false);
            } else {
                v.close(false, false);
            }
        }
    }

    /**
     * Records the rows the user opens and closes.
     */
    class SwipeMemory extends SimpleSwipeListener {

        private int position;

        SwipeMemory(int position) {
            this.position = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // In Single mode the one open position is cleared whichever row reports that it
            // closed.
            if (mode == Attributes.Mode.Multiple) {
                mOpenPositions.remove(position);
            } else {
                mOpenPosition = INVALID_POSITION;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // The other rows close as soon as a drag starts, not only when the open completes.
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                mOpenPositions.add(position);
            } else {
                // Closes the others again, then records this row as the only open one.
                closeAllExcept(layout);
                mOpenPosition = position;
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

/*
 * Adds swipe tracking to RecyclerView item views, doing all its work in bindView. The first bind
 * of a view attaches a new SwipeMemory and OnLayoutListener to the SwipeLayout found under
 * getSwipeLayoutId's id, keeps them in a ValueBox tag under that id and records the layout in
 * mShownLayouts. Later binds of the same view only move the stored position; initialize and
 * updateConvertView do nothing.
 */
package co.ixletro.joyapp.fragments.epoxy.models.swipe;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    public SwipeItemRecyclerMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        super(swipeAdapterInterface);
    }

    @Override
    public void bindView(View target, int position) {
        int resId = getSwipeLayoutId(position);
        OnLayoutListener onLayoutListener = new OnLayoutListener(position);
        SwipeLayout swipeLayout = target.findViewById(resId);

        if (swipeLayout != null) {
            // A null tag marks a view not yet wired, so listeners are added once per view rather
            // than once per bind.
            if (swipeLayout.getTag(resId) == null) {
                SwipeMemory swipeMemory = new SwipeMemory(position);
                swipeLayout.addSwipeListener(swipeMemory);
                swipeLayout.addOnLayoutListener(onLayoutListener);
                swipeLayout.setTag(resId, new ValueBox(position, swipeMemory, onLayoutListener));
                mShownLayouts.add(swipeLayout);
            } else {
                ValueBox valueBox = (ValueBox) swipeLayout.getTag(resId);
                valueBox.swipeMemory.setPosition(position);
                valueBox.onLayoutListener.setPosition(position);
                valueBox.position = position;
            }
        } else {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
    }

    @Override
    public void initialize(View target, int position) {
        //not used
    }

    @Override
    public void updateConvertView(View target, int position) {
        //not used
    }

}

/*
 * Adds swipe tracking to item views in the adapter style. initialize finds the SwipeLayout under
 * the id that getSwipeLayoutId gives and attaches a new SwipeMemory and OnLayoutListener to it. It
 * stores both, with the position, in a ValueBox tag under that same id, and records the layout in
 * mShownLayouts. updateConvertView reads that tag back on a reused view, so it needs initialize to
 * have run on that view first.
 */
package co.ixletro.joyapp.fragments.epoxy.models.swipe;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemAdapterMangerImpl extends SwipeItemMangerImpl {

    public SwipeItemAdapterMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        super(swipeAdapterInterface);
    }

    @Override
    public void bindView(View view, int position) {
        //not used
    }

    @Override
    public void initialize(View target, int position) {
        int resId = getSwipeLayoutId(position);
        OnLayoutListener onLayoutListener = new OnLayoutListener(position);
        SwipeMemory swipeMemory = new SwipeMemory(position);
        SwipeLayout swipeLayout = target.findViewById(resId);

        if (swipeLayout != null) {
            swipeLayout.addSwipeListener(swipeMemory);
            swipeLayout.addOnLayoutListener(onLayoutListener);
            swipeLayout.setTag(resId, new ValueBox(position, swipeMemory, onLayoutListener));
            mShownLayouts.add(swipeLayout);
        } else {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
    }

    @Override
    public void updateConvertView(View target, int position) {
        int resId = getSwipeLayoutId(position);
        SwipeLayout swipeLayout = target.findViewById(resId);

        if (swipeLayout != null) {
            ValueBox valueBox = (ValueBox) swipeLayout.getTag(resId);
            // Both listeners keep their own copy of the position, so each is repointed along with
            // the box.
            valueBox.swipeMemory.setPosition(position);
            valueBox.onLayoutListener.setPosition(position);
            valueBox.position = position;
        } else {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
    }

}

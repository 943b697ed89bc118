/*
 * The same as EpoxyRecyclerView except for one override that turns off pool sharing between
 * instances in one context.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * An EpoxyRecyclerView with its own view pool. EpoxyRecyclerView shares one pool among all its
 * instances in an activity; this one keeps its views to itself.
 */
public class EpoxyIsolatedRecyclerView extends EpoxyRecyclerView {

    public EpoxyIsolatedRecyclerView(Context context) {
        super(context);
    }

    public EpoxyIsolatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EpoxyIsolatedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean shouldShareViewPoolAcrossContext() {
        // Returning false makes each instance keep its own pool of recycled item views.
        return false;
    }
}

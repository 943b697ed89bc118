/*
 * Binds no data for the compact playback controls; it only looks up views. mapBindings fills a
 * four-slot array. Slot 0 is the tagged root container, and slots 1 to 3 hold the position label,
 * the time bar and the duration label, found by id. executeBindings only clears the dirty flags,
 * so a rebind changes nothing on screen.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.commons.R;
import co.ixletro.views.JoyTextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class ExoPlaybackCompactControlViewBindingImpl extends ExoPlaybackCompactControlViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids come from co.ixletro.commons.R, not from the app's R. They must match the ids in
        // the layout, or the matching slots stay null.
        sViewsWithIds.put(R.id.exo_position, 1);
        sViewsWithIds.put(R.id.exo_progress, 2);
        sViewsWithIds.put(R.id.exo_duration, 3);
    }

    public ExoPlaybackCompactControlViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: one slot for the root and three for the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExoPlaybackCompactControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the duration label is slot 3 and the position
        // label is slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (JoyTextView) bindings[1]
            , (DefaultTimeBar) bindings[2]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.compactPlaybackControls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and it marks a pending bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step, so hasPendingBindings reports false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind from here.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

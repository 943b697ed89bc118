/*
 * Binds a LinearLayout root with a CoordinatorLayout, a FrameLayout and one included layout whose
 * own ToolbarLoginBinding sits in slot 1. The included binding is registered as observed field 0.
 * Its changes therefore come back through onFieldChange and set bit 0x1, while invalidateAll sets
 * 0x2. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * the child, so the child is never rebound, checked or given a lifecycle owner apart from its
 * parent.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the count passed to mapBindings below; the included layout is held in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit directly under the root (slot 0).
        sIncludes.setIncludes(0,
            new String[] {"toolbar_login"},
            new int[] {1},
            new int[] {R.layout.toolbar_login});
        // Slot 1 is taken by the include, so the plain views start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed field, index 0, which setContainedBinding fills with
        // loginToolbar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (co.ixletro.joyapp.databinding.ToolbarLoginBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its change notifications reach onFieldChange with localFieldId 0.
        // It must come after super has assigned loginToolbar.
        setContainedBinding(this.loginToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, distinct from bit 0x1, which records a change
                // inside the child.
                mDirtyFlags = 0x2L;
        }
        // Forwards invalidation so the included layout is also rebound on the next pass.
        loginToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the child has its own pending work, even when this binding's flags are
        // zero.
        if (loginToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything; no variables are forwarded to the
        // child.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout's observers follow the same lifecycle.
        loginToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the contained toolbar binding, is registered, so any other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginToolbar((co.ixletro.joyapp.databinding.ToolbarLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginToolbar(co.ixletro.joyapp.databinding.ToolbarLoginBinding LoginToolbar, int fieldId) {
        // Only fieldId 0 marks this binding dirty; a change with any other fieldId returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the caller that bit 0x1 was set and a rebind is owed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears both bits under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings whichever bit was set, so the child's views are
        // updated during this binding's pass.
        executeBindingsOn(loginToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

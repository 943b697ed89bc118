/*
 * Builds the working binding for fragment_linked_service_connection. mapBindings walks the view
 * tree once into a five-slot array whose slot 0 is the root ConstraintLayout. Unlike the other
 * implementations here, no private mboundView0 is kept, because the root goes to the public
 * containerRoot field. A single dirty bit records a pending rebind, and the rebind only clears it.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentLinkedServiceConnectionBindingImpl extends FragmentLinkedServiceConnectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The root has no entry here yet still lands in slot 0, as the cast of bindings[0] below
        // shows; slots 1 to 4 make the size 5.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.text_hint, 2);
        sViewsWithIds.put(R.id.bottom_toolbar, 3);
        sViewsWithIds.put(R.id.facebookLoginButton, 4);
    }

    public FragmentLinkedServiceConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLinkedServiceConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.ixletro.joyapp.views.JoyBottomToolbar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (co.ixletro.joyapp.views.FacebookLoginButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (co.ixletro.views.JoyTextView) bindings[2]
            );
        // containerRoot is the root, so its plain tag is cleared here rather than on a separate
        // private field.
        this.containerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Every id is accepted and the value dropped, as no variable fields exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; zeroing the flags ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

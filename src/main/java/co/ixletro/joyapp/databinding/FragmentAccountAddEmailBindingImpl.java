/*
 * Finds the add-email screen's input and toolbar by id and binds no data. mapBindings fills three
 * slots: the tagged root RelativeLayout at 0, the input at 1 and the toolbar at 2. The constructor
 * clears the root's binding tag, records the root and requests a first pass, and that pass only
 * clears the pending flag.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyEditText;

public class FragmentAccountAddEmailBindingImpl extends FragmentAccountAddEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_email, 1);
        sViewsWithIds.put(R.id.bottom_toolbar, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentAccountAddEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAccountAddEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the toolbar before the input, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (JoyBottomToolbar) bindings[2]
            , (JoyEditText) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit; the requested pass clears it.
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
        synchronized(this) {
            // No view is written, so the only effect is that hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

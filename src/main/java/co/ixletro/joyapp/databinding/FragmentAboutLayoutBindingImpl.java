/*
 * Resolves the about screen's eight views by id and keeps the root layout in a private field.
 * mapBindings fills nine slots, with the root at slot 0 and the id-mapped views at slots 1 to 8 in
 * the order set in the static block. The constructor then hands the views to the parent in the
 * parent's parameter order. No data is bound, and executeBindings only clears the pending flag.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyTextView;

public class FragmentAboutLayoutBindingImpl extends FragmentAboutLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the bindings array, and the constructor reads the same numbers,
        // so changing one here needs the matching change there.
        sViewsWithIds.put(R.id.tos_layout, 1);
        sViewsWithIds.put(R.id.tos_button, 2);
        sViewsWithIds.put(R.id.expand_button, 3);
        sViewsWithIds.put(R.id.privacy_layout, 4);
        sViewsWithIds.put(R.id.privacy_button, 5);
        sViewsWithIds.put(R.id.opensource_layout, 6);
        sViewsWithIds.put(R.id.opensource_button, 7);
        sViewsWithIds.put(R.id.version_number, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAboutLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 for the root and slots 1 to 8 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAboutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (JoyImageView) bindings[3]
            , (JoyTextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (JoyTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (JoyTextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (JoyTextView) bindings[8]
            );
        // The root has no entry in the id map and is not exposed as a public field. It is found
        // through its binding tag, which is cleared right after.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single pending bit; executeBindings clears it without touching any
                // view.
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
            // Clearing the flag is all the binding does, so hasPendingBindings turns false after a
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, nothing here requests a rebind.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for toolbar_photopicker_layout. The public constructor has mapBindings walk the
 * FrameLayout root into an 11-slot array, using the id-to-slot table from the static block, and
 * passes the ten located views to the base class. No variables or expressions are bound, so the
 * other methods keep only the dirty flag the framework polls: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

public class ToolbarPhotopickerLayoutBindingImpl extends ToolbarPhotopickerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ten ids take slots 1 to 10 and the array needs 11 entries.
        // Adding a view id means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regular_toolbar, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.button_select_albums, 3);
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.source_selection_button, 5);
        sViewsWithIds.put(R.id.dropdown_arrow, 6);
        sViewsWithIds.put(R.id.selection_toolbar, 7);
        sViewsWithIds.put(R.id.button_cancel_selection, 8);
        sViewsWithIds.put(R.id.selection_mode_title, 9);
        sViewsWithIds.put(R.id.button_select_all_albums, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ToolbarPhotopickerLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolbarPhotopickerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (JoyButton) bindings[8]
            , (ImageButton) bindings[3]
            , (JoyButton) bindings[10]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (JoyTextView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (JoyTextView) bindings[5]
            , (RelativeLayout) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the tag mapBindings used to identify the root, after which setRootTag ties root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, so the flag becomes 1 and one empty pass
        // is scheduled.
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
            // A non-zero flag means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value, stores nothing and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

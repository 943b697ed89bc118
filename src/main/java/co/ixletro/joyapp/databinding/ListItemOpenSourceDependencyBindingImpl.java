/*
 * Implements the dependency row binding, which has no expressions. The constructor maps the
 * layout's views into slots and hands them to the parent class; a binding pass only clears the
 * single invalidation bit.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class ListItemOpenSourceDependencyBindingImpl extends ListItemOpenSourceDependencyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six text views are located by id; each number is an index into the array mapBindings
        // returns, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.source_name, 1);
        sViewsWithIds.put(R.id.source_copyright, 2);
        sViewsWithIds.put(R.id.project_text, 3);
        sViewsWithIds.put(R.id.project_link, 4);
        sViewsWithIds.put(R.id.license_text, 5);
        sViewsWithIds.put(R.id.license_link, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemOpenSourceDependencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemOpenSourceDependencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse because the parent constructor lists its views
        // alphabetically: slot 6 is license_link and slot 1 is source_name.
        super(bindingComponent, root, 0
            , (co.ixletro.views.JoyTextView) bindings[6]
            , (co.ixletro.views.JoyTextView) bindings[5]
            , (co.ixletro.views.JoyTextView) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[2]
            , (co.ixletro.views.JoyTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * There are no variables, so any id is reported as set and nothing is stored.
     */
    @Override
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
        // There is nothing to write to the views; clearing the bit makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

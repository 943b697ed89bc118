/*
 * Concrete binding for the onboarding-contacts layout. The public constructor has mapBindings walk
 * the root into an 8-slot array and hands the slots to the base class. The rest only keeps the
 * dirty-flag bookkeeping that the binding framework checks. No variables or expressions are bound,
 * so executeBindings merely clears the flag that invalidateAll set and requestRebind scheduled.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyAlbumActionBar;
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class RemoveFragmentOnboardingContactsBindingImpl extends RemoveFragmentOnboardingContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 to 7 and the array size passed to mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_action_bar_floating, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.instructions, 3);
        sViewsWithIds.put(R.id.search_input_box, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.button_mic, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RemoveFragmentOnboardingContactsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RemoveFragmentOnboardingContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not in sequence. For example, title sits in slot 2 but is the
        // last argument, because the base constructor takes its fields alphabetically. The 0 means
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (JoyAlbumActionBar) bindings[1]
            , (ImageButton) bindings[6]
            , (JoyTextView) bindings[3]
            , (EpoxyRecyclerView) bindings[7]
            , (FrameLayout) bindings[4]
            , (JoyEditText) bindings[5]
            , (JoyTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings relied on to find the root. setRootTag then stores this
        // binding on root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so the all-ones flag is replaced by 1
        // and a first, empty pass is scheduled.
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
     * Accepts any id and value, stores nothing and always returns true.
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
            // Resetting the flag to 0 makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the main activity binding from an inflated view tree. mapBindings walks the tree once and
 * fills a 13-slot array using the id-to-slot table from the static block. The private constructor
 * then casts each slot into the matching field of ActivityMainBinding. One dirty flag is shared by
 * invalidateAll, which sets it, executeBindings, which clears it, and hasPendingBindings, which
 * reads it, all under the instance lock.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null, so mapBindings is given no table of included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array, with slot 0 left for the root; for
        // example R.id.add_media_button goes to slot 12, which the constructor casts to
        // ImageButton for addMediaButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tab_title_textview, 4);
        sViewsWithIds.put(R.id.btn_group_members, 5);
        sViewsWithIds.put(R.id.group_members_count, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.empty_state_view, 9);
        sViewsWithIds.put(R.id.joy_upload_sticky_bar, 10);
        sViewsWithIds.put(R.id.joy_error_sticky_bar, 11);
        sViewsWithIds.put(R.id.add_media_button, 12);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot in sViewsWithIds (12) plus one for the root; a slot number at or
        // above this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (co.ixletro.views.JoyTextView) bindings[6]
            , (co.ixletro.joyapp.views.JoyErrorStickyBar) bindings[11]
            , (co.ixletro.joyapp.views.JoyUploadStickyBar) bindings[10]
            , (co.ixletro.views.JoyTextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registers this binding as the proxy's owner so that what the stub later inflates is tied
        // to this binding.
        this.emptyStateView.setContainingBinding(this);
        // Clears the tag the root DrawerLayout carried during mapping; setRootTag then links this
        // binding to root.
        this.drawerMenu.setTag(null);
        setRootTag(root);
        // Leaves one pass pending: the flags become 0x1L and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag defined, so
                // hasPendingBindings returns true until executeBindings clears it.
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
            // No variable fields exist, so any id is accepted, nothing is stored and the result is
            // always true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no change notice can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means an invalidateAll from another thread lands
        // either before, and is consumed, or after, and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

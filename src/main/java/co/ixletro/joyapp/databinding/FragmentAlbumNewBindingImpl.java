/*
 * Connects the album page layout, rooted at a CoordinatorLayout, to the data binding runtime. The
 * public constructor gathers the root and eight id-tagged views into a nine-slot array with
 * mapBindings. The private constructor hands those views to the superclass in field-name order,
 * then marks the binding dirty. With no variables or observed fields, a binding pass only clears
 * the dirty mask.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentAlbumNewBindingImpl extends FragmentAlbumNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this list, from cover_image at 1 to joy_upload_sticky_bar at 8, with 0 left
        // for the root. That makes 9 slots, and adding an id means adding a slot and raising that
        // count.
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_created_at, 3);
        sViewsWithIds.put(R.id.text_description, 4);
        sViewsWithIds.put(R.id.layout_selector, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.album_action_bar_floating, 7);
        sViewsWithIds.put(R.id.joy_upload_sticky_bar, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentAlbumNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by id, not by argument order: albumActionBarFloating, the first
        // argument, comes from slot 7, and textTitle, the last, comes from slot 2. Swapping the
        // indexes of two JoyTextViews would still compile and cast but would wire the wrong text
        // view to each field.
        super(bindingComponent, root, 0
            , (co.ixletro.joyapp.views.JoyAlbumActionBar) bindings[7]
            , (co.ixletro.views.AspectRatioImageView) bindings[1]
            , (co.ixletro.joyapp.views.JoyUploadStickyBar) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (co.ixletro.joyapp.views.EpoxyEnhancedBehaviorRV) bindings[6]
            , (co.ixletro.views.JoyTextView) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[2]
            );
        // Slot 0 is always the root, here cast to the CoordinatorLayout that tops the layout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under the same lock that invalidateAll uses, so an
            // invalidation made during this pass cannot be lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

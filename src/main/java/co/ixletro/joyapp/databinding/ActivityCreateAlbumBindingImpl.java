/*
 * Builds ActivityCreateAlbumBinding for R.layout.activity_create_album, whose toolbar comes from
 * an included layout with its own binding. mapBindings fills five slots: the include's binding
 * goes in slot 1, and the content frame, empty-state view and bottom toolbar go in slots 2 to 4.
 * The constructor registers the nested binding as a child. From then on, invalidation, pending
 * checks, the lifecycle owner and rebinding are all passed down to sourceToolbar, while a change
 * reported by the child sets bit 0x1 here.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ActivityCreateAlbumBindingImpl extends ActivityCreateAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the slot count passed to mapBindings. Each array entry below
        // describes one include: its layout name, its slot index and its layout ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes sit directly under the root (slot 0).
        sIncludes.setIncludes(0,
            new String[] {"toolbar_photopicker_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_photopicker_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.no_photos_view, 3);
        sViewsWithIds.put(R.id.bottom_toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (co.ixletro.joyapp.views.JoyBottomToolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (co.ixletro.joyapp.databinding.ToolbarPhotopickerLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as this binding's child, so its rebinds are driven from
        // this one.
        setContainedBinding(this.sourceToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, this layout's own flag, and drops any pending 0x1. The child is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        sourceToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar counts as pending for the whole screen, even
        // when this binding's own flags are zero.
        if (sourceToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout's observers follow the same lifecycle.
        sourceToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSourceToolbar((co.ixletro.joyapp.databinding.ToolbarPhotopickerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSourceToolbar(co.ixletro.joyapp.databinding.ToolbarPhotopickerLayoutBinding SourceToolbar, int fieldId) {
        // Only field 0 marks the child dirty. For example, a report with fieldId 0 turns flags 0x0
        // into 0x1 and returns true; any other fieldId returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings after this binding's flags are cleared,
        // since this binding has no views of its own to update.
        executeBindingsOn(sourceToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sourceToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

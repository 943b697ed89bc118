/*
 * Concrete binding for the album-edit layout. A static table maps eleven view ids to slots, and
 * mapBindings fills an array with those views plus the root. The constructor hands the views to
 * the parent in its parameter order. No variables or observable fields are bound, so the binding
 * cycle only toggles a dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class FragmentEditAlbumBindingImpl extends FragmentEditAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow the order the ids are added; slot 0 is kept for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_title_textview, 2);
        sViewsWithIds.put(R.id.layout_edit_title, 3);
        sViewsWithIds.put(R.id.text_label_name, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.layout_edit_description, 6);
        sViewsWithIds.put(R.id.text_description, 7);
        sViewsWithIds.put(R.id.layout_edit_cover, 8);
        sViewsWithIds.put(R.id.image_cover, 9);
        sViewsWithIds.put(R.id.layout_delete_album, 10);
        sViewsWithIds.put(R.id.text_label_delete_album, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root plus the eleven mapped ids, so adding a mapped view means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEditAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order; for example, imageCover comes
        // from slot 9 and toolbar from slot 1. Pairing a slot with the wrong cast throws
        // ClassCastException, for instance a Toolbar cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[2]
            , (co.ixletro.views.JoyTextView) bindings[7]
            , (co.ixletro.views.JoyTextView) bindings[11]
            , (co.ixletro.views.JoyTextView) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, so it is assigned directly.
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
            // Nothing is declared to bind, so any id is accepted and has no effect.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

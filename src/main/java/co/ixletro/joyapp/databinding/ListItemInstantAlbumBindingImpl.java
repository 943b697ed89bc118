/*
 * Concrete binding for the instant album card. It maps twelve view ids to slots 1 through 12 of a
 * thirteen-entry array and hands every slot, root included, to the parent constructor. Because the
 * root CardView becomes the public containerRoot field, this class keeps no separate root field.
 * Binding work is limited to the dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the instance lock.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class ListItemInstantAlbumBindingImpl extends ListItemInstantAlbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, and each id here picks a later slot. For example,
        // R.id.imageClose maps to 7, and bindings[7] reaches the parent as imageClose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.active_container, 1);
        sViewsWithIds.put(R.id.middle_vertical_guideline, 2);
        sViewsWithIds.put(R.id.imageCover, 3);
        sViewsWithIds.put(R.id.view_gradient, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.textItemCount, 6);
        sViewsWithIds.put(R.id.imageClose, 7);
        sViewsWithIds.put(R.id.imageIcon, 8);
        sViewsWithIds.put(R.id.notify_container, 9);
        sViewsWithIds.put(R.id.notify_title, 10);
        sViewsWithIds.put(R.id.notify_message, 11);
        sViewsWithIds.put(R.id.text_confirm_button, 12);
    }

    public ListItemInstantAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root plus the twelve ids, one more than the highest slot number mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemInstantAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. bindings[0], the root, comes second as
        // containerRoot, while bindings[1] comes first as activeContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (co.ixletro.joyapp.views.JoyImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (co.ixletro.joyapp.views.JoyImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (co.ixletro.views.JoyTextView) bindings[11]
            , (co.ixletro.views.JoyTextView) bindings[10]
            , (co.ixletro.views.JoyTextView) bindings[12]
            , (co.ixletro.views.JoyTextView) bindings[6]
            , (co.ixletro.views.JoyTextView) bindings[5]
            , (co.ixletro.views.JoyVerticalGradientView) bindings[4]
            );
        // The root is reached through containerRoot here, because slot 0 went to that field.
        // setRootTag then records this binding on it.
        this.containerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones starting value with only bit 0. The rebind request is made
        // outside the lock.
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
        // No variables belong to this layout, so every id is reported as set without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step, because the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the single-choice row binding. setItem stores the MenuItem, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies and clears the bits, then writes the option text
 * and a text color derived from the item. Bit 0x2 stands for full invalidation; bits 0x4 and 0x8
 * exist only within one pass and record which color branch was taken. Changes inside the item are
 * not observed, so only a new setItem call refreshes the row.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class ListItemMenuSingleChoiceBindingImpl extends ListItemMenuSingleChoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ListItemMenuSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root RelativeLayout and 1 the option text, both found by binding
        // tags since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemMenuSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.ixletro.views.JoyTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags after mapping, then calling setRootTag and invalidateAll, makes the
        // first pass bind everything.
        this.rootLayout.setTag(null);
        this.textOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single invalidation bit, which the
                // 0x3 masks below accept.
                mDirtyFlags = 0x2L;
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
        // Only id 15 is accepted; any other id stores nothing and returns false.
        boolean variableSet = true;
        // variable id of item
        if (15 == variableId) {
            setItem((co.ixletro.joyapp.fragments.viewmodels.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.ixletro.joyapp.fragments.viewmodels.MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered (zero local fields), so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits a concurrent setItem sets for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.ixletro.joyapp.fragments.viewmodels.MenuItem item = mItem;
        int colorGetContextRootGetContextC = 0;
        java.lang.String itemOption = null;
        boolean itemHasOption = false;
        int colorResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.colorResId
                    colorResId = item.getColorResId();
                    // read item.option
                    itemOption = item.getOption();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    // A null item or a zero color id picks the regular text color and sets bit
                    // 0x8; any other id sets 0x4 so that id is resolved below. For example,
                    // colorResId 0 sets 0x8 and skips getColor entirely.
                    if(colorResId == 0) {
                        itemHasOption = true;
                    } else {
                        itemHasOption = false;
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemHasOption) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Resolved against the root view's context; this runs only when colorResId is nonzero.
            colorGetContextRootGetContextC = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorResId);
        }
        int booleanItemHasOptionTextOptionGetContextGetDrawableTextOptionTextOptionGetContextGetDrawable = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // regular_text_color is resolved through the text view itself.
                if(itemHasOption) {
                    // read @color/regular_text_color
                    booleanItemHasOptionTextOptionGetContextGetDrawableTextOptionTextOptionGetContextGetDrawable = getColorFromResource(textOption, R.color.regular_text_color);
                }
                else {
                    booleanItemHasOptionTextOptionGetContextGetDrawableTextOptionTextOptionGetContextGetDrawable = colorGetContextRootGetContextC;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and color are rewritten on each pass, including null text when the item is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOption, itemOption);
            this.textOption.setTextColor(booleanItemHasOptionTextOptionGetContextGetDrawableTextOptionTextOptionGetContextGetDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one search result row: the view tree is mapped into a five-slot array, the two image views
 * and two text views go to the superclass, and the model's title and item count are written as
 * text. setModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates both texts.
 * setVariable accepts only variable id 19, the model.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ListItemSearchBindingImpl extends ListItemSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // photo is looked up by id into slot 3 and expand_button into slot 4; the private
        // constructor reads these slots back by the same numbers, passing slot 4 before slot 3 to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 3);
        sViewsWithIds.put(R.id.expand_button, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, slots 0 to 4; slots 1 and 2, the two text views, are not in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.ixletro.joyapp.views.JoyImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[1]
            , (co.ixletro.views.JoyTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAlbumTitle.setTag(null);
        this.textCount.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first bind writes both texts even while the model is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, tied to no variable; it still falls inside the 0x3L mask in
                // executeBindings, so a full invalidate rewrites both texts.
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
        boolean variableSet = true;
        // 19 is the model's variable id, the same id setModel passes to notifyPropertyChanged.
        if (19 == variableId) {
            setModel((co.ixletro.joyapp.adapters.SearchResultsAdapter.SearchResultEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.ixletro.joyapp.adapters.SearchResultsAdapter.SearchResultEntry Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits already pending: after invalidateAll (0x2) a setModel leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setModel arriving mid-bind sets a fresh
            // bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.ixletro.joyapp.adapters.SearchResultsAdapter.SearchResultEntry model = mModel;
        java.lang.String modelTitle = null;
        int modelItemCount = 0;

        // With a null model the title stays null and the count stays 0, so the count view shows
        // "0".
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelTitle = model.getTitle();
                    modelItemCount = model.getItemCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAlbumTitle, modelTitle);
            // String.valueOf turns the count into text, for example 12 becomes "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, java.lang.String.valueOf(modelItemCount));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the pick-album row binding with an observed model. setModel registers the
 * AlbumViewModel as local field 0, so the model's property-change callbacks arrive in
 * onFieldChange and set dirty bits. executeBindings copies and clears the bits, then sets the
 * radio button's checked state from isSelected and sets the title text, each only when its own
 * inputs changed. Bit 0x1 means the model was replaced or all its properties changed, 0x2
 * selected, 0x4 title and 0x8 full invalidation.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class ListItemPickAlbumBindingImpl extends ListItemPickAlbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the photo needs an id lookup, into slot 3; slots 1 and 2 are the checkbox and the
        // title, found by their binding tags.
        sViewsWithIds.put(R.id.photo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ListItemPickAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the checkbox, the title and the photo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPickAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the observed model.
        super(bindingComponent, root, 1
            , (co.ixletro.views.JoyRadioButton) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textAlbumTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the invalidation bit, which both masks
                // 0xb and 0xd include.
                mDirtyFlags = 0x8L;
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
        // variable id of model
        if (19 == variableId) {
            setModel((co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel Model) {
        // Moves the change listener to the new model, so events from a previously set model stop
        // marking this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets its bit and returns true so a rebind is requested; an unknown
     * id returns false and leaves the row untouched.
     */
    private boolean onChangeModel(co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel Model, int fieldId) {
        // any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selected changed
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title changed
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel model = mModel;
        boolean modelIsSelected = false;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb covers model, selected and invalidation; 0xd covers model, title and
            // invalidation. For example, a title change alone sets 0x4, so only 0xd matches and
            // only the title is read and set.
            if ((dirtyFlags & 0xbL) != 0) {

                    // A null model leaves the button unchecked and the title null.
                    if (model != null) {
                        // read model.isSelected
                        modelIsSelected = model.isSelected();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, modelIsSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAlbumTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.selected
        flag 2 (0x4L): model.title
        flag 3 (0x8L): null
    flag mapping end*/
}

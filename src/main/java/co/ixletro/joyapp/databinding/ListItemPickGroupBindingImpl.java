/*
 * Builds the concrete group-row binding, keeping a GroupViewModel's selected state and title in
 * step with a radio button and a text view. setModel registers the model as observed local field
 * 0, stores it, sets dirty bit 0x1 and requests a pass. When the model later reports a change to
 * one of its watched fields, onFieldChange routes to onChangeModel, which sets the same bit.
 * executeBindings takes and clears the flags under the lock, then reads both values from the model
 * once and writes them to the views. invalidateAll uses its own bit 0x2, and either bit triggers a
 * full refresh.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ListItemPickGroupBindingImpl extends ListItemPickGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used: the bound views are found by their binding tags during mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemPickGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: slot 0 is the root, slot 1 the title and slot 2 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemPickGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the model, at index 0.
        super(bindingComponent, root, 1
            , (co.ixletro.views.JoyRadioButton) bindings[2]
            , (co.ixletro.views.JoyTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags the mapping step used, now that the views are held in fields.
        this.checkbox.setTag(null);
        this.textGroupTitle.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, which shows an unchecked button and null title if no model is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is separate from the model bit 0x1. The mask 0x3 in executeBindings
                // refreshes the views for either bit.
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
        // Id 19 is the one setModel announces, so only that id is accepted. The cast throws if the
        // object is not a GroupViewModel.
        if (19 == variableId) {
            setModel((co.ixletro.joyapp.fragments.viewmodels.GroupViewModel) variable);
        }
        else {
            // Any other id is declined, and false tells the caller the variable does not belong
            // here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.GroupViewModel Model) {
        // Registration comes before the assignment, so listening moves from the old model to the
        // new one, and a null model stops observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit under the lock shared with executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the model property, id 19, has changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model registered in setModel; no other index is registered.
                return onChangeModel((co.ixletro.joyapp.fragments.viewmodels.GroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(co.ixletro.joyapp.fragments.viewmodels.GroupViewModel Model, int fieldId) {
        // Only field ids 0, 22 and 28 mark the binding dirty. Any other change returns false and
        // triggers no pass.
        if (fieldId == 0 || fieldId == 22 || fieldId == 28) {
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
            // The flags are copied and cleared in one locked step, so a change arriving during the
            // view writes sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so both views use the same object even if setModel
        // runs meanwhile.
        co.ixletro.joyapp.fragments.viewmodels.GroupViewModel model = mModel;
        boolean modelSelected = false;
        java.lang.String modelTitle = null;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the model is read.
        // After invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the defaults false and null, so the button is unchecked and
                // the title is empty.
                if (model != null) {
                    modelSelected = model.isSelected();
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are always written together, because they share the 0x3 test.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, modelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGroupTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

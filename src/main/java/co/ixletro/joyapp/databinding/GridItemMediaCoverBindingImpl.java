/*
 * Keeps the cover views in step with a CoverViewModel. The model's description, title, created-at
 * text and image are pushed into the views when the model is replaced or reports a property
 * change. setCoverViewModel and onChangeCoverViewModel set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads only the properties
 * whose bits are set, then updates only the matching views.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class GridItemMediaCoverBindingImpl extends GridItemMediaCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the gradient needs an id lookup. Slots 0 to 4 are views carrying binding tags,
        // which mapBindings finds without this table.
        sViewsWithIds.put(R.id.view_description_gradient, 5);
    }

    public GridItemMediaCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GridItemMediaCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 because the view model is observed as local field 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (co.ixletro.joyapp.views.JoyCoverImageView) bindings[1]
            , (co.ixletro.views.JoyTextView) bindings[2]
            , (co.ixletro.views.JoyExpandableTextView) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[3]
            , (co.ixletro.views.JoyVerticalGradientView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.coverRootLayout.setTag(null);
        this.imagePhoto.setTag(null);
        this.textCreatedAt.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is in every mask that executeBindings tests, so a full invalidate
                // refreshes the image and all three texts.
                mDirtyFlags = 0x10L;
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
        // 5 is the binding id of coverViewModel
        if (5 == variableId) {
            setCoverViewModel((co.ixletro.joyapp.fragments.viewmodels.CoverViewModel) variable);
        }
        else {
            // Any other variable id is not part of this layout, so the call reports it was not
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoverViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.CoverViewModel CoverViewModel) {
        // Moves the property listener from the previous model to the new one, so later changes
        // arrive in onFieldChange with local id 0.
        updateRegistration(0, CoverViewModel);
        this.mCoverViewModel = CoverViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its coverViewModel property (id 5) changed, then
        // schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoverViewModel((co.ixletro.joyapp.fragments.viewmodels.CoverViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoverViewModel(co.ixletro.joyapp.fragments.viewmodels.CoverViewModel CoverViewModel, int fieldId) {
        // field ids map onto the dirty flags listed at the end of the class
        if (fieldId == 0) {
            // fieldId 0 signals that all properties changed. It sets the same bit as replacing the
            // model, so every view rebinds.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unlisted field ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under one lock. A change that arrives during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coverViewModelTitle = null;
        co.ixletro.joyapp.fragments.viewmodels.CoverViewModel coverViewModel = mCoverViewModel;
        java.lang.String coverViewModelDescription = null;
        java.lang.String coverViewModelCreatedAt = null;

        // 0x1f is any of the five bits. Each property read below also checks coverViewModel for
        // null and leaves the string null if it is.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: the model was replaced, its description changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (coverViewModel != null) {
                        // read coverViewModel.description
                        coverViewModelDescription = coverViewModel.getDescription();
                    }
            }
            // 0x15 covers bits 0, 2 and 4 (model, title, invalidate).
            if ((dirtyFlags & 0x15L) != 0) {
                    if (coverViewModel != null) {
                        // read coverViewModel.title
                        coverViewModelTitle = coverViewModel.getTitle();
                    }
            }
            // 0x13 covers bits 0, 1 and 4 (model, createdAt, invalidate).
            if ((dirtyFlags & 0x13L) != 0) {
                    if (coverViewModel != null) {
                        // read coverViewModel.createdAt
                        coverViewModelCreatedAt = coverViewModel.getCreatedAt();
                    }
            }
        }
        // 0x11 is only the model bit and the invalidate bit. The image is reloaded when the model
        // is replaced, not when one of its text properties changes.
        if ((dirtyFlags & 0x11L) != 0) {

            co.ixletro.joyapp.fragments.viewmodels.CoverViewModel.setImageUrl(this.imagePhoto, coverViewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // With a null model the value passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCreatedAt, coverViewModelCreatedAt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, coverViewModelDescription);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: a title change sets 0x4. 0x4 & 0x15 is nonzero while 0x4 & 0x11, 0x13 and
            // 0x19 are all zero, so only textTitle is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, coverViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverViewModel
        flag 1 (0x2L): coverViewModel.createdAt
        flag 2 (0x4L): coverViewModel.title
        flag 3 (0x8L): coverViewModel.description
        flag 4 (0x10L): null
    flag mapping end*/
}

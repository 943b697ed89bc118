/*
 * Two-way binding between the album details form and a CreateAlbumViewModel. A rebind copies the
 * model's albumTitle and description into the two edit texts and shows the bottom toolbar only
 * while isValid is true. Text listeners copy user edits back into those model fields. State lives
 * in mDirtyFlags: bit 0x1 means the model or its properties changed, and bit 0x2 means the
 * listener setup is still due. setViewModel and onChangeViewModel set 0x1 and lead to a rebind.
 * executeBindings snapshots and clears the flags under the lock, then applies only the groups
 * whose bits are set.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class FragmentEditAlbumDetailsBindingImpl extends FragmentEditAlbumDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold views with no binding expression. Slots 1 to 3, used by the bound
        // title, description and toolbar views, are filled without entries in this table.
        sViewsWithIds.put(R.id.fake_toolbar, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.text_title, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editAlbumDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.description
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAlbumDescription);
            // mViewModel is read at the moment of the change, so text typed while no model is set
            // is not stored anywhere.
            co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A plain field write: nothing here notifies observers or recomputes the toolbar's
                // visibility.
                viewModel.description = callbackArg_0;
            }
        }
    };
    private androidx.databinding.InverseBindingListener editAlbumTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.albumTitle
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAlbumTitle);
            co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Mirrors the description listener, but for the title field.
                viewModel.albumTitle = callbackArg_0;
            }
        }
    };

    public FragmentEditAlbumDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 covers the root plus the six views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditAlbumDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model, matching
        // updateRegistration(0, ...) in setViewModel.
        super(bindingComponent, root, 1
            , (co.ixletro.joyapp.views.JoyBottomToolbar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (co.ixletro.views.JoyEditText) bindings[2]
            , (co.ixletro.views.JoyEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[6]
            );
        // Tags used during mapping are cleared on the three bound views and the root; setRootTag
        // then attaches this binding to the root.
        this.bottomToolbar.setTag(null);
        this.editAlbumDescription.setTag(null);
        this.editAlbumTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit 0x2, but the 0x3 mask in executeBindings also pushes
                // model values on that pass. One invalidation therefore does both jobs, and
                // overwriting a pending 0x1 loses nothing.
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
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel) variable);
        }
        else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel ViewModel) {
        // Registers the new model in observable slot 0, replacing any earlier one, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the model-values group dirty; the listener bit is left as it is.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its variable with id 32 changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field and holds the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel ViewModel, int fieldId) {
        // A specific property id falls through to false, which leaves the flags untouched and
        // schedules no rebind.
        switch (fieldId) {
            // 0 signals a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelAlbumTitle = null;
        // These defaults apply when the model is null: null texts and GONE, because false selects
        // GONE.
        int bottomToolbarVisibilityJavaLangBooleanFalseViewVISIBLEViewGONE = 0;
        boolean viewModelIsValid = false;
        co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel viewModel = mViewModel;

        // Either bit 0x1 (model) or 0x2 (invalidate) forces recomputation. For example, after
        // construction mDirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                    // read viewModel.albumTitle
                    viewModelAlbumTitle = viewModel.albumTitle;
                    // read viewModel.isValid
                    viewModelIsValid = viewModel.isValid;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsValid) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.isValid ? android.view.View.VISIBLE : android.view.View.GONE
                bottomToolbarVisibilityJavaLangBooleanFalseViewVISIBLEViewGONE = ((viewModelIsValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // writing the user's own edit back does not reset the field.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottomToolbar.setVisibility(bottomToolbarVisibilityJavaLangBooleanFalseViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAlbumDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAlbumTitle, viewModelAlbumTitle);
        }
        // Listeners are installed only on the invalidate bit, so setViewModel (bit 0x1) never adds
        // them again. Because they read mViewModel on each change, they keep working after the
        // model is swapped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is supplied; the three null callbacks add no handlers for
            // the before, during and after stages.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAlbumDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAlbumDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAlbumTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAlbumTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

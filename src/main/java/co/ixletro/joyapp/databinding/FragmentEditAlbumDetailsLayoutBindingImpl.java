/*
 * Binds a CreateAlbumViewModel to the album-details views in both directions. The model's
 * albumTitle and description fill the two text fields, its isValid flag shows or hides the bottom
 * toolbar, and edits typed into the fields are written back into the model. setViewModel,
 * invalidateAll and model change notifications only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and pushes values to the views. Bit 0x1 means
 * the model changed, and bit 0x2 means a full refresh that also installs the text watchers.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentEditAlbumDetailsLayoutBindingImpl extends FragmentEditAlbumDetailsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array mapBindings fills. Slots 0 to 3 (root, title field,
        // description field, bottom toolbar) are not listed here; the constructor clears the tags
        // on exactly those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_toolbar, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.text_title, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editAlbumDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change in the description field, through the watcher that executeBindings
        // installs on a full-refresh pass.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.description
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAlbumDescription);
            // Reads mViewModel once into a local so the null check and the write use the same
            // reference; with no model set, the typed text is dropped.
            co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.description = text;
            }
        }
    };
    /**
     * Works like the description listener but feeds the title field; it too is attached only on a
     * full-refresh pass.
     */
    private androidx.databinding.InverseBindingListener editAlbumTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.albumTitle
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAlbumTitle);
            co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.albumTitle = text;
            }
        }
    };

    public FragmentEditAlbumDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views, which the private constructor picks out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditAlbumDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; local field 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (co.ixletro.joyapp.views.JoyBottomToolbar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (co.ixletro.views.JoyEditText) bindings[2]
            , (co.ixletro.views.JoyEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[6]
            );
        this.bottomToolbar.setTag(null);
        this.editAlbumDescription.setTag(null);
        this.editAlbumTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first binding pass both fills the views and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so values and watchers are both rebound.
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
        // Only id 32 is recognised and routed to setViewModel; any other id returns false, telling
        // the caller this layout has no such variable.
        if (32 == variableId) {
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel ViewModel) {
        // Stops observing any previous model and observes the new one as local field 0, so its
        // change notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the model bit, so the next pass refreshes texts and visibility but does
            // not reattach the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; a notification under any other field id returns
        // false, and no rebind follows from it.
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
            // Copies and clears the flags under the lock, so a change arriving while views are
            // updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsValid = false;
        co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel viewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        int viewModelIsValidViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAlbumTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the locals keep their defaults: both texts stay null and
                // isValid stays false. Example: a model with albumTitle "Trip", description null
                // and isValid false puts "Trip" in the title field, null in the description field
                // and View.GONE on the bottom toolbar.
                if (viewModel != null) {
                    // read viewModel.albumTitle
                    viewModelAlbumTitle = viewModel.albumTitle;
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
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


                // read viewModel.isValid ? View.VISIBLE : View.GONE
                viewModelIsValidViewVISIBLEViewGONE = ((viewModelIsValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so a model change and a full refresh both push the latest
            // values to the three views.
            this.bottomToolbar.setVisibility(viewModelIsValidViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAlbumDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAlbumTitle, viewModelAlbumTitle);
        }
        // Watchers are attached only when bit 0x2 is set, which happens through invalidateAll.
        // Only the inverse listeners are passed, so edits reach the model without any other text
        // callbacks.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAlbumDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAlbumDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAlbumTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAlbumTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isValid ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.isValid ? View.VISIBLE : View.GONE
    flag mapping end*/
}

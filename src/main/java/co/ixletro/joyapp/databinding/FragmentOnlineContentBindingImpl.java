/*
 * Binds the online content layout to an OnlineContentViewModel, so the unavailable text shows only
 * while the model's state is Unavailable. setViewModel and the model's change notifications both
 * set dirty bit 0x1, invalidateAll sets bit 0x2, and each of them requests a rebind.
 * executeBindings later takes and clears the bits under the object lock, reads the state once and
 * sets the text view's visibility from it.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentOnlineContentBindingImpl extends FragmentOnlineContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view is found through this id map, and it goes into slot 2 of the three
        // slots that mapBindings fills; slot 0 holds the root frame and slot 1 the unavailable
        // text.
        sViewsWithIds.put(R.id.webview_help, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOnlineContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved, and setViewModel registers the model in it as slot
        // 0.
        super(bindingComponent, root, 1
            , (co.ixletro.views.JoyTextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textUnavailable.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first pass always applies the state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but 0x2 on its own still passes
                // the 0x3 mask in executeBindings.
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
        // 32 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (32 == variableId) {
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and leaves the flags
        // alone.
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
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // the view update sets bits again for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel viewModel = mViewModel;
        co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel.ContentState viewModelState = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: the state Unavailable gives VISIBLE; any other state, or null when no model
            // is set, gives GONE.
            this.textUnavailable.setVisibility((viewModelState == co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel.ContentState.Unavailable) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

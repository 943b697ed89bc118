/*
 * Concrete binding for the reset-password layout. It keeps one JoyEditText in two-way sync with
 * ResetPasswordModel.email. setViewModel sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings pushes the email into the field when either bit is set and installs the text
 * watcher only when bit 0x2 is set. The watcher copies each edit into the model held in mViewModel
 * at the time of the edit, so input reaches the model without waiting for a rebind.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentResetPasswordLayoutBindingImpl extends FragmentResetPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_submit goes to slot 2. Slot 0 is the root and slot 1 the email field, found by its
        // tag, so mapBindings gets 3 slots.
        sViewsWithIds.put(R.id.btn_submit, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.email
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // Takes the current model at edit time. When none is set, the edit is not copied
            // anywhere.
            co.ixletro.joyapp.fragments.viewmodels.ResetPasswordModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.email = text;
            }
        }
    };

    public FragmentResetPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: button from slot 2, then email from
        // slot 1.
        super(bindingComponent, root, 0
            , (co.ixletro.joyapp.views.JoyLoadingButton) bindings[2]
            , (co.ixletro.views.JoyEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the email field's binding tag after mapBindings has used it to fill slot 1.
        this.inputEmail.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass both sets the text and
        // attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1. The text still refreshes because the text
                // block tests 0x3.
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
        // 32 selects viewModel, and any other id returns false. The cast throws ClassCastException
        // for a value of another type.
        if (32 == variableId) {
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.ResetPasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.ResetPasswordModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0x1 in, which keeps a pending 0x2 so the watcher is not skipped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 32, then requests a rebind that runs executeBindings.
        notifyPropertyChanged(32);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so flags raised during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        co.ixletro.joyapp.fragments.viewmodels.ResetPasswordModel viewModel = mViewModel;
        java.lang.String viewModelEmail = null;

        // Worked example: flags 0x1 give 0x1 & 0x3 = 0x1, so the text is set, while 0x1 & 0x2 = 0
        // skips the watcher. Flags 0x3 run both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves viewModelEmail null, and the field is set to null text.
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelEmail);
        }
        // The watcher is installed only on a full invalidation. Later model swaps reuse it because
        // it reads mViewModel on each change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

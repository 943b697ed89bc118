/*
 * Concrete binding for the registration form. It keeps three JoyEditText fields in two-way sync
 * with the public email, name and password fields of a RegistrationModel. setViewModel stores the
 * model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies model
 * values into the fields when either bit is set, and it attaches the text watchers only when bit
 * 0x2 is set. Each watcher writes edits back into the model held at that moment, so user input
 * reaches the model without a rebind. The other views are only located by id.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentRegistrationLayoutBindingImpl extends FragmentRegistrationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 10. Slots 0 to 3 are the root ScrollView and the three bound
        // edit texts, which are found through their tags rather than this table.
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.email_separator, 5);
        sViewsWithIds.put(R.id.name_separator, 6);
        sViewsWithIds.put(R.id.requires_oauth, 7);
        sViewsWithIds.put(R.id.forgot_password_link, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
        sViewsWithIds.put(R.id.google_sign_in_button, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.email
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // Reads mViewModel when the edit happens, so edits after a model swap go to the new
            // model. With no model, the text stays only in the view.
            co.ixletro.joyapp.fragments.viewmodels.RegistrationModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.email = text;
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.name
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // Same pattern for name: a null model means the edit is not stored anywhere.
            co.ixletro.joyapp.fragments.viewmodels.RegistrationModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.name = text;
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.password
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // Same pattern for password, written to the public field directly.
            co.ixletro.joyapp.fragments.viewmodels.RegistrationModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.password = text;
            }
        }
    };

    public FragmentRegistrationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots in total: the root, three edit texts and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, btn_submit in slot 9 comes first. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (co.ixletro.joyapp.views.JoyLoadingButton) bindings[9]
            , (android.view.View) bindings[5]
            , (co.ixletro.views.JoyTextView) bindings[8]
            , (co.ixletro.views.JoyButton) bindings[10]
            , (co.ixletro.views.JoyEditText) bindings[1]
            , (co.ixletro.views.JoyEditText) bindings[2]
            , (co.ixletro.views.JoyEditText) bindings[3]
            , (android.view.View) bindings[6]
            , (co.ixletro.views.JoyTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The edit texts' binding tags are cleared once mapBindings has used them.
        this.inputEmail.setTag(null);
        this.inputName.setTag(null);
        this.inputPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x2, which replaces any pending 0x1. The text still refreshes
                // because executeBindings tests the mask 0x3.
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
        // 32 is the id this binding handles as viewModel, and any other id returns false. A value
        // that is not a RegistrationModel throws ClassCastException at the cast.
        if (32 == variableId) {
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.RegistrationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.RegistrationModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0x1 in, so a pending 0x2 from invalidateAll is kept and the watchers still
            // get attached.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 32 before asking the base class for a rebind that will
        // run executeBindings.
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
            // Taking and clearing the flags under the lock means a bit set while this pass runs
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so all three values come from the same model even if setViewModel
        // runs meanwhile.
        co.ixletro.joyapp.fragments.viewmodels.RegistrationModel viewModel = mViewModel;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelPassword = null;

        // Worked example: after only setViewModel, the flags are 0x1, 0x1 & 0x3 is nonzero and the
        // texts refresh, but 0x1 & 0x2 is 0 and the watchers are skipped. After construction the
        // flags are 0x2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all three values stay null, and the fields are set to null
                // text.
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                    viewModelName = viewModel.name;
                    viewModelPassword = viewModel.password;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a field alone when its text already matches.
            // This keeps a watcher write-back from setting the same text again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, viewModelPassword);
        }
        // Watchers are installed only on a full invalidation. A model swap does not need new
        // watchers because they look up mViewModel on every change.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three callback slots are null, so only the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

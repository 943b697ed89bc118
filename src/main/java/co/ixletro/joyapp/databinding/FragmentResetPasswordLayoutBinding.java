/*
 * Abstract binding for the reset-password layout. It exposes the submit button and the email field
 * and holds a nullable ResetPasswordModel. The static inflate and bind overloads resolve the
 * default DataBindingComponent when none is given and pass the layout id to the base class, which
 * returns the matching concrete binding. The subclass supplies both views through the protected
 * constructor and implements setViewModel, which writes mViewModel and triggers a rebind.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.ResetPasswordModel;
import co.ixletro.joyapp.views.JoyLoadingButton;
import co.ixletro.views.JoyEditText;

/**
 * Binding for R.layout.fragment_reset_password_layout. The constructor sets each view field once.
 */
public abstract class FragmentResetPasswordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final JoyLoadingButton btnSubmit;
    @NonNull
    public final JoyEditText inputEmail;
    @Bindable
    protected ResetPasswordModel mViewModel;

    protected FragmentResetPasswordLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyLoadingButton btnSubmit, JoyEditText inputEmail) {
        // _localFieldCount comes from the subclass, which passes 0 because it watches no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.inputEmail = inputEmail;
    }

    /**
     * Implementations store the model and request a rebind. Null is allowed and clears the email
     * text on the next pass.
     */
    public abstract void setViewModel(@Nullable ResetPasswordModel viewModel);

    @Nullable
    public ResetPasswordModel getViewModel() {
        // Returns the model last passed to setViewModel, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static FragmentResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Attachment follows attachToRoot, and root may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_reset_password_layout and casts the binding that inflateInternal
        // returns.
        return ViewDataBinding.<FragmentResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.fragment_reset_password_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout params.
        return ViewDataBinding.<FragmentResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.fragment_reset_password_layout, null, false, component);
    }

    @NonNull
    public static FragmentResetPasswordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentResetPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result for this layout id, for a view that is already inflated.
        return (FragmentResetPasswordLayoutBinding) bind(component, view, R.layout.fragment_reset_password_layout);
    }
}

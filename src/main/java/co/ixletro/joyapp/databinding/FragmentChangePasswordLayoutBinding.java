/*
 * Gives typed public handles to the three password inputs of the change-password layout: current,
 * new and confirmation. A subclass finds those JoyEditText views and passes them to the protected
 * constructor, which stores each in a final field. Static inflate overloads build
 * R.layout.fragment_change_password_layout through inflateInternal, and bind wraps an existing
 * view. Overloads without a component argument substitute DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyEditText;

/**
 * Binding for R.layout.fragment_change_password_layout. The constructor sets each view field once.
 */
public abstract class FragmentChangePasswordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final JoyEditText inputConfirmPassword;
    @NonNull
    public final JoyEditText inputCurrentPassword;
    @NonNull
    public final JoyEditText inputNewPassword;

    /**
     * The inputs arrive in field-name order: confirm, current, then new. All three share the
     * JoyEditText type, so swapping two arguments compiles but wires the wrong box to each field.
     */
    protected FragmentChangePasswordLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyEditText inputConfirmPassword,
            JoyEditText inputCurrentPassword, JoyEditText inputNewPassword) {
        // _localFieldCount tells the base class how many observable local fields it must keep
        // listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputConfirmPassword = inputConfirmPassword;
        this.inputCurrentPassword = inputCurrentPassword;
        this.inputNewPassword = inputNewPassword;
    }

    @NonNull
    public static FragmentChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // parameters.
        return ViewDataBinding.<FragmentChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.fragment_change_password_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, leaving the caller to place the returned tree.
        return ViewDataBinding.<FragmentChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.fragment_change_password_layout, null, false, component);
    }

    @NonNull
    public static FragmentChangePasswordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id, and the cast narrows its result
        // to this type.
        return (FragmentChangePasswordLayoutBinding) bind(component, view, R.layout.fragment_change_password_layout);
    }
}

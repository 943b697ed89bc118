/*
 * Exposes the add-email screen's email input and bottom toolbar from fragment_account_add_email as
 * typed fields. No variables are declared, so the class only gives typed access to these two
 * views. Instances come from the static inflate and bind factories, which use DataBindingUtil's
 * default component unless one is passed to the deprecated overloads.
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
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyEditText;

public abstract class FragmentAccountAddEmailBinding extends ViewDataBinding {
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final JoyEditText inputEmail;

    /**
     * Stores the two views that the subclass resolved by id.
     */
    protected FragmentAccountAddEmailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyBottomToolbar bottomToolbar, JoyEditText inputEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.inputEmail = inputEmail;
    }

    @NonNull
    public static FragmentAccountAddEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountAddEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentAccountAddEmailBinding>inflateInternal(inflater, R.layout.fragment_account_add_email, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountAddEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no container layout parameters here.
        return ViewDataBinding.<FragmentAccountAddEmailBinding>inflateInternal(inflater, R.layout.fragment_account_add_email, null, false, component);
    }

    @NonNull
    public static FragmentAccountAddEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountAddEmailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an existing fragment_account_add_email view instead of inflating a new one.
        return (FragmentAccountAddEmailBinding)bind(component, view, R.layout.fragment_account_add_email);
    }
}

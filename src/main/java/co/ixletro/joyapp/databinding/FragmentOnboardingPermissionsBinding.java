/*
 * Gives typed access to the onboarding-permissions layout: switches for contacts and photos
 * permission and a detail text. Static inflate and bind methods all route through ViewDataBinding
 * with R.layout.fragment_onboarding_permissions, so callers get the concrete subclass for that
 * layout. The three final view fields are assigned once in the constructor, which is the class's
 * only state.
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
import co.ixletro.views.JoySwitch;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.fragment_onboarding_permissions. The constructor sets each view field once.
 */
public abstract class FragmentOnboardingPermissionsBinding extends ViewDataBinding {
    @NonNull
    public final JoyTextView permissionsDontAskDetails;
    @NonNull
    public final JoySwitch switchContactsPermission;
    @NonNull
    public final JoySwitch switchPhotosPermission;

    /**
     * Called by subclasses with the views already found. The detail text comes first here, though
     * in the layout it follows both switches.
     */
    protected FragmentOnboardingPermissionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyTextView permissionsDontAskDetails,
            JoySwitch switchContactsPermission, JoySwitch switchPhotosPermission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionsDontAskDetails = permissionsDontAskDetails;
        this.switchContactsPermission = switchContactsPermission;
        this.switchPhotosPermission = switchPhotosPermission;
    }

    /**
     * Uses the default component. If root is given, its layout parameters apply to the inflated
     * root whether or not it is attached.
     */
    @NonNull
    public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the permissions layout with the given parent and component; the component may
        // be null.
        return ViewDataBinding.<FragmentOnboardingPermissionsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_permissions, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view is detached and lacks parent layout parameters.
     */
    @NonNull
    public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The fixed null parent and false attach flag produce a standalone tree.
        return ViewDataBinding.<FragmentOnboardingPermissionsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_permissions, null, false, component);
    }

    /**
     * Wraps a view that is already the root of this layout.
     */
    @NonNull
    public static FragmentOnboardingPermissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast cannot fail for a correct view, because the lookup uses this layout's id and
        // its binding extends this type.
        return (FragmentOnboardingPermissionsBinding) bind(component, view, R.layout.fragment_onboarding_permissions);
    }
}

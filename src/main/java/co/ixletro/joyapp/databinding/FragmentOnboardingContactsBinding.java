/*
 * Gives typed access to the floating album action bar and the contacts editor of the
 * onboarding-contacts layout. Static inflate and bind methods all reach ViewDataBinding with
 * R.layout.fragment_onboarding_contacts, so the instance returned is the concrete subclass for
 * that layout. The two view fields are final and assigned once by the protected constructor.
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
import co.ixletro.joyapp.views.JoyAlbumActionBar;
import co.ixletro.joyapp.views.controls.ContactsEditorView;

/**
 * Binding for R.layout.fragment_onboarding_contacts. The constructor sets each view field once.
 */
public abstract class FragmentOnboardingContactsBinding extends ViewDataBinding {
    @NonNull
    public final JoyAlbumActionBar albumActionBarFloating;
    @NonNull
    public final ContactsEditorView contactsEditor;

    /**
     * Called only by subclasses, with both views already located in the inflated tree and the
     * count of observable fields to reserve.
     */
    protected FragmentOnboardingContactsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyAlbumActionBar albumActionBarFloating,
            ContactsEditorView contactsEditor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumActionBarFloating = albumActionBarFloating;
        this.contactsEditor = contactsEditor;
    }

    /**
     * Falls back to the default component. A supplied root gives the new view its layout
     * parameters even when it is not attached.
     */
    @NonNull
    public static FragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_onboarding_contacts. A null component is allowed and is passed on as
        // is.
        return ViewDataBinding.<FragmentOnboardingContactsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_contacts, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, leaving the view detached and without parent layout parameters.
     */
    @NonNull
    public static FragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The fixed null parent and false attach flag yield a standalone tree.
        return ViewDataBinding.<FragmentOnboardingContactsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_contacts, null, false, component);
    }

    /**
     * Wraps a view that is already the root of this layout.
     */
    @NonNull
    public static FragmentOnboardingContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // Safe to cast because the binding for this layout id is always a subclass of this type.
        return (FragmentOnboardingContactsBinding) bind(component, view, R.layout.fragment_onboarding_contacts);
    }
}

/*
 * Gives typed access to the onboarding create-group layout: a floating album action bar, a hint
 * text and a group-name input. Static inflate and bind methods all hand
 * R.layout.fragment_onboarding_create_group to ViewDataBinding, so the result is the concrete
 * subclass registered for that layout. The three final fields are set once in the constructor and
 * form the class's whole state.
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
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.fragment_onboarding_create_group. The constructor sets each view field once.
 */
public abstract class FragmentOnboardingCreateGroupBinding extends ViewDataBinding {
    @NonNull
    public final JoyAlbumActionBar albumActionBarFloating;
    @NonNull
    public final JoyTextView groupNameHint;
    @NonNull
    public final JoyEditText inputGroupName;

    /**
     * Subclasses supply the three views after finding them in the tree, in this parameter order.
     */
    protected FragmentOnboardingCreateGroupBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyAlbumActionBar albumActionBarFloating,
            JoyTextView groupNameHint, JoyEditText inputGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumActionBarFloating = albumActionBarFloating;
        this.groupNameHint = groupNameHint;
        this.inputGroupName = inputGroupName;
    }

    /**
     * Uses the default component. A non-null root sets the inflated view's layout parameters even
     * without attaching it.
     */
    @NonNull
    public static FragmentOnboardingCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the create-group layout with the given parent and component; a null component
        // is accepted.
        return ViewDataBinding.<FragmentOnboardingCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_onboarding_create_group, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent: the tree is detached and gets no parent layout parameters.
     */
    @NonNull
    public static FragmentOnboardingCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a standalone tree.
        return ViewDataBinding.<FragmentOnboardingCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_onboarding_create_group, null, false, component);
    }

    /**
     * Binds to a view that is already this layout's root, such as one inflated elsewhere.
     */
    @NonNull
    public static FragmentOnboardingCreateGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the binding for this layout id extends this class.
        return (FragmentOnboardingCreateGroupBinding) bind(component, view, R.layout.fragment_onboarding_create_group);
    }
}

/*
 * Gives typed access to the fragment container and bottom toolbar of the onboarding layout. The
 * inflate and bind factories pass R.layout.activity_onboarding to the ViewDataBinding helpers.
 * Those helpers create ActivityOnboardingBindingImpl, which locates the two views and passes them
 * to the protected constructor. The root LinearLayout is reached through getRoot().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;

/**
 * Binding for R.layout.activity_onboarding. The constructor sets each view field once.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * ActivityOnboardingBindingImpl passes slot 2 as bottomToolbar and slot 1 as
     * fragmentContainer, with 0 as the local field count.
     */
    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyBottomToolbar bottomToolbar, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot decides whether the tree is added to root
        // or root only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null and goes unchanged to inflateInternal.
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_onboarding layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding found for view belongs to
        // R.layout.activity_onboarding.
        return (ActivityOnboardingBinding) bind(component, view, R.layout.activity_onboarding);
    }
}

/*
 * Exposes the profile layout's single container FrameLayout and supplies static inflate and bind
 * factories for it. Overloads that take no component resolve DataBindingUtil's default one and
 * forward to deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_profile. The container is assigned once, in the protected constructor.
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

/**
 * Binding for R.layout.activity_profile. The constructor sets each view field once.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    /**
     * Set by the subclass from the view with id container.
     */
    @NonNull
    public final FrameLayout container;

    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container) {
        // The base constructor receives the root view and the observed-field count before
        // container is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root the inflated view is returned unattached, whatever attachToRoot says.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false attachToRoot, adding the returned root to a parent is left
        // to the caller.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind's ViewDataBinding result for R.layout.activity_profile to this
        // type.
        return (ActivityProfileBinding) bind(component, view, R.layout.activity_profile);
    }
}

/*
 * Gives typed access to R.layout.activity_login. Its fields are a FrameLayout content, a
 * CoordinatorLayout and loginToolbar, which is itself a ToolbarLoginBinding for an included layout
 * rather than a plain view. Static inflate overloads end in inflateInternal with the layout id,
 * and bind overloads end in the base bind; the short forms use DataBindingUtil's default
 * component. A subclass builds the nested binding and passes all three up through the protected
 * constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.activity_login. The constructor sets each view field once.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ToolbarLoginBinding loginToolbar;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout content, CoordinatorLayout coordinatorLayout,
            ToolbarLoginBinding loginToolbar) {
        // _localFieldCount lets the base reserve tracking for observed children such as the nested
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.coordinatorLayout = coordinatorLayout;
        this.loginToolbar = loginToolbar;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view, and attachToRoot decides
        // whether the view is also added to it.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the null-parent form, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so root-element layout params from the XML are not applied.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view having been inflated from R.layout.activity_login.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}

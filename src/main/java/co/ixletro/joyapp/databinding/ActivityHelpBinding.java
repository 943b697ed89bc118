/*
 * Exposes the Toolbar, JoyTextView title and FrameLayout content of R.layout.activity_help as
 * final fields set once by the protected constructor. Callers obtain an instance only through the
 * static factories. The inflate forms go through inflateInternal with this layout id, and the bind
 * forms go through the base bind. The no-component forms supply DataBindingUtil's default
 * component. A subclass finds the three views and passes them up in content, title, toolbar order.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_help. The constructor sets each view field once.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final JoyTextView tabTitleTextview;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout content, JoyTextView tabTitleTextview, Toolbar toolbar) {
        // The base keeps _root and the component. This class adds only the three view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tabTitleTextview = tabTitleTextview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that fills in the default component; the deprecated four-argument form does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it provides layout params for the inflated view, and attachToRoot
        // chooses whether the view is added to root.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view, since the chained overload passes null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, root-level layout params in the XML have no container to apply them.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result for this layout id, so view must come from R.layout.activity_help.
        return (ActivityHelpBinding) bind(component, view, R.layout.activity_help);
    }
}

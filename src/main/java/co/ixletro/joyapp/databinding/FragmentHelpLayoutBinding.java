/*
 * Declares the typed handle for R.layout.fragment_help_layout, with two public LinearLayout
 * fields, faqLayout and reportLayout. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. Any overload without a component substitutes
 * DataBindingUtil.getDefaultComponent(). FragmentHelpLayoutBindingImpl locates both views by id
 * and passes them to the protected constructor, and they are never reassigned afterward.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.fragment_help_layout. The constructor sets each view field once.
 */
public abstract class FragmentHelpLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout faqLayout;
    @NonNull
    public final LinearLayout reportLayout;

    /**
     * Both views are plain LinearLayout, so swapping the two arguments would compile but put each
     * view in the other's field.
     */
    protected FragmentHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout faqLayout, LinearLayout reportLayout) {
        // The base class gets the component, the root and the observed-field count before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.faqLayout = faqLayout;
        this.reportLayout = reportLayout;
    }

    @NonNull
    public static FragmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root gives layout params, and attachToRoot decides whether
        // the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This deprecated variant passes the caller's component object straight to
        // inflateInternal.
        return ViewDataBinding.<FragmentHelpLayoutBinding>inflateInternal(inflater, R.layout.fragment_help_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that takes a component, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false produce a detached root that the caller attaches later.
        return ViewDataBinding.<FragmentHelpLayoutBinding>inflateInternal(inflater, R.layout.fragment_help_layout, null, false, component);
    }

    @NonNull
    public static FragmentHelpLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from fragment_help_layout with its binding, without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the base class returns this binding type for the layout id.
        return (FragmentHelpLayoutBinding) bind(component, view, R.layout.fragment_help_layout);
    }
}

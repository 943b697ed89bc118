/*
 * Declares the typed handle for the open-source list layout and the static ways to get one:
 * inflate builds a new view tree from fragment_opensource_layout, while bind wraps a tree that
 * already exists. Each overload without a component argument forwards DataBindingUtil's default
 * component to its deprecated counterpart, which does the work through ViewDataBinding.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.fragment_opensource_layout. The constructor sets each view field once.
 */
public abstract class FragmentOpensourceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView dependenciesList;

    /**
     * _localFieldCount is the number of observed fields the concrete subclass tracks;
     * FragmentOpensourceLayoutBindingImpl passes 0.
     */
    protected FragmentOpensourceLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView dependenciesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dependenciesList = dependenciesList;
    }

    @NonNull
    public static FragmentOpensourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the new tree and, when attachToRoot is true, also
        // becomes its parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOpensourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOpensourceLayoutBinding>inflateInternal(inflater, R.layout.fragment_opensource_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOpensourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOpensourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<FragmentOpensourceLayoutBinding>inflateInternal(inflater, R.layout.fragment_opensource_layout, null, false, component);
    }

    @NonNull
    public static FragmentOpensourceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOpensourceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding builds for the view, and the result
        // is cast to this type.
        return (FragmentOpensourceLayoutBinding) bind(component, view, R.layout.fragment_opensource_layout);
    }
}

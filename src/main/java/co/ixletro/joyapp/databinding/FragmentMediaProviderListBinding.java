/*
 * Declares the typed handle for R.layout.fragment_media_provider_list, which exposes a single
 * public RecyclerView field. The static inflate overloads delegate to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads delegate to
 * ViewDataBinding.bind. The versions without a component fall back to
 * DataBindingUtil.getDefaultComponent(). FragmentMediaProviderListBindingImpl resolves the
 * RecyclerView from the mapped view tree and passes it up through the protected constructor, where
 * it is stored once.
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
 * Binding for R.layout.fragment_media_provider_list. The constructor sets each view field once.
 */
public abstract class FragmentMediaProviderListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observed fields for the base class; the subclass passes 0.
     */
    protected FragmentMediaProviderListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        // The recyclerView field is written only after the base constructor has finished.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMediaProviderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The preferred form for inflating into a parent. root lends layout params, and
        // attachToRoot controls whether the tree is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaProviderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that takes the component as an Object and forwards it unchanged.
        return ViewDataBinding.<FragmentMediaProviderListBinding>inflateInternal(inflater, R.layout.fragment_media_provider_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaProviderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Funnels into the component-taking overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaProviderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and has no parent
        // layout params.
        return ViewDataBinding.<FragmentMediaProviderListBinding>inflateInternal(inflater, R.layout.fragment_media_provider_list, null, false, component);
    }

    @NonNull
    public static FragmentMediaProviderListBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_media_provider_list instead of inflating a
        // fresh one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaProviderListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the layout id to resolve to this binding type.
        return (FragmentMediaProviderListBinding) bind(component, view, R.layout.fragment_media_provider_list);
    }
}

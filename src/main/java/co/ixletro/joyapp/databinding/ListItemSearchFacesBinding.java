/*
 * Declares the binding type for the search faces layout, holding its RecyclerView and the static
 * inflate and bind entry points. Every overload without a component argument supplies
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload passes
 * the layout id to ViewDataBinding, which builds the concrete binding.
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
 * Binding for R.layout.list_item_search_faces. The constructor sets each view field once.
 */
public abstract class ListItemSearchFacesBinding extends ViewDataBinding {
    /**
     * Final and non-null: assigned once in the constructor from the mapped view tree.
     */
    @NonNull
    public final RecyclerView facesList;

    /**
     * _localFieldCount sizes the superclass's table of observed fields; the faces binding passes
     * 0.
     */
    protected ListItemSearchFacesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView facesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facesList = facesList;
    }

    @NonNull
    public static ListItemSearchFacesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchFacesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params; the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<ListItemSearchFacesBinding>inflateInternal(inflater, R.layout.list_item_search_faces, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSearchFacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchFacesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ListItemSearchFacesBinding>inflateInternal(inflater, R.layout.list_item_search_faces, null, false, component);
    }

    @NonNull
    public static ListItemSearchFacesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchFacesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class the library builds for view; the cast depends on
        // it.
        return (ListItemSearchFacesBinding) bind(component, view, R.layout.list_item_search_faces);
    }
}

/*
 * Supplies a binding for the photos-added feed item whose only public surface is its factories.
 * The layout exposes no views and declares no variables, so the class just adds static methods on
 * top of ViewDataBinding. They either inflate list_item_feed_photos_added or wrap an existing tree
 * of it. All of them route through inflateInternal or bind with that layout id, and the subclass
 * below supplies the behaviour.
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

/**
 * Binding for R.layout.list_item_feed_photos_added, a layout with no views of its own to expose.
 */
public abstract class ListItemFeedPhotosAddedBinding extends ViewDataBinding {

    protected ListItemFeedPhotosAddedBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // The subclass passes a local field count of 0, since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemFeedPhotosAddedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so it matches the four-argument version.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedPhotosAddedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. False uses root for layout parameters only, and
        // null is allowed.
        return ViewDataBinding.<ListItemFeedPhotosAddedBinding>inflateInternal(inflater, R.layout.list_item_feed_photos_added, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemFeedPhotosAddedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedPhotosAddedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree is detached and has no parent layout parameters.
        return ViewDataBinding.<ListItemFeedPhotosAddedBinding>inflateInternal(inflater, R.layout.list_item_feed_photos_added, null, false, component);
    }

    @NonNull
    public static ListItemFeedPhotosAddedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedPhotosAddedBinding bind(@NonNull View view, @Nullable Object component) {
        // view has to be the root of this layout, because the layout id decides which binding
        // class is made.
        return (ListItemFeedPhotosAddedBinding) bind(component, view, R.layout.list_item_feed_photos_added);
    }
}

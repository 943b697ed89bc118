/*
 * Provides the binding type for the shared-album feed item, whose layout has no views to expose
 * and no variables. Its static factories either inflate list_item_feed_shared_album or wrap a tree
 * already built from it. Each one hands that layout id to ViewDataBinding's inflateInternal or
 * bind. The behaviour lives in the concrete subclass below.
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
 * Binding for R.layout.list_item_feed_shared_album, a layout with no views of its own to expose.
 */
public abstract class ListItemFeedSharedAlbumBinding extends ViewDataBinding {

    protected ListItemFeedSharedAlbumBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // Called with a local field count of 0 by the subclass, which observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemFeedSharedAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so it matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedSharedAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root. Otherwise root only provides layout
        // parameters and may be null.
        return ViewDataBinding.<ListItemFeedSharedAlbumBinding>inflateInternal(inflater, R.layout.list_item_feed_shared_album, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemFeedSharedAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument call, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedSharedAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result has no parent and takes no parent layout parameters.
        return ViewDataBinding.<ListItemFeedSharedAlbumBinding>inflateInternal(inflater, R.layout.list_item_feed_shared_album, null, false, component);
    }

    @NonNull
    public static ListItemFeedSharedAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedSharedAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires view to be the root of a list_item_feed_shared_album tree, because the id
        // selects the binding class.
        return (ListItemFeedSharedAlbumBinding) bind(component, view, R.layout.list_item_feed_shared_album);
    }
}

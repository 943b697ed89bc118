/*
 * Exposes the photo ImageView from the feed-photo list-item layout. It is built either by
 * inflating list_item_feed_photo or by wrapping an existing tree of that layout. Each factory
 * passes that layout id to ViewDataBinding's inflateInternal or bind. The concrete subclass
 * locates the image view and passes it through the protected constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.list_item_feed_photo. The constructor sets each view field once.
 */
public abstract class ListItemFeedPhotoBinding extends ViewDataBinding {
    /**
     * Assigned once from the view the subclass found under the photo id.
     */
    @NonNull
    public final ImageView photo;

    protected ListItemFeedPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }

    @NonNull
    public static ListItemFeedPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set and otherwise matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree joins root. If false, root only lends layout
        // parameters, and it may be null.
        return ViewDataBinding.<ListItemFeedPhotoBinding>inflateInternal(inflater, R.layout.list_item_feed_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemFeedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree comes back with no parent and no layout parameters taken from one.
        return ViewDataBinding.<ListItemFeedPhotoBinding>inflateInternal(inflater, R.layout.list_item_feed_photo, null, false, component);
    }

    @NonNull
    public static ListItemFeedPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFeedPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a list_item_feed_photo tree, because that id selects the
        // binding class to create.
        return (ListItemFeedPhotoBinding) bind(component, view, R.layout.list_item_feed_photo);
    }
}

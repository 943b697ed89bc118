/*
 * Gives typed access to the bottom toolbar, tab title text and toolbar of the pick-album layout,
 * and provides static inflate and bind factories. Overloads without a component look up
 * DataBindingUtil's default component and delegate to the deprecated variants. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pick_album. The protected
 * constructor is the only place the three fields are assigned.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_pick_album. The constructor sets each view field once.
 */
public abstract class ActivityPickAlbumBinding extends ViewDataBinding {
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final JoyTextView tabTitleTextview;
    @NonNull
    public final Toolbar toolbar;

    /**
     * A subclass supplies the three views, already located in the inflated tree, in this parameter
     * order.
     */
    protected ActivityPickAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyBottomToolbar bottomToolbar, JoyTextView tabTitleTextview, Toolbar toolbar) {
        // The base constructor runs first with the root and the observed-field count; the fields
        // are set only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.tabTitleTextview = tabTitleTextview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect and the result is detached.
        return ViewDataBinding.<ActivityPickAlbumBinding>inflateInternal(inflater, R.layout.activity_pick_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPickAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates detached, with a null parent and false attachToRoot.
        return ViewDataBinding.<ActivityPickAlbumBinding>inflateInternal(inflater, R.layout.activity_pick_album, null, false, component);
    }

    @NonNull
    public static ActivityPickAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPickAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id, and the cast narrows its
        // ViewDataBinding result to this type.
        return (ActivityPickAlbumBinding) bind(component, view, R.layout.activity_pick_album);
    }
}
